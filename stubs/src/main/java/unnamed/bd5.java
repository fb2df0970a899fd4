package unnamed;

/** Stand-in for a generated message's MethodToInvoke switch map (the same map as EnumOrdinalMap.ordinals). */
public final class bd5 {
    public static final int[] a = EnumOrdinalMap.ordinals;

    private bd5() {
    }
}
