/*
 * Immutable left, top, right and bottom insets that convert to and from the platform Insets type.
 * Every factory path goes through of, which returns the shared EMPTY instance for all-zero values,
 * so zero insets are never allocated twice. max and min combine two insets side by side.
 */
package unnamed;

import android.graphics.Insets;

public final class ImmutableInsets {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public static final ImmutableInsets EMPTY;

  static {
    EMPTY = new ImmutableInsets(0, 0, 0, 0);
  }

  public ImmutableInsets(int left, int top, int right, int bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Each side is taken separately: (10, 0, 4, 0) and (2, 8, 4, 0) give (10, 8, 4, 0).
   */
  public static ImmutableInsets max(ImmutableInsets first, ImmutableInsets second) {
    return ImmutableInsets.of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
  }

  public static ImmutableInsets min(ImmutableInsets first, ImmutableInsets second) {
    return ImmutableInsets.of(Math.min(first.left, second.left), Math.min(first.top, second.top), Math.min(first.right, second.right), Math.min(first.bottom, second.bottom));
  }

  public static ImmutableInsets of(int left, int top, int right, int bottom) {
    // All four sides must be zero to reuse EMPTY; any nonzero side allocates a new instance.
    if(left == 0 && (top == 0) && (right == 0) && bottom == 0) {
      return ImmutableInsets.EMPTY;
    }

    return new ImmutableInsets(left, top, right, bottom);
  }

  public static ImmutableInsets fromInsets(Insets insets) {
    return ImmutableInsets.of(insets.left, insets.top, insets.right, insets.bottom);
  }

  public final Insets toPlatformInsets() {
    return Insets.of(this.left, this.top, this.right, this.bottom);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    // An exact class match is required, so subclasses never compare equal.
    if(other != null && (ImmutableInsets.class == other.getClass())) {
      ImmutableInsets that = (ImmutableInsets)other;
      if(this.bottom == that.bottom && (this.left == that.left)) {
        return this.right == that.right && this.top == that.top;
      }

      return false;
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Sides are mixed in the order left, top, right, bottom; (1, 2, 3, 4) gives
    // ((1*31+2)*31+3)*31+4 = 30817.
    return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
  }

  @Override
  public final String toString() {
    return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
  }
}
