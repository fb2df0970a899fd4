package unnamed;

/** Stand-in for Firestore's equalAny: TRUE if an element equals the value, NULL if an answer was unknown (NULL involved), else FALSE. */
public final class ListMembership {
    private ListMembership() {
    }

    public static Object contains(ValueProto value, ValueList list) {
        boolean unknown = false;
        for (Object element : list) {
            Boolean equal = ValueSupport.strictEquals(value, (ValueProto) element);
            if (equal == null) {
                unknown = true;
            } else if (equal) {
                return BooleanValue.TRUE;
            }
        }
        return unknown ? BooleanValue.NULL : BooleanValue.FALSE;
    }
}
