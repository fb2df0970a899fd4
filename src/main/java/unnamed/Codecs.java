/*
 * Holds a default codec that is created lazily on first access.
 */
package unnamed;

public abstract class Codecs {
  public static final kotlin.Lazy defaultCodec;

  static {
    defaultCodec = kotlin.LazyKt.lazy(new DefaultValueLambda(((byte)28)));
  }
}
