package unnamed;

/** Stand-in for Tink's KeysetHandle.Entry: key a, status c, id d, and whether it is the primary. */
public final class mk4 {
    public final fc4 a;
    public final rj4 c;
    public final int d;
    public final boolean primary;

    public mk4(fc4 key, rj4 status, int id, boolean primary) {
        this.a = key;
        this.c = status;
        this.d = id;
        this.primary = primary;
    }
}
