package unnamed;

/** Stand-in name for kotlin's KCallable. */
public interface ReflectedCallable extends kotlin.reflect.KCallable {
}
