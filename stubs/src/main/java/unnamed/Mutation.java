package unnamed;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Firestore's mutation Mutation: key, precondition and field transforms, with the shared helpers.
 * e, f, g and j keep their short names: hasSameKeyAndPrecondition, keyAndPreconditionHashCode,
 * keyAndPreconditionToString and verifyKeyMatches.
 */
public abstract class Mutation {
    public final DocumentKey key;
    public final Precondition precondition;
    public final List fieldTransforms;

    protected Mutation(DocumentKey key, Precondition precondition, List fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    /** Returns the mask of fields changed so far (null meaning the whole document). */
    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime);

    public abstract void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult);

    public abstract FieldMask getFieldMask();

    /** hasSameKeyAndPrecondition */
    public boolean e(Mutation other) {
        return key.equals(other.key) && precondition.equals(other.precondition);
    }

    /** keyAndPreconditionHashCode */
    public int f() {
        return key.hashCode() * 31 + precondition.hashCode();
    }

    /** keyAndPreconditionToString */
    public String g() {
        return "key=" + key + ", precondition=" + precondition;
    }

    /** Each transformed field's local view, by path. */
    public HashMap localTransformResults(Timestamp localWriteTime, MutableDocument document) {
        HashMap results = new HashMap(fieldTransforms.size());
        for (FieldTransform transform : (List<FieldTransform>) fieldTransforms) {
            results.put(transform.fieldPath, transform.local(document.value.get(transform.fieldPath), localWriteTime));
        }
        return results;
    }

    /** Each transformed field's value from the server's results, by path. */
    public HashMap serverTransformResults(MutableDocument document, List serverResults) {
        if (serverResults.size() != fieldTransforms.size()) {
            // A count mismatch throws IllegalStateException here, where Firestore's hardAssert
            // throws an AssertionError whose message begins INTERNAL ASSERTION FAILED.
            throw new IllegalStateException("server transform count (" + serverResults.size()
                    + ") should match field transform count (" + fieldTransforms.size() + ")");
        }
        HashMap results = new HashMap(fieldTransforms.size());
        for (int index = 0; index < fieldTransforms.size(); index++) {
            FieldTransform transform = (FieldTransform) fieldTransforms.get(index);
            results.put(transform.fieldPath, transform.remote((ValueProto) serverResults.get(index)));
        }
        return results;
    }

    /** verifyKeyMatches */
    public void j(MutableDocument document) {
        if (!document.key.equals(key)) {
            // IllegalArgumentException here, where Firestore checks this with hardAssert and
            // throws an AssertionError.
            throw new IllegalArgumentException("Can only apply a mutation to a document with the same key");
        }
    }
}
