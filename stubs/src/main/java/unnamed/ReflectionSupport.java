package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Stand-in for kotlin-stdlib's Reflection.factory (the factory used when kotlin-reflect is absent). */
public final class ReflectionSupport {
    /**
     * This is always the plain factory; kotlin-stdlib's Reflection uses kotlin-reflect's factory
     * when it is present.
     */
    public static final ReflectionFactory INSTANCE = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
