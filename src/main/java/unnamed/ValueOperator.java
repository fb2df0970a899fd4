/*
 * Applies one unary operation to the value produced by a source Operation and returns the outcome
 * as an evaluation result; a byte opcode chooses the operation. Most opcodes follow the same path.
 * They invoke the source, turn an error result into ErrorResult.INSTANCE, read the proto and its
 * kind number, and return EvalResult.NULL when the kind is 0 or maps to -1 or 1. They then branch
 * on the kind to do arithmetic, string, byte, list, duration or timestamp work. Opcodes 19 to 22
 * delegate to private helpers built the same way, opcode 8 builds a LazyNode instead of
 * evaluating, and opcode 11 passes a scaled number to the source. An instance holds only its two
 * final fields, so one operator can be invoked again and again.
 */
package unnamed;

import android.icu.lang.UCharacter;

import java.util.List;
import java.util.Locale;

/**
 * Each instance is an Operation node whose invoke reads the opcode on every call, so this one
 * class serves every operation in its switch; opcodes outside 0 to 22, including negative byte
 * values, run the duration-seconds default branch.
 */
public final class ValueOperator implements Operation {

    /**
     * Selects the switch branch in invoke; values 0 to 22 have their own cases and every other
     * byte runs the default branch.
     */
    public final byte opcode;
    /**
     * Supplies the operand. Most opcodes invoke it with the same ValueInput that invoke received.
     * Opcode 11 invokes it with a Long, and opcode 8 hands it to LazyNode without running it.
     */
    public final Operation source;

