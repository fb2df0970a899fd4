/*
 * Adapts one receiver's setEnabled call to the one-argument block that a switch hands its new
 * boolean to. The constructor keeps receiver, name, signature and kind, and takes arity, owner and
 * flags without storing them; toString prints only the name.
 */
package unnamed;

/**
 * A bound reference to SettingsController::setEnabled (receiver and method named as kotlin's
 * function references name them), used as the "Tampi aktif" switch handler.
 */
public final class MethodRefLambda implements Function1Block {
    public final Object receiver;
    public final String name;
    public final String signature;
    public final byte kind;

    public MethodRefLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object enabled) {
        // The receiver must be a SettingsController and the argument a Boolean, or the casts throw
        // ClassCastException.
        return ((SettingsController) receiver).setEnabled((Boolean) enabled);
    }

    @Override
    public String toString() {
        return "function " + name + " (bound)";
    }
}
