/*
 * Applies a partial document update that writes only the fields in its mask, plus any field
 * transforms, to a local or server-confirmed document. Both apply paths first check the
 * precondition, then write the masked values followed by the transform results into the document's
 * data and mark it as a found document. They differ in the version and state they record and in
 * what happens when the precondition fails.
 */
package unnamed;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PatchMutation extends Mutation {
  public final ObjectValue value;
  public final FieldMask mask;

  public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition) {
    // With no transforms given, an empty list is passed up.
    this(key, value, mask, precondition, new ArrayList());
  }

  @Override
  public final FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp timestamp) {
    this.j(document);
    if(!this.precondition.isValidFor(document)) {
      // A failed precondition leaves the document untouched and passes the caller's mask through
      // unchanged.
      return previousMask;
    }

    HashMap transformResults = this.localTransformResults(timestamp, document);
    HashMap maskedValues = this.computeMaskedValues();
    ObjectValue data = document.value;
    data.setAll(maskedValues);
    // Transform results are written second, so where a transform and the mask share a path, the
    // transform's value is written last.
    data.setAll(transformResults);
    document.convertToFoundDocument(document.version, document.value);
    document.documentState = MutableDocument.HAS_LOCAL_MUTATIONS;
    // Local edits clear the version and flag pending local mutations until the server confirms
    // them.
    document.version = SnapshotVersion.NONE;
    if(previousMask == null) {
      // A null previous mask is returned as null rather than being widened.
      return null;
    }

    // The returned mask is the union of the previous mask, this mask and every transformed path;
    // for example {a} plus mask {b} plus transform on c gives {a, b, c}.
    HashSet fields = new HashSet(previousMask.mask);
    fields.addAll(this.mask.mask);
    ArrayList transformFields = new ArrayList();
    for(FieldTransform transform : (List<FieldTransform>)this.fieldTransforms) {
      transformFields.add(transform.fieldPath);
    }

    fields.addAll(transformFields);
    return new FieldMask(fields);
  }

  @Override
  public final void applyToRemoteDocument(MutableDocument document, MutationResult result) {
    this.j(document);
    if(!this.precondition.isValidFor(document)) {
      // When the server result no longer meets the precondition, the document becomes an unknown,
      // empty document at the result's version, still marked as committed.
      document.version = result.version;
      document.documentType = MutableDocument.UNKNOWN_DOCUMENT;
      document.value = new ObjectValue();
      document.documentState = MutableDocument.HAS_COMMITTED_MUTATIONS;
      return;
    }

    // Server-side transform results replace the local estimates here, and the document takes the
    // server's version.
    HashMap transformResults = this.serverTransformResults(document, result.transformResults);
    ObjectValue data = document.value;
    data.setAll(this.computeMaskedValues());
    data.setAll(transformResults);
    document.convertToFoundDocument(result.version, document.value);
    document.documentState = MutableDocument.HAS_COMMITTED_MUTATIONS;
  }

  @Override
  public final FieldMask getFieldMask() {
    return this.mask;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(other == null) {
      return false;
    }

    if(PatchMutation.class != other.getClass()) {
      return false;
    }

    PatchMutation that = (PatchMutation)other;
    if(!this.e(that)) {
      return false;
    }

    // Besides the check above, the patch value and the transform list must match.
    if(!this.value.equals(that.value) || !this.fieldTransforms.equals(that.fieldTransforms)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode() + super.f() * 31;
  }

  public final HashMap computeMaskedValues() {
    HashMap values = new HashMap();
    for(FieldPath path : (HashSet<FieldPath>)this.mask.mask) {
      // The empty path is skipped, so only named fields are copied out of the patch value.
      if(path.isEmpty()) {
        continue;
      }

      values.put(path, this.value.get(path));
    }

    return values;
  }

  @Override
  public final String toString() {
    return "PatchMutation{" + this.g() + ", mask=" + this.mask + ", value=" + this.value + "}";
  }

  public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
    super(key, precondition, transforms);
    this.value = value;
    this.mask = mask;
  }
}
