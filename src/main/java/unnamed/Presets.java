package unnamed;

public abstract class Presets {
  public static final x00 defaultAdapter;

  static {
    defaultAdapter = new x00(new DefaultValueLambda((byte)19));
  }

  public static final vz1 applyDefaults(vz1 modifier) {
    return modifier.d(new ec2());
  }
}
