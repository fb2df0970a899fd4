package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: a merged static holder of library statics from the minified build (kotlin collection
 * helpers, Compose and Guava helpers). Only the members callers use.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Guava's Preconditions.checkArgument(ok, msg), arguments swapped: IllegalArgumentException(msg) unless ok. */
    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Compose's materializeModifier: the stand-in has no composed modifiers, so the chain is used as it is. */
    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return modifier == null ? EmptyModifier.INSTANCE : modifier;
    }

    /** Compose's SideEffect: the stand-in applies each composition at once, so the effect runs now. */
    public static void sideEffect(Function0 effect, Composer composer) {
        effect.invoke();
    }

    /** kotlin's mutableListOf(vararg). */
    public static java.util.ArrayList mutableListOf(Object[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** kotlin's listOf(vararg). */
    public static java.util.List listOf(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    /** kotlin's CollectionsKt.throwIndexOverflow. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
