package unnamed;

/** Stand-in for Compose's Arrangement.Horizontal and Arrangement.Vertical: both write item positions into outPositions. */
public interface Writer {
    void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions);

    void arrangeFixed(int totalSize, DensityScope density, int[] sizes, int[] outPositions);
}
