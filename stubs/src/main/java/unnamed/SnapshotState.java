package unnamed;

import java.util.Objects;

/**
 * Stand-in for Compose's snapshot state (mutableStateOf / mutableIntStateOf): one class under every
 * state name. A write that changes the value schedules a recomposition.
 */
public final class SnapshotState implements MutableValue, IntStateValue {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        StateTracker.stateRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            Composer.scheduleRecompose();
            StateTracker.stateWritten(this);
        }
    }

    @Override
    public int intValue() {
        return ((Number) getValue()).intValue();
    }

    public void setIntValue(int newValue) {
        setValue(newValue);
    }

    /** MutableFloatState's floatValue setter. */
    public void setFloat(float newValue) {
        setValue(newValue);
    }

    @Override
    public String toString() {
        // Leaves out the @hashCode suffix that Compose's state adds to this text.
        return "MutableState(value=" + value + ")";
    }
}