    /**
     * Arguments arrive as (source, opcode), the reverse of the field order; nothing is validated
     * here, so a null source is not rejected at construction.
     */
    public ValueOperator(Operation source, byte opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    // Epoch milliseconds to a timestamp; accepted range is 0001-01-01 to 9999-12-31.
    private final Object millisToTimestamp(Object inputs) {
        // The cast needs a ValueInput; any other argument throws ClassCastException before the try
        // block, so that exception leaves this method instead of becoming ErrorResult.
        ValueInput input = (ValueInput) inputs;
        Operation source = this.source;
        EvalResult output;
        try {
            // An exception from the source, or a return value that is not an EvalResult, is caught
            // by the outer handler and reported as ErrorResult.INSTANCE.
            EvalResult result = (EvalResult) source.invoke(input);
            // isError is checked before getProto, so an error result never reaches the kind
            // lookup.
            if (result.isError()) {
                output = ErrorResult.INSTANCE;
            } else {
                // A null proto gets kind 0, which the next step maps to -1, so it yields
                // EvalResult.NULL rather than an error.
                ValueProto value = result.getProto();
                int kind;
                if (value != null) {
                    kind = value.getKindNumber();
                } else {
                    kind = 0;
                }
                int mapped;
                if (kind == 0) {
                    mapped = -1;
                } else {
                    // EnumOrdinals turns the kind number into an index into
                    // KindMappings.ORDINAL_MAP; the only mapped values singled out are -1 and 1,
                    // and both return NULL.
                    mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                }
                if (mapped != -1 && mapped != 1) {
                    // Only kind 3, read through getInt64, is converted; every other non-null kind
                    // returns ErrorResult.
                    if (kind == 3) {
                        try {
                            long v = value.getInt64();
                            // Both bounds are inclusive and are checked before any division, so
                            // the seconds handed on always fall inside the accepted span.
                            if (v >= -62135596800000L && v <= 253402300799999L) {
                                // floorDiv and floorMod round toward negative infinity, so
                                // negative inputs borrow from the seconds and the fractional part
                                // stays non-negative. For example, -1500 ms gives seconds -2 and
                                // floorMod 500, so nanos 500,000,000; plain / and % would give -1
                                // and -500.
                                long seconds = Math.floorDiv(v, 1000L);
                                // fromIntLong takes the nanos first and the seconds second;
                                // floorMod returns at most 999, and 999 times 1,000,000 still fits
                                // in an int.
                                output = MultiHelper.fromIntLong((int) Math.floorMod(v, 1000L) * 1000000, seconds);
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } catch (Exception e) {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = ErrorResult.INSTANCE;
                    }
                } else {
                    output = EvalResult.NULL;
                }
            }
        } catch (Exception e2) {
            output = ErrorResult.INSTANCE;
        }
        return output;
    }

    // Epoch seconds to a timestamp; accepted range is 0001-01-01 to 9999-12-31.
    private final Object secondsToTimestamp(Object inputs) {
        ValueInput input = (ValueInput) inputs;
        Operation source = this.source;
        EvalResult output;
        try {
            EvalResult result = (EvalResult) source.invoke(input);
            if (result.isError()) {
                output = ErrorResult.INSTANCE;
            } else {
                ValueProto value = result.getProto();
                int kind;
                if (value != null) {
                    kind = value.getKindNumber();
                } else {
                    kind = 0;
                }
                int mapped;
                if (kind == 0) {
                    mapped = -1;
                } else {
                    mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                }
                if (mapped != -1 && mapped != 1) {
                    if (kind == 3) {
                        try {
                            long v = value.getInt64();
                            // The range is inclusive and in whole seconds; the value passes
                            // straight through as the seconds with zero nanos, so no floor
                            // arithmetic is needed.
                            if (v >= -62135596800L && v <= 253402300799L) {
                                // For example, 86400 gives nanos 0 and seconds 86400, while a
                                // value one past either bound returns ErrorResult.
                                output = MultiHelper.fromIntLong(0, v);
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } catch (Exception e) {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = ErrorResult.INSTANCE;
                    }
                } else {
                    output = EvalResult.NULL;
                }
            }
        } catch (Exception e2) {
            output = ErrorResult.INSTANCE;
        }
        return output;
    }

    /**
     * Converts a duration proto of kind 5 into a total count of microseconds as a long, with the
     * same NULL and error rules as the timestamp helpers; nanos below a whole microsecond are
     * dropped by integer division toward zero.
     */
    private final Object durationToMicros(Object inputs) {
        ValueInput input = (ValueInput) inputs;
        Operation source = this.source;
        EvalResult output;
        try {
            EvalResult result = (EvalResult) source.invoke(input);
            if (result.isError()) {
                output = ErrorResult.INSTANCE;
            } else {
                ValueProto value = result.getProto();
                int kind;
                if (value != null) {
                    kind = value.getKindNumber();
                } else {
                    kind = 0;
                }
                int mapped;
                if (kind == 0) {
                    mapped = -1;
                } else {
                    mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                }
                if (mapped != -1 && mapped != 1) {
                    // Only kind 5, read through getDuration, is converted; other non-null kinds
                    // return ErrorResult.
                    if (kind == 5) {
                        try {
                            DurationProto duration = value.getDuration();
                            long seconds = duration.getSeconds();
                            // isValidDuration takes nanos first and seconds second; a rejected
                            // pair returns ErrorResult before any arithmetic runs.
                            if (!DurationUtil.isValidDuration(duration.getNanos(), seconds)) {
                                output = ErrorResult.INSTANCE;
                            } else {
                                // Both branches compute seconds * 1,000,000 + nanos / 1000. Below
                                // -9,223,372,036,854 seconds, the product alone would go past
                                // Long.MIN_VALUE. That branch therefore multiplies seconds + 1 and
                                // subtracts 1,000,000 from the micro part, which gives the same
                                // sum. For example, seconds -3 and nanos -250,000 take the direct
                                // branch: -3,000,000 + -250 = -3,000,250. An exception from
                                // CheckedMath is caught and returned as ErrorResult.
                                output = MultiHelper.fromLong(duration.getSeconds() < -9223372036854L
                                        ? CheckedMath.addExact(CheckedMath.multiplyExact(duration.getSeconds() + 1L, 1000000L), duration.getNanos() / 1000L - 1000000L)
                                        : CheckedMath.addExact(CheckedMath.multiplyExact(duration.getSeconds(), 1000000L), duration.getNanos() / 1000L));
                            }
                        } catch (Exception e) {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = ErrorResult.INSTANCE;
                    }
                } else {
                    output = EvalResult.NULL;
                }
            }
        } catch (Exception e2) {
            output = ErrorResult.INSTANCE;
        }
        return output;
    }

    /**
     * Converts a duration proto of kind 5 into whole milliseconds as a long, with the same
     * validation and NULL or error rules as durationToMicros.
     */
    private final Object durationToMillis(Object inputs) {
        ValueInput input = (ValueInput) inputs;
        Operation source = this.source;
        EvalResult output;
        try {
            EvalResult result = (EvalResult) source.invoke(input);
            if (result.isError()) {
                output = ErrorResult.INSTANCE;
            } else {
                ValueProto value = result.getProto();
                int kind;
                if (value != null) {
                    kind = value.getKindNumber();
                } else {
                    kind = 0;
                }
                int mapped;
                if (kind == 0) {
                    mapped = -1;
                } else {
                    mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                }
                if (mapped != -1 && mapped != 1) {
                    if (kind == 5) {
                        try {
                            DurationProto duration = value.getDuration();
                            long seconds = duration.getSeconds();
                            if (!DurationUtil.isValidDuration(duration.getNanos(), seconds)) {
                                output = ErrorResult.INSTANCE;
                            } else {
                                // Negative seconds with positive nanos take the first branch,
                                // which multiplies seconds + 1 and subtracts 1000 from the
                                // millisecond part; this equals seconds * 1000 + nanos /
                                // 1,000,000. For example, seconds -2 and nanos 500,000,000 give
                                // -1000 + 500 - 1000 = -1500. Every other sign mix uses the direct
                                // formula, so seconds 1 and nanos 999,999,999 give 1999, with the
                                // sub-millisecond rest truncated.
                                output = MultiHelper.fromLong(duration.getSeconds() < 0L && duration.getNanos() > 0
                                        ? CheckedMath.addExact(CheckedMath.multiplyExact(duration.getSeconds() + 1L, 1000L), duration.getNanos() / 1000000L - 1000L)
                                        : CheckedMath.addExact(CheckedMath.multiplyExact(duration.getSeconds(), 1000L), duration.getNanos() / 1000000L));
                            }
                        } catch (Exception e) {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = ErrorResult.INSTANCE;
                    }
                } else {
                    output = EvalResult.NULL;
                }
            }
        } catch (Exception e2) {
            output = ErrorResult.INSTANCE;
        }
        return output;
    }

    /**
     * Dispatches on the opcode. Opcodes 0 to 3, 9, 10 and 12 invoke the source outside any try
     * block, so an exception from the source escapes invoke. The other ValueInput branches catch
     * such an exception and return ErrorResult.INSTANCE. In every branch, a failed cast of the
     * argument escapes as well.
     */
    @Override
    public final Object invoke(Object inputs) {
        byte b = this.opcode;
        switch (b) {
            // Square root: integer and double operands are both widened to double before
            // Math.sqrt, so the result is always a double.
            case 0: {
                ValueInput input = (ValueInput) inputs;
                EvalResult result = (EvalResult) this.source.invoke(input);
                EvalResult output;
                if (result.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value = result.getProto();
                    int kind = 0;
                    if (value != null) {
                        kind = value.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        // The numeric opcodes look the kind up in NumericKindMappings rather than
                        // KindMappings; as elsewhere, only -1 and 1 lead to NULL.
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                // The long is widened to double, which is exact only up to 2^53 in
                                // magnitude; negatives return ErrorResult before sqrt, so 16 gives
                                // 4.0 and -1 gives an error.
                                double v = value.getInt64();
                                if (v < 0.0) {
                                    output = ErrorResult.INSTANCE;
                                } else {
                                    output = MultiHelper.fromDouble(Math.sqrt(v));
                                }
                            } catch (Exception e) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v2 = value.getDouble();
                                // NaN fails the v2 < 0.0 test and reaches Math.sqrt, which returns
                                // NaN; -0.0 also passes, and its square root is -0.0.
                                if (v2 < 0.0) {
                                    output = ErrorResult.INSTANCE;
                                } else {
                                    output = MultiHelper.fromDouble(Math.sqrt(v2));
                                }
                            } catch (Exception e2) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Ceiling: integer operands are already whole, so they come back unchanged as longs,
            // while doubles go through Math.ceil and stay doubles; for example, -1.5 gives -1.0.
            case 1: {
                ValueInput input2 = (ValueInput) inputs;
                EvalResult result2 = (EvalResult) this.source.invoke(input2);
                EvalResult output;
                if (result2.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value2 = result2.getProto();
                    int kind = 0;
                    if (value2 != null) {
                        kind = value2.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                // fromLong wraps the integer as it is, so 7 stays the integer 7
                                // rather than becoming 7.0.
                                long v = value2.getInt64();
                                output = MultiHelper.fromLong(v);
                            } catch (Exception e3) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v = value2.getDouble();
                                output = MultiHelper.fromDouble(Math.ceil(v));
                            } catch (Exception e4) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Floor, split like opcode 1: longs come back unchanged and doubles go through
            // Math.floor; for example, -1.5 gives -2.0.
            case 2: {
                ValueInput input3 = (ValueInput) inputs;
                EvalResult result3 = (EvalResult) this.source.invoke(input3);
                EvalResult output;
                if (result3.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value3 = result3.getProto();
                    int kind = 0;
                    if (value3 != null) {
                        kind = value3.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                long v = value3.getInt64();
                                output = MultiHelper.fromLong(v);
                            } catch (Exception e5) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v = value3.getDouble();
                                output = MultiHelper.fromDouble(Math.floor(v));
                            } catch (Exception e6) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Rounding: longs come back unchanged, and only doubles are rounded by the manual
            // steps below.
            case 3: {
                ValueInput input4 = (ValueInput) inputs;
                EvalResult result4 = (EvalResult) this.source.invoke(input4);
                EvalResult output;
                if (result4.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value4 = result4.getProto();
                    int kind = 0;
                    if (value4 != null) {
                        kind = value4.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                long v = value4.getInt64();
                                output = MultiHelper.fromLong(v);
                            } catch (Exception e7) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v3 = value4.getDouble();
                                // Rounds halves away from zero; infinities and NaN pass through unchanged.
                                if (!Double.isInfinite(v3) && !Double.isNaN(v3)) {
                                    // t keeps the sign of v3, because % on doubles takes the sign
                                    // of the dividend, so d is v3 truncated toward zero. For
                                    // example, 2.5 gives t 0.5, d 2.0 and a result of 3.0. -2.5
                                    // gives t -0.5, d -2.0 and a result of -3.0, and 2.4 gives
                                    // 2.0.
                                    double t = v3 % 1.0;
                                    double d = v3 - t;
                                    if (Math.abs(t) >= 0.5) {
                                        // The added unit follows the sign of v3, so a fraction of
                                        // a half or more moves the value one whole step further
                                        // from zero.
                                        v3 = (v3 < 0.0 ? -1 : 1) + d;
                                    } else {
                                        v3 = d;
                                    }
                                }
                                output = MultiHelper.fromDouble(v3);
                            } catch (Exception e8) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Size of a list. Unlike the other ValueInput branches, this one does not call isError
            // first; it reads the proto directly and returns NULL when the proto is null.
            // Otherwise KindMappings decides: 1 gives NULL, 2 gives the element count as an int64
            // value, and anything else, including kind 0, gives ErrorResult.
            case 4: {
                ValueInput input5 = (ValueInput) inputs;
                Operation source = this.source;
                EvalResult output;
                try {
                    ValueProto value5 = ((EvalResult) source.invoke(input5)).getProto();
                    if (value5 == null) {
                        output = EvalResult.NULL;
                    } else {
                        int kind = value5.getKindNumber();
                        int mapped = -1;
                        if (kind != 0) {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != 1) {
                            if (mapped != 2) {
                                output = ErrorResult.INSTANCE;
                            } else {
                                List list = value5.getListValue().getValuesList();
                                // The int size widens to long for setInt64, so an empty list
                                // yields 0.
                                long size = list.size();
                                ValueProtoBuilder builder = ValueProto.newBuilder();
                                builder.setInt64(size);
                                ValueProto built = (ValueProto) builder.build();
                                // The built proto goes straight into a ValueWrapper instead of
                                // through MultiHelper, as the other count branches also do.
                                output = new ValueWrapper(built);
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e10) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Logical NOT: only kind 2, read with getBool, is accepted, and the negated flag comes
            // back through MultiHelper.fromBoolean; other non-null kinds return ErrorResult.
            case 5: {
                ValueInput input6 = (ValueInput) inputs;
                Operation source2 = this.source;
                EvalResult output;
                try {
                    EvalResult result5 = (EvalResult) source2.invoke(input6);
                    if (result5.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value6 = result5.getProto();
                        int kind = 0;
                        if (value6 != null) {
                            kind = value6.getKindNumber();
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            if (kind == 2) {
                                try {
                                    boolean flag = value6.getBool();
                                    output = MultiHelper.fromBoolean(!flag);
                                } catch (Exception e11) {
                                    output = ErrorResult.INSTANCE;
                                }
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e12) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Error test: this branch never reads the proto. It returns true exactly when the
            // source result reports isError, so an error becomes an ordinary boolean value. Only
            // an exception from invoke itself yields ErrorResult.
            case 6: {
                ValueInput input7 = (ValueInput) inputs;
                Operation source3 = this.source;
                EvalResult output;
                try {
                    EvalResult result6 = (EvalResult) source3.invoke(input7);
                    output = MultiHelper.fromBoolean(result6.isError());
                } catch (Exception e13) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            case 7: {
                ValueInput input8 = (ValueInput) inputs;
                Operation source4 = this.source;
                EvalResult output;
                try {
                    // The cast is inside the try, so a source that returns something other than an
                    // EvalResult also ends as ErrorResult.
                    output = (EvalResult) source4.invoke(input8);
                    // Errors propagate; a missing value is false, a present one true.
                    if (!RuntimeChecks.areEqual(output, ErrorResult.INSTANCE)) {
                        if (RuntimeChecks.areEqual(output, MissingResult.INSTANCE)) {
                            output = EvalResult.FALSE;
                        } else {
                            // A result that is not the error instance, not the missing instance
                            // and not a ValueWrapper throws OperatorException, which the catch
                            // below turns into ErrorResult.INSTANCE.
                            if (!(output instanceof ValueWrapper)) {
                                throw new OperatorException((byte) 5);
                            }
                            output = EvalResult.TRUE;
                        }
                    }
                } catch (Exception e14) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Builds a deferred node instead of evaluating. The argument is a NodeContext, not a
            // ValueInput, and the source is stored in the LazyNode without being invoked here.
            case 8: {
                NodeContext context = (NodeContext) inputs;
                long id;
                // The counter is read and advanced inside one synchronized block on NodeIds.LOCK,
                // so callers of this branch running at the same time do not read the same value,
                // and ids follow creation order.
                synchronized (NodeIds.LOCK) {
                    id = NodeIds.nextId++;
                }
                Operation source5 = this.source;
                return new LazyNode(id, context, source5);
            }
            // NaN test. Integer operands can never be NaN, so kind 3 returns FALSE once getInt64
            // succeeds, and doubles answer Double.isNaN.
            case 9: {
                ValueInput input10 = (ValueInput) inputs;
                EvalResult result7 = (EvalResult) this.source.invoke(input10);
                EvalResult output;
                if (result7.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value7 = result7.getProto();
                    int kind = 0;
                    if (value7 != null) {
                        kind = value7.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                value7.getInt64();
                                output = EvalResult.FALSE;
                            } catch (Exception e15) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v = value7.getDouble();
                                output = MultiHelper.fromBoolean(Double.isNaN(v));
                            } catch (Exception e16) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Inverse of opcode 9: integers return TRUE, and doubles return true unless they are
            // NaN, so positive and negative infinity both count as true.
            case 10: {
                ValueInput input11 = (ValueInput) inputs;
                EvalResult result8 = (EvalResult) this.source.invoke(input11);
                EvalResult output;
                if (result8.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value8 = result8.getProto();
                    int kind = 0;
                    if (value8 != null) {
                        kind = value8.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 3) {
                            try {
                                value8.getInt64();
                                output = EvalResult.TRUE;
                            } catch (Exception e17) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 4) {
                            try {
                                double v = value8.getDouble();
                                output = MultiHelper.fromBoolean(!Double.isNaN(v));
                            } catch (Exception e18) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Unlike the other cases, the argument here is any Number rather than a ValueInput.
            // Its long value is divided by 1,000,000, and the quotient, boxed as a Long, goes to
            // the source, whose result is returned as it is.
            case 11: {
                long longValue = ((Number) inputs).longValue();
                // Integer division truncates toward zero, so 2,500,000 becomes 2 and -1,500,000
                // becomes -1, not -2; a double argument is first cut to a long by longValue.
                return this.source.invoke(longValue / 1000000L);
            }
            // Byte length. Kind 7 reports the ByteBlock size. Kind 6 reports the length of the
            // array produced by encoding the string with TextEncodings.UTF_8, not the string's
            // char count. Any other non-null kind returns ErrorResult.
            case 12: {
                ValueInput input12 = (ValueInput) inputs;
                EvalResult result9 = (EvalResult) this.source.invoke(input12);
                EvalResult output;
                if (result9.isError()) {
                    output = ErrorResult.INSTANCE;
                } else {
                    ValueProto value9 = result9.getProto();
                    int kind = 0;
                    if (value9 != null) {
                        kind = value9.getKindNumber();
                    }
                    int mapped;
                    if (kind == 0) {
                        mapped = -1;
                    } else {
                        mapped = NumericKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                    }
                    if (mapped != -1 && mapped != 1) {
                        if (kind == 7) {
                            try {
                                ByteBlock block = value9.getBytes();
                                long size = block.size();
                                ValueProtoBuilder builder = ValueProto.newBuilder();
                                builder.setInt64(size);
                                ValueProto built = (ValueProto) builder.build();
                                output = new ValueWrapper(built);
                            } catch (Exception e20) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else if (kind == 6) {
                            try {
                                String str = value9.getString();
                                byte[] bytes = str.getBytes(TextEncodings.UTF_8);
                                long size = bytes.length;
                                ValueProtoBuilder builder = ValueProto.newBuilder();
                                builder.setInt64(size);
                                ValueProto built = (ValueProto) builder.build();
                                output = new ValueWrapper(built);
                            } catch (Exception e19) {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = ErrorResult.INSTANCE;
                        }
                    } else {
                        output = EvalResult.NULL;
                    }
                }
                return output;
            }
            // Character count in code points, for kind 6 only. codePointCount counts a surrogate
            // pair once, so a string of one ASCII letter and one character outside the Basic
            // Multilingual Plane has length 3 but a count of 2.
            case 13: {
                ValueInput input13 = (ValueInput) inputs;
                Operation source6 = this.source;
                EvalResult output;
                try {
                    EvalResult result10 = (EvalResult) source6.invoke(input13);
                    if (result10.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value10 = result10.getProto();
                        int kind;
                        if (value10 != null) {
                            kind = value10.getKindNumber();
                        } else {
                            kind = 0;
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            if (kind == 6) {
                                try {
                                    String str2 = value10.getString();
                                    long count = str2.codePointCount(0, str2.length());
                                    ValueProtoBuilder builder = ValueProto.newBuilder();
                                    builder.setInt64(count);
                                    ValueProto built = (ValueProto) builder.build();
                                    output = new ValueWrapper(built);
                                } catch (Exception e21) {
                                    output = ErrorResult.INSTANCE;
                                }
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e22) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Lower-casing for strings and byte strings. After the usual NULL check, the proto is
            // classified again with ContentKindMappings: 1 takes the string path, 2 the byte path,
            // and any other value gives ErrorResult.
            case 14: {
                ValueInput input14 = (ValueInput) inputs;
                Operation source7 = this.source;
                EvalResult output;
                try {
                    EvalResult result11 = (EvalResult) source7.invoke(input14);
                    if (result11.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value11 = result11.getProto();
                        int kind;
                        if (value11 != null) {
                            kind = value11.getKindNumber();
                        } else {
                            kind = 0;
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            // getProto is read a second time; it cannot be null here, since a null
                            // proto gets kind 0 and already returned NULL above.
                            ValueProto content = result11.getProto();
                            int contentKind = content.getKindNumber();
                            int contentMapped = -1;
                            if (contentKind != 0) {
                                contentMapped = ContentKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(contentKind)];
                            }
                            if (contentMapped != 1) {
                                if (contentMapped != 2) {
                                    output = ErrorResult.INSTANCE;
                                } else {
                                    // The array from toByteArray is changed in place and then
                                    // wrapped with ValueFactory.ofBytes. Each byte goes to
                                    // UCharacter as an int code point, so 'A' (65) becomes 'a'
                                    // (97), and bytes not reported as upper case are kept.
                                    byte[] bytes = content.getBytes().toByteArray();
                                    int length = bytes.length;
                                    for (int index = 0; index < length; index++) {
                                        bytes[index] = UCharacter.isUpperCase(bytes[index]) ? (byte) UCharacter.toLowerCase(bytes[index])
                                                : bytes[index];
                                    }
                                    ValueProto lowered = ValueFactory.ofBytes(bytes);
                                    output = new ValueWrapper(lowered);
                                }
                            } else {
                                String str3 = content.getString();
                                // Locale.ROOT keeps the mapping the same whatever the device's
                                // default locale is.
                                String lowerCase = str3.toLowerCase(Locale.ROOT);
                                ValueProto lowered = ValueFactory.ofString(lowerCase);
                                output = new ValueWrapper(lowered);
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e23) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Upper-casing, built exactly like opcode 14 with the case tests and mappings swapped,
            // including Locale.ROOT on the string path.
            case 15: {
                ValueInput input15 = (ValueInput) inputs;
                Operation source8 = this.source;
                EvalResult output;
                try {
                    EvalResult result12 = (EvalResult) source8.invoke(input15);
                    if (result12.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value12 = result12.getProto();
                        int kind;
                        if (value12 != null) {
                            kind = value12.getKindNumber();
                        } else {
                            kind = 0;
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            ValueProto content = result12.getProto();
                            int contentKind = content.getKindNumber();
                            int contentMapped = -1;
                            if (contentKind != 0) {
                                contentMapped = ContentKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(contentKind)];
                            }
                            if (contentMapped != 1) {
                                if (contentMapped != 2) {
                                    output = ErrorResult.INSTANCE;
                                } else {
                                    byte[] bytes = content.getBytes().toByteArray();
                                    int length = bytes.length;
                                    for (int index = 0; index < length; index++) {
                                        // Only bytes that UCharacter reports as lower case change,
                                        // so 'a' (97) becomes 'A' (65).
                                        bytes[index] = UCharacter.isLowerCase(bytes[index]) ? (byte) UCharacter.toUpperCase(bytes[index])
                                                : bytes[index];
                                    }
                                    ValueProto raised = ValueFactory.ofBytes(bytes);
                                    output = new ValueWrapper(raised);
                                }
                            } else {
                                String str4 = content.getString();
                                String upperCase = str4.toUpperCase(Locale.ROOT);
                                ValueProto raised = ValueFactory.ofString(upperCase);
                                output = new ValueWrapper(raised);
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e24) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Reversal of a string, byte string or list, chosen by ContentKindMappings: 1 is a
            // string, 2 is bytes, 3 is a list, and anything else gives ErrorResult.
            case 16: {
                ValueInput input16 = (ValueInput) inputs;
                Operation source9 = this.source;
                EvalResult output;
                try {
                    EvalResult result13 = (EvalResult) source9.invoke(input16);
                    if (result13.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value13 = result13.getProto();
                        int kind;
                        if (value13 != null) {
                            kind = value13.getKindNumber();
                        } else {
                            kind = 0;
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            ValueProto content = result13.getProto();
                            int contentKind = content.getKindNumber();
                            int contentMapped = -1;
                            if (contentKind != 0) {
                                contentMapped = ContentKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(contentKind)];
                            }
                            if (contentMapped != 1) {
                                if (contentMapped != 2) {
                                    if (contentMapped != 3) {
                                        output = ErrorResult.INSTANCE;
                                    } else {
                                        List list = content.getListValue().getValuesList();
                                        // The list path reverses the element list and rebuilds a
                                        // list value with ValueFactory.ofList, so an empty list
                                        // gives an empty list.
                                        ValueProto reversed = ValueFactory.ofList(CollectionHelpers.reversed(list));
                                        output = new ValueWrapper(reversed);
                                    }
                                } else {
                                    ByteBlock block = content.getBytes();
                                    // SequenceOps reverses the bytes into an array, which is then
                                    // copied into a LiteralByteBlock over its whole length.
                                    byte[] bytes = SequenceOps.reversedBytes(block);
                                    LiteralByteBlock reversedBlock = ByteBlock.copyFrom(bytes, 0, bytes.length);
                                    MessageBuilder builder = ValueProto.newBuilder();
                                    // copyOnWrite runs before the direct write to
                                    // builder.instance. This bytes path builds its proto that way
                                    // rather than through ValueFactory.ofBytes, which opcodes 14
                                    // and 15 use.
                                    builder.copyOnWrite();
                                    ((ValueProto) builder.instance).setBytes(reversedBlock);
                                    ValueProto reversed = (ValueProto) builder.build();
                                    output = new ValueWrapper(reversed);
                                }
                            } else {
                                String str5 = content.getString();
                                ValueProto reversed = ValueFactory.ofString(SequenceOps.reversedString(str5));
                                output = new ValueWrapper(reversed);
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e25) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Trimming of strings and byte strings. The two paths test whitespace differently: the
            // byte path applies Character.isWhitespace to each byte value, and the string path
            // applies CharFilter.WHITESPACE to each char.
            case 17: {
                ValueInput input17 = (ValueInput) inputs;
                Operation source10 = this.source;
                EvalResult output;
                try {
                    EvalResult result14 = (EvalResult) source10.invoke(input17);
                    if (result14.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value14 = result14.getProto();
                        int kind;
                        if (value14 != null) {
                            kind = value14.getKindNumber();
                        } else {
                            kind = 0;
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            ValueProto content = result14.getProto();
                            int contentKind = content.getKindNumber();
                            int contentMapped = -1;
                            if (contentKind != 0) {
                                contentMapped = ContentKindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(contentKind)];
                            }
                            if (contentMapped != 1) {
                                if (contentMapped != 2) {
                                    output = ErrorResult.INSTANCE;
                                } else {
                                    // Trim whitespace bytes from both ends.
                                    ByteBlock block = content.getBytes();
                                    int start = 0;
                                    // start stops at the first byte that is not whitespace, or at
                                    // size when every byte is whitespace; the backward scan for
                                    // end never goes below start.
                                    for (; start < block.size() && Character.isWhitespace(block.byteAt(start)); start++) {}
                                    int end;
                                    for (end = block.size() - 1; end >= start && Character.isWhitespace(block.byteAt(end)); end--) {}
                                    // Empty or all-whitespace input leaves start greater than end;
                                    // for example, size 0 gives start 0 and end -1, so
                                    // ByteBlock.EMPTY supplies the result.
                                    if (start > end) {
                                        byte[] bytes = ByteBlock.EMPTY.toByteArray();
                                        ValueProto trimmed = ValueFactory.ofBytes(bytes);
                                        output = new ValueWrapper(trimmed);
                                    } else {
                                        // substring takes an exclusive end, hence end + 1; for the
                                        // bytes of "  ab ", start is 2 and end is 3, which gives
                                        // "ab".
                                        byte[] bytes = block.substring(start, end + 1).toByteArray();
                                        ValueProto trimmed = ValueFactory.ofBytes(bytes);
                                        output = new ValueWrapper(trimmed);
                                    }
                                }
                            } else {
                                // Trim characters matched by the whitespace filter from both ends.
                                CharFilter whitespace = CharFilter.WHITESPACE;
                                String str6 = content.getString();
                                int length = str6.length();
                                int first = 0;
                                for (; first < length && whitespace.matches(str6.charAt(first)); first++) {}
                                int last;
                                // The backward scan stops at first. An all-whitespace string
                                // therefore leaves first equal to length and last at length - 1,
                                // which yields an empty substring, and an empty string gives first
                                // 0 and last -1, which also yields an empty substring.
                                for (last = length - 1; last > first && whitespace.matches(str6.charAt(last)); last--) {}
                                // subSequence takes an exclusive end, hence last + 1; for "  ab ",
                                // first is 2 and last is 3, so "ab" results.
                                String trimmedText = str6.subSequence(first, last + 1).toString();
                                ValueProto trimmed = ValueFactory.ofString(trimmedText);
                                output = new ValueWrapper(trimmed);
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e26) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Only kind 3 is accepted, with the lookup in KindMappings, as in the timestamp
            // helpers used by opcodes 19 and 20.
            case 18: {
                ValueInput input18 = (ValueInput) inputs;
                Operation source11 = this.source;
                EvalResult output;
                try {
                    EvalResult result15 = (EvalResult) source11.invoke(input18);
                    if (result15.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value15 = result15.getProto();
                        int kind = 0;
                        if (value15 != null) {
                            kind = value15.getKindNumber();
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            if (kind == 3) {
                                // Epoch microseconds to a timestamp; accepted range is 0001-01-01 to 9999-12-31.
                                try {
                                    long v4 = value15.getInt64();
                                    if (v4 >= -62135596800000000L && v4 <= 253402300799999999L) {
                                        // floorDiv and floorMod keep the sub-second part
                                        // non-negative: -1 µs gives seconds -1 and floorMod
                                        // 999,999, so nanos 999,999,000.
                                        long seconds = Math.floorDiv(v4, 1000000L);
                                        // floorMod is at most 999,999, so multiplying by 1000
                                        // stays below the int limit before fromIntLong receives
                                        // nanos then seconds.
                                        output = MultiHelper.fromIntLong((int) Math.floorMod(v4, 1000000L) * 1000, seconds);
                                    } else {
                                        output = ErrorResult.INSTANCE;
                                    }
                                } catch (Exception e27) {
                                    output = ErrorResult.INSTANCE;
                                }
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e28) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
            // Opcodes 19 to 22 go to the private helpers above, which keep the same NULL and
            // ErrorResult rules as the inline cases.
            case 19:
                return millisToTimestamp(inputs);
            case 20:
                return secondsToTimestamp(inputs);
            case 21:
                return durationToMicros(inputs);
            case 22:
                return durationToMillis(inputs);
            // Every other opcode, including negative bytes, returns the whole-second part of a
            // kind 5 duration as a long. This happens after isValidDuration and a second check
            // that nanos lie in 0 to 999,999,999.
            default: {
                ValueInput input19 = (ValueInput) inputs;
                Operation source12 = this.source;
                EvalResult output;
                try {
                    EvalResult result16 = (EvalResult) source12.invoke(input19);
                    if (result16.isError()) {
                        output = ErrorResult.INSTANCE;
                    } else {
                        ValueProto value16 = result16.getProto();
                        int kind = 0;
                        if (value16 != null) {
                            kind = value16.getKindNumber();
                        }
                        int mapped;
                        if (kind == 0) {
                            mapped = -1;
                        } else {
                            mapped = KindMappings.ORDINAL_MAP[EnumOrdinals.ordinal(kind)];
                        }
                        if (mapped != -1 && mapped != 1) {
                            if (kind == 5) {
                                try {
                                    DurationProto duration2 = value16.getDuration();
                                    long seconds = duration2.getSeconds();
                                    if (!DurationUtil.isValidDuration(duration2.getNanos(), seconds)) {
                                        output = ErrorResult.INSTANCE;
                                    } else {
                                        // Negative nanos return ErrorResult at this point,
                                        // whatever isValidDuration decided; seconds 3 with nanos
                                        // 999,999,999 returns 3, dropping the fraction.
                                        long nanos = duration2.getNanos();
                                        if (0L <= nanos && nanos < 1000000000L) {
                                            output = MultiHelper.fromLong(duration2.getSeconds());
                                        } else {
                                            output = ErrorResult.INSTANCE;
                                        }
                                    }
                                } catch (Exception e29) {
                                    output = ErrorResult.INSTANCE;
                                }
                            } else {
                                output = ErrorResult.INSTANCE;
                            }
                        } else {
                            output = EvalResult.NULL;
                        }
                    }
                } catch (Exception e30) {
                    output = ErrorResult.INSTANCE;
                }
                return output;
            }
        }
    }
}
