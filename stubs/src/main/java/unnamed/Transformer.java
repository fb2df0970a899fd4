package unnamed;

/** Stand-in for Compose's ContentScale (computeScaleFactor over packed sizes). */
public interface Transformer {
    long maxScaleRatio(long srcSize, long dstSize);
}
