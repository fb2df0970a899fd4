package unnamed;

/** Stand-in for Coil's HardwareBitmapService (allowHardwareMainThread for a size). */
public interface Visitor {
    boolean bothAboveThreshold(SizePair pair);
}
