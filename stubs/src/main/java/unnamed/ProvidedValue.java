package unnamed;

/** Stand-in for the one value object ThemeProvider's supplier hands out. */
public final class ProvidedValue {
}
