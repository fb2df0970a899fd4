package unnamed;

/** Stand-in: ExtraModifier (minimumInteractiveComponentSize) under its minified name. */
public final class ec2 extends ExtraModifier {
}
