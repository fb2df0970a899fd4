package unnamed;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PatchMutation extends y22 {
  public final h72 value;
  public final pp0 mask;

  public PatchMutation(ig0 key, h72 value, pp0 mask, nk2 precondition) {
    this(key, value, mask, precondition, new ArrayList());
  }

  @Override
  public final pp0 a(q12 document, pp0 previousMask, Timestamp timestamp) {
    this.j(document);
    if(!this.b.a(document)) {
      return previousMask;
    }

    HashMap transformResults = this.h(timestamp, document);
    HashMap maskedValues = this.computeMaskedValues();
    h72 data = document.e;
    data.g(maskedValues);
    data.g(transformResults);
    document.a(document.c, document.e);
    document.f = 1;
    document.c = SnapshotVersion.NONE;
    if(previousMask == null) {
      return null;
    }

    HashSet fields = new HashSet(previousMask.a);
    fields.addAll(this.mask.a);
    ArrayList transformFields = new ArrayList();
    for(up0 transform : (List<up0>)this.c) {
      transformFields.add(transform.a);
    }

    fields.addAll(transformFields);
    return new pp0(fields);
  }

  @Override
  public final void b(q12 document, MutationResult result) {
    this.j(document);
    if(!this.b.a(document)) {
      document.c = result.version;
      document.b = 4;
      document.e = new h72();
      document.f = 2;
      return;
    }

    HashMap transformResults = this.i(document, result.transformResults);
    h72 data = document.e;
    data.g(this.computeMaskedValues());
    data.g(transformResults);
    document.a(result.version, document.e);
    document.f = 2;
  }

  @Override
  public final pp0 d() {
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

    if(!this.value.equals(that.value) || !this.c.equals(that.c)) {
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
    for(qp0 path : (HashSet<qp0>)this.mask.a) {
      if(path.isEmpty()) {
        continue;
      }

      values.put(path, this.value.e(path));
    }

    return values;
  }

  @Override
  public final String toString() {
    return "PatchMutation{" + this.g() + ", mask=" + this.mask + ", value=" + this.value + "}";
  }

  public PatchMutation(ig0 key, h72 value, pp0 mask, nk2 precondition, List transforms) {
    super(key, precondition, transforms);
    this.value = value;
    this.mask = mask;
  }
}
