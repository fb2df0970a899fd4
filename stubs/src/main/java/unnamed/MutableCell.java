package unnamed;

/** Stand-in: Compose's MutableState under another name. */
public interface MutableCell extends MutableValue {
}
