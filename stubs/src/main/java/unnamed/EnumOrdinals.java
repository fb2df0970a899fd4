package unnamed;

/** Stand-in: R8's unboxed ValueTypeCase ordinal() under the name ValueOperator uses (same as KindCases). */
public final class EnumOrdinals extends KindCases {
    private EnumOrdinals() {
    }
}
