package unnamed;

/** An item drawn as a full-width coloured bar: its label and colour. */
public final class q30 {
    public final String a;
    public final long c;

    public q30(String label, long color) {
        this.a = label;
        this.c = color;
    }
}
