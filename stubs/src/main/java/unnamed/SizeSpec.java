package unnamed;

/** Stand-in for an image size dimension (pixels, or undefined). */
public interface SizeSpec {
}
