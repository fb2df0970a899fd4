/*
 * Provides a composition local with a default adapter and a modifier helper.
 */
package unnamed;

public abstract class Presets {
  public static final StaticProvidableCompositionLocal defaultAdapter;

  static {
    defaultAdapter = new StaticProvidableCompositionLocal(new DefaultValueLambda((byte)19));
  }

  public static final UiModifier applyDefaults(UiModifier modifier) {
    // The extra modifier is chained after whatever the caller passed in.
    return modifier.then(new ExtraModifier());
  }
}
