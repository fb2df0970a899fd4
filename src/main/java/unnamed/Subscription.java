package unnamed;

public interface Subscription extends dc0 {
  abstract void cancelAll();

  public abstract void attach(h70 scope, PointerEventPass pass);
}
