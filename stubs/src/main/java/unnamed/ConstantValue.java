package unnamed;

/** Stand-in: Firestore's EvaluateResultValue under the name MultiHelper uses (same as ValueWrapper). */
public final class ConstantValue extends ValueWrapper {
    public ConstantValue(ProtoValue value) {
        super((ValueProto) value);
    }
}
