package unnamed;

import kotlin.jvm.internal.PropertyReference1;

/**
 * Stand-in name for kotlin-stdlib's PropertyReference1 (the real one is the base): without
 * kotlin-reflect, getReflected() throws KotlinReflectionNotSupportedError.
 */
public abstract class ReflectiveFunctionBase extends PropertyReference1 implements ReflectedCallable {
    public ReflectiveFunctionBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
