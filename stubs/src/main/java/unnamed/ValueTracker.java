package unnamed;

/** Stand-in for WorkManager's ConstraintTracker: the last state the system reported (a Boolean here). */
public class ValueTracker {
    public volatile Object state;

    public ValueTracker(Object state) {
        this.state = state;
    }
}
