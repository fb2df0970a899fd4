package unnamed;

/** Stand-in for Firestore's model Values.contains (array membership by Values.equals, i.e. message equality). */
public final class ot3 {
    private ot3() {
    }

    public static boolean f(ValueProto.ArrayValue haystack, it3 needle) {
        return haystack.getValues().contains(needle);
    }
}
