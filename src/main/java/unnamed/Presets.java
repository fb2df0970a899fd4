package unnamed;

public abstract class Presets {
  public static final x00 defaultAdapter;

  static {
    defaultAdapter = new x00(new DefaultValueLambda((byte)19));
  }

  public static final UiModifier applyDefaults(UiModifier modifier) {
    return modifier.then(new ec2());
  }
}
