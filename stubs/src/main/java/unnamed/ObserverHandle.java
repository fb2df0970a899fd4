package unnamed;

/** Stand-in for Compose's snapshot flow observer handle: stop reporting to a channel, then dispose. */
public interface ObserverHandle {
    void detach(ChangeChannel channel);

    void dispose();
}
