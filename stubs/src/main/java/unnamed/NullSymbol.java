package unnamed;

/** Stand-in: kotlinx's flow NULL surrogate (the real internal symbol), sent in place of a null value. */
public final class NullSymbol {
    public static final Object INSTANCE = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private NullSymbol() {
    }
}
