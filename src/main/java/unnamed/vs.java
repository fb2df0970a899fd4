package unnamed;

/** One line of a status group's detail list: a title, whether it is fine, and its value. */
public final class vs {
    public final String a;
    public final boolean b;
    public final String c;

    public vs(String title, boolean ok, String value) {
        this.a = title;
        this.b = ok;
        this.c = value;
    }
}
