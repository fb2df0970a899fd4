package unnamed;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.List;

/** Stand-in for Firestore's mutation Mutation: key, precondition and field transforms, with the shared helpers. */
public abstract class y22 {
    public final ig0 a;
    public final nk2 b;
    public final List c;

    protected y22(ig0 key, nk2 precondition, List fieldTransforms) {
        a = key;
        b = precondition;
        c = fieldTransforms;
    }

    /** applyToLocalView: returns the mask of fields changed so far (null meaning the whole document). */
    public abstract pp0 a(q12 document, pp0 previousMask, Timestamp localWriteTime);

    /** applyToRemoteDocument */
    public abstract void b(q12 document, MutationResult result);

    /** getFieldMask */
    public abstract pp0 d();

    /** hasSameKeyAndPrecondition */
    public boolean e(y22 other) {
        return a.equals(other.a) && b.equals(other.b);
    }

    /** keyAndPreconditionHashCode */
    public int f() {
        return a.hashCode() * 31 + b.hashCode();
    }

    /** keyAndPreconditionToString */
    public String g() {
        return "key=" + a + ", precondition=" + b;
    }

    /** localTransformResults: each transformed field's local view, by path. */
    public HashMap h(Timestamp localWriteTime, q12 document) {
        HashMap results = new HashMap(c.size());
        for (up0 transform : (List<up0>) c) {
            results.put(transform.a, transform.local(document.e.e(transform.a), localWriteTime));
        }
        return results;
    }

    /** serverTransformResults: each transformed field's value from the server's results, by path. */
    public HashMap i(q12 document, List serverResults) {
        if (serverResults.size() != c.size()) {
            throw new IllegalStateException("server transform count (" + serverResults.size()
                    + ") should match field transform count (" + c.size() + ")");
        }
        HashMap results = new HashMap(c.size());
        for (int index = 0; index < c.size(); index++) {
            up0 transform = (up0) c.get(index);
            results.put(transform.a, transform.remote((ValueProto) serverResults.get(index)));
        }
        return results;
    }

    /** verifyKeyMatches */
    public void j(q12 document) {
        if (!document.a.equals(a)) {
            throw new IllegalArgumentException("Can only apply a mutation to a document with the same key");
        }
    }
}
