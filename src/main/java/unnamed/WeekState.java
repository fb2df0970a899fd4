/*
 * Holds the selected day as an int in snapshot state, so reads during composition follow writes.
 */
package unnamed;

/** Which day of the weekly chart is selected; a change recomposes the screen. */
public final class WeekState {
    private final SnapshotState index;

    public WeekState(int selectedIndex) {
        this.index = new SnapshotState(selectedIndex);
    }

    public int selectedIndex() {
        return index.intValue();
    }

    public void select(int selectedIndex) {
        // Any int is stored as given; no range check happens here.
        index.setIntValue(selectedIndex);
    }
}
