/*
 * Applies a PatchMutation to MutableDocument instances, both as a local view and with a server
 * result, and checks value, type, version and state after each step. found builds a document at
 * V1, and patch builds the same mutation each time with the chosen precondition. hasFields
 * compares the whole value along with the metadata, so any field left behind or added fails the
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static unnamed.EvalFixtures.*;

import com.google.firebase.Timestamp;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class PatchMutationTest {
    private static final DocumentKey KEY = new DocumentKey("rooms/a");
    /**
     * V2 is later than V1, which the remote test relies on when a precondition on V1 stops
     * matching.
     */
    private static final SnapshotVersion V1 = new SnapshotVersion(new Timestamp(10, 0)), V2 = new SnapshotVersion(new Timestamp(20, 5));

    private static MutableDocument found() {
        // gone is present so the mask can delete it, keep so the test can show that unmasked
        // fields survive, and n starts at 3 for the increment.
        return new MutableDocument(KEY).convertToFoundDocument(V1, new ObjectValue(v(m("a", 1, "b", m("c", 2, "d", 3), "keep", "x", "gone", true, "n", 3))));
    }

    private static FieldMask mask(String... paths) {
        HashSet<FieldPath> set = new HashSet<>();
        // Dotted paths split into segments, so "b.c" names c inside b.
        for (String path : paths) set.add(new FieldPath(path.split("\\.")));
        return new FieldMask(set);
    }

    /** Sets a and b.c, deletes gone (masked but not in the value), increments n by 2. */
    private static PatchMutation patch(Precondition precondition) {
        return new PatchMutation(KEY, new ObjectValue(v(m("a", 5, "b", m("c", 9, "d", 0), "keep", "no"))),
                mask("a", "b.c", "gone"), precondition, List.of(new FieldTransform(new FieldPath("n"), v(2))));
    }

    private static void hasFields(MutableDocument doc, int type, SnapshotVersion version, int state, Object... fields) {
        assertEquals(new ObjectValue(v(m(fields))), doc.value);
        assertEquals(type, doc.documentType);
        assertEquals(version, doc.version);
        assertEquals(state, doc.documentState);
    }

    @Test
    public void localViewSetsMaskedFieldsAndKeepsOthers() {
        MutableDocument doc = found();
        FieldMask merged = patch(Precondition.NONE).applyToLocalView(doc, mask("x"), new Timestamp(30, 0));
        // The returned mask is the previous one plus the patch's mask and the transformed field n.
        assertEquals(mask("x", "a", "b.c", "gone", "n"), merged);
        // keep stays "x" because it is outside the mask, b.d keeps 3, gone is removed, and n
        // becomes 3 + 2 = 5, while the version resets to NONE.
        hasFields(doc, MutableDocument.FOUND_DOCUMENT, SnapshotVersion.NONE, MutableDocument.HAS_LOCAL_MUTATIONS, "a", 5, "b", m("c", 9, "d", 3), "keep", "x", "n", 5);
        MutableDocument missing = new MutableDocument(KEY);
        assertNull(patch(Precondition.NONE).applyToLocalView(missing, null, new Timestamp(30, 0)));
        // On a missing document the increment starts from nothing, so n is 2, and b holds only the
        // masked c.
        hasFields(missing, MutableDocument.FOUND_DOCUMENT, SnapshotVersion.NONE, MutableDocument.HAS_LOCAL_MUTATIONS, "a", 5, "b", m("c", 9), "n", 2);
        // A failed precondition leaves the document alone and returns the previous mask.
        FieldMask previous = mask("x");
        missing = new MutableDocument(KEY);
        assertSame(previous, patch(new Precondition(null, true)).applyToLocalView(missing, previous, new Timestamp(30, 0)));
        // The document stays invalid and synced, with no fields.
        hasFields(missing, MutableDocument.INVALID, SnapshotVersion.NONE, MutableDocument.SYNCED);
        // A document whose key differs from the mutation's key is rejected.
        assertThrows(IllegalArgumentException.class, () -> patch(Precondition.NONE).applyToLocalView(new MutableDocument(new DocumentKey("rooms/b")), null, new Timestamp(1, 0)));
    }

    @Test
    public void remoteResultCommitsThePatch() {
        MutableDocument doc = found();
        patch(new Precondition(V1, null)).applyToRemoteDocument(doc, new MutationResult(V2, List.of(v(7))));
        // The server's transform result 7 replaces n instead of the local 3 + 2, and the document
        // takes the commit version V2.
        hasFields(doc, MutableDocument.FOUND_DOCUMENT, V2, MutableDocument.HAS_COMMITTED_MUTATIONS, "a", 5, "b", m("c", 9, "d", 3), "keep", "x", "n", 7);
        // The precondition no longer holds (doc is at V2): the document becomes unknown at the commit version.
        patch(new Precondition(V1, null)).applyToRemoteDocument(doc, new MutationResult(V2, List.of(v(7))));
        hasFields(doc, MutableDocument.UNKNOWN_DOCUMENT, V2, MutableDocument.HAS_COMMITTED_MUTATIONS);
    }
}
