/*
 * Immutable pair of screen density and font scale with value-based equality.
 */
package unnamed;

public final class DensityImpl implements DensityScope {
  public final float density;
  public final float fontScale;

  public DensityImpl(float density, float fontScale) {
    super();
    this.density = density;
    this.fontScale = fontScale;
  }

  @Override
  public final float getDensity() {
    return this.density;
  }

  /**
   * Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
   * keeps equals consistent with Float.hashCode.
   */
  @Override
  public final boolean equals(Object other) {
    boolean result;
    if(this == other) {
      return true;
    }

    if(!(other instanceof DensityImpl)) {
      return false;
    }

    float density = this.density;
    DensityImpl that = ((DensityImpl)other);
    if(Float.compare(density, that.density) != 0) {
      return false;
    }

    if(Float.compare(this.fontScale, that.fontScale) != 0) {
      result = false;
    }
    else {
      result = true;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Example: density 2, font scale 1 gives Float.hashCode(2f) * 31 + Float.hashCode(1f).
    return Float.hashCode(this.fontScale) + Float.hashCode(this.density) * 31;
  }

  @Override
  public final float getFontScale() {
    return this.fontScale;
  }

  @Override
  public final String toString() {
    return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ")";
  }
}
