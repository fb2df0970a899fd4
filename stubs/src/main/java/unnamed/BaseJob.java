package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** Stand-in: kotlinx's job implementation (what Job(parent) makes) under the copies' name. */
public class BaseJob extends JobImpl implements CoroutineJob {
    public BaseJob(Job parent) {
        super(parent);
    }
}
