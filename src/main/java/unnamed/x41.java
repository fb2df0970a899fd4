package unnamed;

/** A tone's colour pair: the container (background) and the content drawn on it. */
public final class x41 {
    public final long container;
    public final long content;
    public final long c;
    public final long d;

    public x41(long container, long content) {
        this.container = container;
        this.content = content;
        this.c = container;
        this.d = content;
    }
}
