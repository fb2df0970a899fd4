package unnamed;

import kotlinx.coroutines.Job;

/** Stand-in: kotlinx's Job under the name JobCancelledException gives its job field. */
public interface CoroutineJob extends Job {
}
