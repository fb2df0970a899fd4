package unnamed;

/** Stand-in: MultiHelper under its minified name; its kind 18 instance is Composer.Empty. */
public class g5 extends MultiHelper {
    public g5(byte kind) {
        super(kind);
    }
}
