package unnamed;

public final class StringCallTask extends tc5 {
  public final nx4 callable;

  public StringCallTask(nx4 callable) {
    super(((byte)0), null, null, false);
    this.callable = callable;
  }

  @Override
  public final String o() {
    try {
      return (String)this.callable.call();
    }
    catch(Exception e) {
      kq0.p(e);
      return null;
    }
  }
}
