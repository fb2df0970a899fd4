package unnamed;

/** Stand-in: R8's unboxed ValueTypeCase ordinal() under the name ExpressionEvaluator uses (same as KindCases). */
public final class IntEnums extends KindCases {
    private IntEnums() {
    }
}
