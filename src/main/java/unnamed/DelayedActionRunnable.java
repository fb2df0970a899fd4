/*
 * When run, passes the stored payload to host.getReceiver().receive. Kind 1 and every other kind
 * make that same call, so kind does not change what happens.
 */
package unnamed;

public final class DelayedActionRunnable implements Runnable {
    public final byte kind;
    public final ActionPayload payload;
    public final DelayedActionHost host;

    public DelayedActionRunnable(DelayedActionHost host, ActionPayload payload, byte kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.host.getReceiver().receive(this.payload);
                break;
            default:
                this.host.getReceiver().receive(this.payload);
                break;
        }
    }
}
