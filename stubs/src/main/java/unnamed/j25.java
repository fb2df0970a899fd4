package unnamed;

/** Stand-in for Tink's internal LegacyProtoKey: a key known only by its parameters and output prefix. */
public final class j25 extends fc4 {
    private final Object parameters;
    private final t74 outputPrefix;

    public j25(Object parameters, t74 outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public Object b() {
        return parameters;
    }

    /** getOutputPrefix(). */
    public t74 f() {
        return outputPrefix;
    }
}
