package unnamed;

/** Stand-in for kotlin's KProperty1 as the adapter calls it (checkReflected stands for the getter lookup). */
public interface ReflectiveInvocable {
    void checkReflected();

    Object get(Object receiver);

    Object invoke(Object receiver);
}
