package unnamed;

public abstract class Codecs {
  public static final mi1 defaultCodec;

  static {
    defaultCodec = wx4.d(new jo1(((byte)28)));
  }
}
