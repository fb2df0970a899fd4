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
    private static final ig0 KEY = new ig0("rooms/a");
    private static final SnapshotVersion V1 = new SnapshotVersion(new Timestamp(10, 0)), V2 = new SnapshotVersion(new Timestamp(20, 5));

    private static q12 found() {
        return new q12(KEY).a(V1, new h72(v(m("a", 1, "b", m("c", 2, "d", 3), "keep", "x", "gone", true, "n", 3))));
    }

    private static pp0 mask(String... paths) {
        HashSet<qp0> set = new HashSet<>();
        for (String path : paths) set.add(new qp0(path.split("\\.")));
        return new pp0(set);
    }

    /** Sets a and b.c, deletes gone (masked but not in the value), increments n by 2. */
    private static PatchMutation patch(nk2 precondition) {
        return new PatchMutation(KEY, new h72(v(m("a", 5, "b", m("c", 9, "d", 0), "keep", "no"))),
                mask("a", "b.c", "gone"), precondition, List.of(new up0(new qp0("n"), v(2))));
    }

    private static void hasFields(q12 doc, int type, SnapshotVersion version, int state, Object... fields) {
        assertEquals(new h72(v(m(fields))), doc.e);
        assertEquals(type, doc.b);
        assertEquals(version, doc.c);
        assertEquals(state, doc.f);
    }

    @Test
    public void localViewSetsMaskedFieldsAndKeepsOthers() {
        q12 doc = found();
        pp0 merged = patch(nk2.NONE).a(doc, mask("x"), new Timestamp(30, 0));
        assertEquals(mask("x", "a", "b.c", "gone", "n"), merged);
        hasFields(doc, q12.FOUND_DOCUMENT, SnapshotVersion.NONE, q12.HAS_LOCAL_MUTATIONS, "a", 5, "b", m("c", 9, "d", 3), "keep", "x", "n", 5);
        q12 missing = new q12(KEY);
        assertNull(patch(nk2.NONE).a(missing, null, new Timestamp(30, 0)));
        hasFields(missing, q12.FOUND_DOCUMENT, SnapshotVersion.NONE, q12.HAS_LOCAL_MUTATIONS, "a", 5, "b", m("c", 9), "n", 2);
        // A failed precondition leaves the document alone and returns the previous mask.
        pp0 previous = mask("x");
        missing = new q12(KEY);
        assertSame(previous, patch(new nk2(null, true)).a(missing, previous, new Timestamp(30, 0)));
        hasFields(missing, q12.INVALID, SnapshotVersion.NONE, q12.SYNCED);
        assertThrows(IllegalArgumentException.class, () -> patch(nk2.NONE).a(new q12(new ig0("rooms/b")), null, new Timestamp(1, 0)));
    }

    @Test
    public void remoteResultCommitsThePatch() {
        q12 doc = found();
        patch(new nk2(V1, null)).b(doc, new MutationResult(V2, List.of(v(7))));
        hasFields(doc, q12.FOUND_DOCUMENT, V2, q12.HAS_COMMITTED_MUTATIONS, "a", 5, "b", m("c", 9, "d", 3), "keep", "x", "n", 7);
        // The precondition no longer holds (doc is at V2): the document becomes unknown at the commit version.
        patch(new nk2(V1, null)).b(doc, new MutationResult(V2, List.of(v(7))));
        hasFields(doc, q12.UNKNOWN_DOCUMENT, V2, q12.HAS_COMMITTED_MUTATIONS);
    }
}
