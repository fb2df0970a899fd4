package unnamed;

public final class WrapperAdapter extends i01 {
  public WrapperAdapter(m01 delegate) {
    super(delegate);
  }
}
