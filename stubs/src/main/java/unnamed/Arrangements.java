package unnamed;

/** Stand-in for Compose's Arrangement: Start, Top, and the centring used by Arrangement.Center (MultiHelper). */
public final class Arrangements {
    public static final VerticalArrangement START = new VerticalArrangement("Arrangement#Start");
    public static final VerticalArrangement TOP = new VerticalArrangement("Arrangement#Top");

    private Arrangements() {
    }

    /** Arrangement.placeCenter: the children side by side, the free space split evenly before and after. */
    public static void placeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0F;
        for (int i = 0; i < sizes.length; i++) {
            int index = reverse ? sizes.length - 1 - i : i;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }
}
