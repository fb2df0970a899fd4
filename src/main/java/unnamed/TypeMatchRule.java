package unnamed;

public final class TypeMatchRule extends op0 {
  @Override
  public final boolean d(q12 document) {
    ValueProto fieldValue = document.e.e(this.c);
    if(fieldValue != null && ValueUtils.contains(this.b.getArrayValue(), fieldValue)) {
      return true;
    }
    return false;
  }

  public TypeMatchRule(qp0 field, np0 operator, ValueProto value) {
    super(field, operator, value);
  }
}
