package unnamed;

/** Stand-in for an image size: a width and a height dimension. */
public final class SizePair {
    public final SizeSpec width;
    public final SizeSpec height;

    public SizePair(SizeSpec width, SizeSpec height) {
        this.width = width;
        this.height = height;
    }
}
