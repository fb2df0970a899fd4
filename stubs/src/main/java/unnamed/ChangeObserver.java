package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Compose's single-subscription snapshot flow observer: the read set watched per channel. */
public final class ChangeObserver implements ObserverHandle {
    private final Map<ChangeChannel, Set<Object>> watched = new ConcurrentHashMap<>();

    public ChangeObserver() {
        StateTracker.OBSERVERS.add(this);
    }

    void watch(ChangeChannel channel, Set<Object> reads) {
        watched.put(channel, reads);
    }

    void changed(Object state) {
        for (Map.Entry<ChangeChannel, Set<Object>> entry : watched.entrySet()) {
            if (entry.getValue().contains(state)) {
                entry.getKey().notifyChange(state);
            }
        }
    }

    @Override
    public void detach(ChangeChannel channel) {
        watched.remove(channel);
    }

    @Override
    public void dispose() {
        watched.clear();
        StateTracker.OBSERVERS.remove(this);
    }
}
