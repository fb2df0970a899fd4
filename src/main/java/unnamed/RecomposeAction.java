/*
 * Function object that re-runs ColorBox.render with a stored key, change value and flags when a
 * composer calls it. Both switch branches make the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecomposeAction implements Function2<Object, Object, Object> {
  public final int key;
  public final long changed;
  public final byte value;
  public final int flags;

  public RecomposeAction(int key, long changed, int flags, byte value) {
    this.value = value;
    this.key = key;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    switch(this.value) {
      case 0:{
        // Bit 0 is forced on in the flags before they go through updateChangedFlags; the second
        // argument to invoke is not used.
        ColorBox.render(this.key, this.changed, (Composer)composer, RecomposeScopes.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
      }
      default:{
        ColorBox.render(this.key, this.changed, (Composer)composer, RecomposeScopes.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
      }
    }
  }
}
