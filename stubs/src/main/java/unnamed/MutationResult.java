package unnamed;

import java.util.List;

/** Stand-in for Firestore's MutationResult (commit version and server transform results). */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List transformResults;

    public MutationResult(SnapshotVersion version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
