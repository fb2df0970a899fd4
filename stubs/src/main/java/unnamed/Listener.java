package unnamed;

/** Stand-in for Coil's file-descriptor check of its hardware-bitmap service (may a bitmap use another descriptor). */
public interface Listener {
    boolean isCacheUnderLimit();
}
