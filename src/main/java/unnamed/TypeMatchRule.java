package unnamed;

public final class TypeMatchRule extends op0 {
  @Override
  public final boolean d(MutableDocument document) {
    ValueProto fieldValue = document.value.get(this.c);
    if(fieldValue != null && ValueUtils.contains(this.b.getArrayValue(), fieldValue)) {
      return true;
    }
    return false;
  }

  public TypeMatchRule(FieldPath field, np0 operator, ValueProto value) {
    super(field, operator, value);
  }
}
