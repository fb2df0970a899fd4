package unnamed;

public interface ValueHolder extends a63 {
  public abstract Object getValue();
}
