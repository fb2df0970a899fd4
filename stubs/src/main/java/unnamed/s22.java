package unnamed;

/** Stand-in: Compose's MutableState under its minified name. */
public interface s22 extends MutableValue, cb3 {
}
