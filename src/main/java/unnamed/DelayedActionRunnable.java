package unnamed;

public final class DelayedActionRunnable implements Runnable {
    public final byte kind;
    public final z01 payload;
    public final n60 host;

    public DelayedActionRunnable(n60 host, z01 payload, byte kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Both kinds make the same call with payload, so kind does not change what runs.
        switch (this.kind) {
            case 1:
                this.host.d().e(this.payload);
                break;
            default:
                this.host.d().e(this.payload);
                break;
        }
    }
}
