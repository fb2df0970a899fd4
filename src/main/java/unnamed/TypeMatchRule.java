package unnamed;

public final class TypeMatchRule extends op0 {
  @Override
  public final boolean d(q12 document) {
    it3 fieldValue = document.e.e(this.c);
    if(fieldValue != null && ot3.f(this.b.t(), fieldValue)) {
      return true;
    }
    return false;
  }

  public TypeMatchRule(qp0 field, np0 operator, it3 value) {
    super(field, operator, value);
  }
}
