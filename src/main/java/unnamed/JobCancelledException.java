/*
 * Carries the cancelled job with a cancellation message. The job field is transient, so it is not
 * part of serialized state.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {

    /**
     * The job that was cancelled.
     */
    public final transient CoroutineJob job;

    public JobCancelledException(String message, BaseJob job) {
        super(message);
        this.job = job;
    }
}
