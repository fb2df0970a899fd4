package unnamed;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.List;

/** Stand-in for Firestore's mutation Mutation: key, precondition and field transforms, with the shared helpers. */
public abstract class y22 {
    public final DocumentKey a;
    public final Precondition b;
    public final List c;

    protected y22(DocumentKey key, Precondition precondition, List fieldTransforms) {
        a = key;
        b = precondition;
        c = fieldTransforms;
    }

    /** applyToLocalView: returns the mask of fields changed so far (null meaning the whole document). */
    public abstract FieldMask a(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime);

    /** applyToRemoteDocument */
    public abstract void b(MutableDocument document, MutationResult result);

    /** getFieldMask */
    public abstract FieldMask d();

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
    public HashMap h(Timestamp localWriteTime, MutableDocument document) {
        HashMap results = new HashMap(c.size());
        for (up0 transform : (List<up0>) c) {
            results.put(transform.a, transform.local(document.value.get(transform.a), localWriteTime));
        }
        return results;
    }

    /** serverTransformResults: each transformed field's value from the server's results, by path. */
    public HashMap i(MutableDocument document, List serverResults) {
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
    public void j(MutableDocument document) {
        if (!document.key.equals(a)) {
            throw new IllegalArgumentException("Can only apply a mutation to a document with the same key");
        }
    }
}
