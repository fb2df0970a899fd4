/*
 * Evaluates one operator, chosen by an opcode fixed at construction, over a list of operand
 * operations run against an EvalContext. Each operand yields an error, an absent value or a typed
 * ValueProto. Kind tables classify each value by type, with type 0 and kind 1 counting as absent.
 * Errors and wrong types give EmptyValue.INSTANCE, and absent inputs are skipped or give
 * BooleanValue.NONE except when building a list. Otherwise the result is TRUE, FALSE or a wrapped
 * value. The opcodes cover list overlap, list containment, list building, boolean parity, two
 * extremes by the shared comparison, three text tests and concatenation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpressionEvaluator implements Operation {
    /**
     * Selects the case in invoke. Values 0 to 8 are specific operators, and any other value falls
     * through to text concatenation.
     */
    public final byte opcode;
    /**
     * Operand operations, run in list order. The binary opcodes 0, 1 and 6 to 8 read only indexes
     * 0 and 1.
     */
    public final List operands;

    /**
     * The one-argument constructor fixes opcode 2, so invoke builds a list from all operand
     * values.
     */
    public ExpressionEvaluator(List list) {
        this.opcode = (byte) 2;
        ValueWrapper valueWrapper = BooleanValue.TRUE;
        this.operands = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // found and result track the running extreme in opcodes 4 and 5. index is the loop counter
        // shared by opcodes 2 and 3 and the default case.
        ValueProto found = null;
        Object result = null;
        List operands = this.operands;
        int index = 0;
        switch (this.opcode) {
            case 0: {
                EvalContext context = (EvalContext) obj;
                // The left operand runs first, and on error the right operand is never invoked.
                BooleanValue left = (BooleanValue) ((Operation) operands.get(0)).invoke(context);
                if (left.isError()) {
                    result = EmptyValue.INSTANCE;
                } else {
                    ValueProto leftValue = left.value();
                    BooleanValue right = (BooleanValue) ((Operation) operands.get(1)).invoke(context);
                    if (right.isError()) {
                        result = EmptyValue.INSTANCE;
                    } else {
                        ValueProto rightValue = right.value();
                        int leftType = leftValue != null ? leftValue.getType() : 0;
                        // Type 0, as for a missing value, maps to kind -1; otherwise the ordinal
                        // indexes ListKindMap. Kinds -1 and 1 leave the list null, meaning absent,
                        // kind 2 reads the items, and any other kind is a type error.
                        int leftKind = leftType == 0 ? -1 : ListKindMap.ordinals[IntEnums.ordinal(leftType)];
                        List leftList;
                        if (leftKind != -1 && leftKind != 1) {
                            if (leftKind != 2) {
                                // A left value that is present but not a list is an error, even if
                                // the right side would be absent.
                                return EmptyValue.INSTANCE;
                            }
                            leftList = leftValue.getList().getItems();
                        } else {
                            leftList = null;
                        }
                        int rightType = rightValue != null ? rightValue.getType() : 0;
                        int rightKind = rightType == 0 ? -1 : ListKindMap.ordinals[IntEnums.ordinal(rightType)];
                        List rightList;
                        if (rightKind != -1 && rightKind != 1) {
                            if (rightKind != 2) {
                                return EmptyValue.INSTANCE;
                            }
                            rightList = rightValue.getList().getItems();
                        } else {
                            rightList = null;
                        }
                        // If either side is absent the result is NONE; two lists are compared only
                        // when both are present.
                        if (leftList != null && rightList != null) {
                            // True as soon as any pair of items is equal
                            for (ValueProto leftItem : (List<ValueProto>) leftList) {
                                for (ValueProto rightItem : (List<ValueProto>) rightList) {
                                    Comparison comparison = ValueComparisons.compare;
                                    // Items are matched through ValueFactory.equal, which returns
                                    // on the first equal pair.
                                    boolean equal = ValueFactory.equal(leftItem, rightItem);
                                    if (equal) {
                                        return BooleanValue.TRUE;
                                    }
                                    if (!equal) {
                                        continue;
                                    }
                                    Logger2.fail();
                                    return result;
                                }
                            }
                            // Reached when no pair matched, which includes either list being
                            // empty. Left [1,2] and right [3] give FALSE, while [1,2] and [2,5]
                            // return TRUE at the pair 2 and 2.
                            return BooleanValue.FALSE;
                        }
                        result = BooleanValue.NONE;
                    }
                }
                return result;
            }
            case 1: {
                EvalContext context = (EvalContext) obj;
                // Same operand order and classification as opcode 0: left first, and right only
                // when left is not an error.
                BooleanValue left = (BooleanValue) ((Operation) operands.get(0)).invoke(context);
                if (left.isError()) {
                    result = EmptyValue.INSTANCE;
                } else {
                    ValueProto leftValue = left.value();
                    BooleanValue right = (BooleanValue) ((Operation) operands.get(1)).invoke(context);
                    if (right.isError()) {
                        result = EmptyValue.INSTANCE;
                    } else {
                        ValueProto rightValue = right.value();
                        int leftType = leftValue != null ? leftValue.getType() : 0;
                        int leftKind = leftType == 0 ? -1 : ListKindMap.ordinals[IntEnums.ordinal(leftType)];
                        List leftList;
                        if (leftKind != -1 && leftKind != 1) {
                            if (leftKind != 2) {
                                return EmptyValue.INSTANCE;
                            }
                            leftList = leftValue.getList().getItems();
                        } else {
                            leftList = null;
                        }
                        int rightType = rightValue != null ? rightValue.getType() : 0;
                        int rightKind = rightType == 0 ? -1 : ListKindMap.ordinals[IntEnums.ordinal(rightType)];
                        List rightList;
                        if (rightKind != -1 && rightKind != 1) {
                            if (rightKind != 2) {
                                return EmptyValue.INSTANCE;
                            }
                            rightList = rightValue.getList().getItems();
                        } else {
                            rightList = null;
                        }
                        if (leftList != null && rightList != null) {
                            // True only if every right item has an equal left item
                            outer:
                            for (ValueProto rightItem : (List<ValueProto>) rightList) {
                                for (ValueProto leftItem : (List<ValueProto>) leftList) {
                                    Comparison comparison = ValueComparisons.compare;
                                    boolean equal = ValueFactory.equal(leftItem, rightItem);
                                    if (equal) {
                                        continue outer;
                                    }
                                    if (!equal) {
                                        continue;
                                    }
                                    Logger2.fail();
                                    return result;
                                }
                                // A right item with no equal left item ends the search with FALSE.
                                return BooleanValue.FALSE;
                            }
                            // Every right item matched, which holds trivially for an empty right
                            // list. Left [1,2,3] with right [3,1] gives TRUE, and left [1] with
                            // right [1,4] gives FALSE.
                            return BooleanValue.TRUE;
                        }
                        result = BooleanValue.NONE;
                    }
                }
                return result;
            }
            case 2: {
                EvalContext context = (EvalContext) obj;
                // Every operand is evaluated before any result is looked at, so all operands run
                // even if an early one failed.
                ArrayList results = new ArrayList(CollectionSizes.sizeOrDefault(operands, 10));
                Iterator iterator = operands.iterator();
                while (iterator.hasNext()) {
                    results.add((BooleanValue) ((Operation) iterator.next()).invoke(context));
                }
                BooleanValue outcome;
                try {
                    ArrayList values = new ArrayList(CollectionSizes.sizeOrDefault(results, 10));
                    int size = results.size();
                    while (index < size) {
                        Object item = results.get(index);
                        index++;
                        ValueProto value = ((BooleanValue) item).value();
                        // Any operand without a value makes the whole result EmptyValue rather
                        // than NONE, unlike the other opcodes.
                        if (value == null) {
                            return EmptyValue.INSTANCE;
                        }
                        values.add(value);
                    }
                    ValueWrapper trueValue = BooleanValue.TRUE;
                    // Values reach MultiHelper.ofList in operand order, and an operator with no
                    // operands passes an empty list.
                    return MultiHelper.ofList(values);
                } catch (Exception e) {
                    outcome = EmptyValue.INSTANCE;
                }
                return outcome;
            }
            case 3: {
                EvalContext context = (EvalContext) obj;
                int size = operands.size();
                // One flag per operand position. Absent operands leave their slot false.
                boolean[] flags = new boolean[size];
                Iterator iterator = operands.iterator();
                boolean hasNone = false;
                int position = 0;
                BooleanValue outcome;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextPosition = position + 1;
                    // position turns negative only if the counter overflows int, which
                    // throwIndexOverflow reports.
                    if (position < 0) {
                        CoreUtils.throwIndexOverflow();
                        throw null;
                    }
                    BooleanValue current = (BooleanValue) ((Operation) next).invoke(context);
                    // An error returns at once and skips the remaining operands, even if an absent
                    // value was already seen.
                    if (current.isError()) {
                        outcome = EmptyValue.INSTANCE;
                        return outcome;
                    }
                    ValueProto value = current.value();
                    int type = value != null ? value.getType() : 0;
                    // Only kind 2 from BoolKindMap is read as a boolean. Kinds -1 and 1 mark the
                    // operand absent, and any other kind is an error.
                    int kind = type == 0 ? -1 : BoolKindMap.ordinals[IntEnums.ordinal(type)];
                    if (kind != -1 && kind != 1) {
                        if (kind != 2) {
                            return EmptyValue.INSTANCE;
                        }
                        flags[position] = value.getBool();
                    } else {
                        hasNone = true;
                    }
                    position = nextPosition;
                }
                // Absence beats parity, but only after every operand has passed the error and type
                // checks.
                if (hasNone) {
                    outcome = BooleanValue.NONE;
                } else {
                    try {
                        ValueWrapper trueValue = BooleanValue.TRUE;
                        Boolean parity = Boolean.FALSE;
                        // XOR over the flags is true when an odd number of them are true. True,
                        // true, false gives FALSE; true, false, false gives TRUE; no operands give
                        // FALSE.
                        for (; index < size; index++) {
                            boolean flag = flags[index];
                            parity = parity ^ flag;
                        }
                        outcome = MultiHelper.ofBoolean(parity);
                    } catch (Exception e) {
                        outcome = EmptyValue.INSTANCE;
                    }
                }
                return outcome;
            }
            case 4: {
                EvalContext context = (EvalContext) obj;
                ArrayList results = new ArrayList(CollectionSizes.sizeOrDefault(operands, 10));
                Iterator iterator = operands.iterator();
                while (iterator.hasNext()) {
                    results.add((BooleanValue) ((Operation) iterator.next()).invoke(context));
                }
                BooleanValue outcome;
                try {
                    // Fewer than two operands is an error, returned as EmptyValue after all of
                    // them have run.
                    if (results.size() >= 2) {
                        int size = results.size();
                        int position = 0;
                        while (position < size) {
                            Object item = results.get(position);
                            position++;
                            BooleanValue current = (BooleanValue) item;
                            // Errors are caught only in this pass, after every operand has been
                            // evaluated.
                            if (current.isError()) {
                                return EmptyValue.INSTANCE;
                            }
                            ValueProto value = current.value();
                            int type = value != null ? value.getType() : 0;
                            int kind = type == 0 ? -1 : OrderKindMap.ordinals[IntEnums.ordinal(type)];
                            // Absent values are skipped, and the first present value seeds the
                            // running result.
                            if (kind != -1 && kind != 1) {
                                if (result != null) {
                                    int order = ((Number) ValueComparisons.compare.invoke(result, value)).intValue();
                                    // The running value is replaced only when compare(running,
                                    // next) is negative, so ties keep the earlier value. For 3, 7,
                                    // 5 under an ascending comparison the running value goes 3, 7,
                                    // 7.
                                    if (order == 0 || order > 0) {
                                        continue;
                                    }
                                }
                                found = value;
                                result = found;
                            }
                        }
                        // If every operand is absent, the result is NONE.
                        if (result == null) {
                            return BooleanValue.NONE;
                        }
                        ValueWrapper trueValue = BooleanValue.TRUE;
                        // found always equals result here, because both are set together.
                        return new ValueWrapper(found);
                    }
                    outcome = EmptyValue.INSTANCE;
                } catch (Exception e) {
                    // Any exception thrown by the comparison or the wrapping gives EmptyValue.
                    outcome = EmptyValue.INSTANCE;
                }
                return outcome;
            }
            case 5: {
                EvalContext context = (EvalContext) obj;
                ArrayList results = new ArrayList(CollectionSizes.sizeOrDefault(operands, 10));
                Iterator iterator = operands.iterator();
                while (iterator.hasNext()) {
                    results.add((BooleanValue) ((Operation) iterator.next()).invoke(context));
                }
                BooleanValue outcome;
                try {
                    if (results.size() >= 2) {
                        int size = results.size();
                        int position = 0;
                        while (position < size) {
                            Object item = results.get(position);
                            position++;
                            BooleanValue current = (BooleanValue) item;
                            if (current.isError()) {
                                return EmptyValue.INSTANCE;
                            }
                            ValueProto value = current.value();
                            int type = value != null ? value.getType() : 0;
                            int kind = type == 0 ? -1 : OrderKindMap.ordinals[IntEnums.ordinal(type)];
                            if (kind != -1 && kind != 1) {
                                if (result != null) {
                                    int order = ((Number) ValueComparisons.compare.invoke(result, value)).intValue();
                                    // The opposite test to opcode 4: the value is replaced only
                                    // when compare(running, next) is positive. For 3, 7, 2 the
                                    // running value goes 3, 3, 2, and ties keep the earlier value.
                                    if (order == 0 || order <= 0) {
                                        continue;
                                    }
                                }
                                found = value;
                                result = found;
                            }
                        }
                        if (result == null) {
                            return BooleanValue.NONE;
                        }
                        ValueWrapper trueValue = BooleanValue.TRUE;
                        return new ValueWrapper(found);
                    }
                    outcome = EmptyValue.INSTANCE;
                } catch (Exception e) {
                    outcome = EmptyValue.INSTANCE;
                }
                return outcome;
            }
            case 6: {
                EvalContext context = (EvalContext) obj;
                BooleanValue left = (BooleanValue) ((Operation) operands.get(0)).invoke(context);
                BooleanValue outcome;
                if (left.isError()) {
                    outcome = EmptyValue.INSTANCE;
                } else {
                    ValueProto leftValue = left.value();
                    BooleanValue right = (BooleanValue) ((Operation) operands.get(1)).invoke(context);
                    if (right.isError()) {
                        outcome = EmptyValue.INSTANCE;
                    } else {
                        ValueProto rightValue = right.value();
                        int leftType = leftValue != null ? leftValue.getType() : 0;
                        // Values are classified through TextKindMap. A present left value must
                        // also have type 6, the only type whose string is read here, or the result
                        // is EmptyValue.
                        int leftKind = leftType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(leftType)];
                        if (leftKind != -1 && leftKind != 1) {
                            if (leftType != 6) {
                                outcome = EmptyValue.INSTANCE;
                            } else {
                                int rightType = rightValue != null ? rightValue.getType() : 0;
                                int rightKind = rightType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(rightType)];
                                if (rightKind != -1 && rightKind != 1) {
                                    if (rightType != 6) {
                                        outcome = EmptyValue.INSTANCE;
                                    } else {
                                        // Exceptions from reading the strings or running the test
                                        // become EmptyValue.
                                        try {
                                            String leftText = leftValue.getString();
                                            String rightText = rightValue.getString();
                                            ValueWrapper trueValue = BooleanValue.TRUE;
                                            outcome = MultiHelper.ofBoolean(TextContains.contains(leftText, rightText, false));
                                        } catch (Exception e) {
                                            outcome = EmptyValue.INSTANCE;
                                        }
                                    }
                                } else {
                                    outcome = BooleanValue.NONE;
                                }
                            }
                        } else {
                            // An absent left value gives NONE without checking the right value's
                            // type, even though the right operand has already run.
                            outcome = BooleanValue.NONE;
                        }
                    }
                }
                return outcome;
            }
            case 7: {
                // Same classification and outcomes as opcode 6. Only the final test,
                // TextAffixes.startsWith, differs.
                EvalContext context = (EvalContext) obj;
                BooleanValue left = (BooleanValue) ((Operation) operands.get(0)).invoke(context);
                BooleanValue outcome;
                if (left.isError()) {
                    outcome = EmptyValue.INSTANCE;
                } else {
                    ValueProto leftValue = left.value();
                    BooleanValue right = (BooleanValue) ((Operation) operands.get(1)).invoke(context);
                    if (right.isError()) {
                        outcome = EmptyValue.INSTANCE;
                    } else {
                        ValueProto rightValue = right.value();
                        int leftType = leftValue != null ? leftValue.getType() : 0;
                        int leftKind = leftType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(leftType)];
                        if (leftKind != -1 && leftKind != 1) {
                            if (leftType != 6) {
                                outcome = EmptyValue.INSTANCE;
                            } else {
                                int rightType = rightValue != null ? rightValue.getType() : 0;
                                int rightKind = rightType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(rightType)];
                                if (rightKind != -1 && rightKind != 1) {
                                    if (rightType != 6) {
                                        outcome = EmptyValue.INSTANCE;
                                    } else {
                                        try {
                                            String leftText = leftValue.getString();
                                            String rightText = rightValue.getString();
                                            ValueWrapper trueValue = BooleanValue.TRUE;
                                            outcome = MultiHelper.ofBoolean(TextAffixes.startsWith(leftText, rightText, false));
                                        } catch (Exception e) {
                                            outcome = EmptyValue.INSTANCE;
                                        }
                                    }
                                } else {
                                    outcome = BooleanValue.NONE;
                                }
                            }
                        } else {
                            outcome = BooleanValue.NONE;
                        }
                    }
                }
                return outcome;
            }
            case 8: {
                // Same classification and outcomes as opcode 6. Only the final test,
                // TextAffixes.endsWith, differs.
                EvalContext context = (EvalContext) obj;
                BooleanValue left = (BooleanValue) ((Operation) operands.get(0)).invoke(context);
                BooleanValue outcome;
                if (left.isError()) {
                    outcome = EmptyValue.INSTANCE;
                } else {
                    ValueProto leftValue = left.value();
                    BooleanValue right = (BooleanValue) ((Operation) operands.get(1)).invoke(context);
                    if (right.isError()) {
                        outcome = EmptyValue.INSTANCE;
                    } else {
                        ValueProto rightValue = right.value();
                        int leftType = leftValue != null ? leftValue.getType() : 0;
                        int leftKind = leftType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(leftType)];
                        if (leftKind != -1 && leftKind != 1) {
                            if (leftType != 6) {
                                outcome = EmptyValue.INSTANCE;
                            } else {
                                int rightType = rightValue != null ? rightValue.getType() : 0;
                                int rightKind = rightType == 0 ? -1 : TextKindMap.ordinals[IntEnums.ordinal(rightType)];
                                if (rightKind != -1 && rightKind != 1) {
                                    if (rightType != 6) {
                                        outcome = EmptyValue.INSTANCE;
                                    } else {
                                        try {
                                            String leftText = leftValue.getString();
                                            String rightText = rightValue.getString();
                                            ValueWrapper trueValue = BooleanValue.TRUE;
                                            outcome = MultiHelper.ofBoolean(TextAffixes.endsWith(leftText, rightText, false));
                                        } catch (Exception e) {
                                            outcome = EmptyValue.INSTANCE;
                                        }
                                    }
                                } else {
                                    outcome = BooleanValue.NONE;
                                }
                            }
                        } else {
                            outcome = BooleanValue.NONE;
                        }
                    }
                }
                return outcome;
            }
            default: {
                // Joins the texts of all operands in order: "ab" and "c" give "abc", and no
                // operands give an empty text.
                EvalContext context = (EvalContext) obj;
                ArrayList parts = new ArrayList(operands.size());
                boolean hasNone = false;
                BooleanValue outcome;
                for (Operation operation : (List<Operation>) operands) {
                    BooleanValue current = (BooleanValue) operation.invoke(context);
                    if (current.isError()) {
                        outcome = EmptyValue.INSTANCE;
                        return outcome;
                    }
                    ValueProto value = current.value();
                    int type = value != null ? value.getType() : 0;
                    int kind = type == 0 ? -1 : ConcatKindMap.ordinals[IntEnums.ordinal(type)];
                    // An absent value sets hasNone but the loop keeps going, so a later error or
                    // non-text operand still returns EmptyValue before NONE.
                    if (kind == -1 || kind == 1) {
                        hasNone = true;
                        continue;
                    }
                    // A present value of any type other than 6 makes the whole result EmptyValue.
                    if (type != 6) {
                        outcome = EmptyValue.INSTANCE;
                        return outcome;
                    }
                    ValueProto text = current.value();
                    parts.add(text.getString());
                }
                if (hasNone) {
                    outcome = BooleanValue.NONE;
                } else {
                    try {
                        ValueWrapper trueValue = BooleanValue.TRUE;
                        StringBuilder sb = new StringBuilder();
                        int size = parts.size();
                        while (index < size) {
                            Object part = parts.get(index);
                            index++;
                            sb.append((String) part);
                        }
                        String string = sb.toString();
                        outcome = new ValueWrapper(ValueFactory.ofString(string));
                    } catch (Exception e) {
                        outcome = EmptyValue.INSTANCE;
                    }
                }
                return outcome;
            }
        }
    }

    /**
     * The opcode selects the case in invoke. Operands must hold at least two entries for the
     * binary opcodes 0, 1 and 6 to 8.
     */
    public ExpressionEvaluator(List list, byte opcode) {
        this.opcode = opcode;
        this.operands = list;
    }
}
