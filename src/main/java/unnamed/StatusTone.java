/*
 * Success is the very same ButtonTone constant, so chips and buttons share one tone value.
 */
package unnamed;

/** The app's tone set as status chips name it (see ButtonTone). */
public interface StatusTone {
    ButtonTone Success = ButtonTone.Success;
}
