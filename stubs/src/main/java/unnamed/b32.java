package unnamed;

import java.util.List;

/** Stand-in for Firestore's MutationResult (commit version and server transform results). */
public final class b32 {
    public final p93 a;
    public final List b;

    public b32(p93 version, List transformResults) {
        a = version;
        b = transformResults;
    }
}
