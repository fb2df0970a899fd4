package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in for kotlin's Function3 under its minified name, whose invoke is spelled c. */
public interface ez0 extends Function3<Object, Object, Object, Object> {
    Object c(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(first, second, third);
    }
}
