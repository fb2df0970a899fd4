/*
 * Value holder whose single mode is always SecureFlagPolicy.Inherit, compared by that mode.
 */
package unnamed;

public final class InheritedSetting {
  public final SecureFlagPolicy mode;

  public InheritedSetting() {
    super();
    this.mode = SecureFlagPolicy.Inherit;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if(this == other) {
      return true;
    }

    if(!(other instanceof InheritedSetting)) {
      return false;
    }

    if(this.mode != ((InheritedSetting)other).mode) {
      result = false;
    }
    else {
      result = true;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // The hash folds constant true flags and the mode through DataClassHashes, then adds 2, so it
    // varies only with the mode's hash.
    int first = DataClassHashes.addBoolean(Boolean.hashCode(true) * 31, 31, true);
    int second = DataClassHashes.addBoolean((this.mode.hashCode() + first) * 31, 31, true);
    return ((Boolean.hashCode(true) + second) * 31 + 2) * 31;
  }
}
