package unnamed;

/** TypographyLocals under its minified name. */
public final class p51 {
    public static final qj0 c = (qj0) TypographyLocals.LOCAL_TYPOGRAPHY;

    private p51() {
    }
}
