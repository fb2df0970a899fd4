/*
 * Wraps a named member of an owner class, with no bound receiver, as a one-argument function.
 * Invoke forwards to get, and get first runs checkReflected, which delegates to the reflected
 * object.
 */
package unnamed;

public class PropertyReferenceAdapter extends ReflectiveFunctionBase implements ReflectiveInvocable {
    public PropertyReferenceAdapter(Class owner, String name, String signature, int flags) {
        // NO_RECEIVER makes the reference unbound, so the receiver comes in as the argument to
        // get.
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.INSTANCE.getClass();
        // The adapter is its own reflected form.
        return this;
    }

    @Override
    public final void checkReflected() {
        ((ReflectiveInvocable) getReflected()).checkReflected();
    }

    @Override
    public Object get(Object receiver) {
        checkReflected();
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
