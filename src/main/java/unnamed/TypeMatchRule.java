/*
 * Filter that matches a document whose field value appears in the filter's array value.
 */
package unnamed;

public final class TypeMatchRule extends FieldFilter {
  @Override
  public final boolean matches(MutableDocument document) {
    ValueProto fieldValue = document.value.get(this.field);
    // A document without the field never matches.
    if(fieldValue != null && ValueUtils.contains(this.value.getArrayValue(), fieldValue)) {
      return true;
    }
    return false;
  }

  public TypeMatchRule(FieldPath field, Operator operator, ValueProto value) {
    super(field, operator, value);
  }
}
