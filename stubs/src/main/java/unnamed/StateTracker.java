package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose runtime's SnapshotFlowManager: read runs a producer while recording the
 * states it reads; a later write to one of them sends a notice into the channel it was read for
 * (through the ChangeObserver in observer). SnapshotState reports its reads and writes here.
 */
public final class StateTracker {
    private static final ThreadLocal<Set<Object>> READS = new ThreadLocal<>();
    static final Set<ChangeObserver> OBSERVERS = new CopyOnWriteArraySet<>();
    /** Other write listeners (the view's snapshot observer, OwnerSnapshotObserver). */
    static final Set<java.util.function.Consumer<Object>> LISTENERS = new CopyOnWriteArraySet<>();

    /** The registered ChangeObserver, null once disposed. */
    public Object observer;

    /** The arguments are a merge id and an unused flag of the minified build. */
    public StateTracker(int id, boolean flag) {
    }

    public Object read(ChangeChannel channel, Function0<?> producer) {
        Set<Object> reads = ConcurrentHashMap.newKeySet();
        Set<Object> outer = READS.get();
        READS.set(reads);
        try {
            return producer.invoke();
        } finally {
            READS.set(outer);
            ((ChangeObserver) observer).watch(channel, reads);
        }
    }

    /** Runs block and gives the states it read. */
    static Set<Object> readsDuring(Function0<?> block) {
        Set<Object> reads = ConcurrentHashMap.newKeySet();
        Set<Object> outer = READS.get();
        READS.set(reads);
        try {
            block.invoke();
        } finally {
            READS.set(outer);
        }
        return reads;
    }

    public static void stateRead(Object state) {
        Set<Object> reads = READS.get();
        if (reads != null) {
            reads.add(state);
        }
    }

    public static void stateWritten(Object state) {
        for (ChangeObserver changeObserver : OBSERVERS) {
            changeObserver.changed(state);
        }
        for (java.util.function.Consumer<Object> listener : LISTENERS) {
            listener.accept(state);
        }
    }
}
