package unnamed;

public abstract class Codecs {
  public static final kotlin.Lazy defaultCodec;

  static {
    defaultCodec = kotlin.LazyKt.lazy(new jo1(((byte)28)));
  }
}
