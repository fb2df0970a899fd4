package unnamed;

import com.google.crypto.tink.util.Bytes;

/** Stand-in for Tink's internal LegacyProtoKey: a key known only by its parameters and output prefix. */
public final class LegacyProtoKey extends TinkKey {
    private final Object parameters;
    private final Bytes outputPrefix;

    public LegacyProtoKey(Object parameters, Bytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public Object getParameters() {
        return parameters;
    }

    public Bytes getOutputPrefix() {
        return outputPrefix;
    }
}
