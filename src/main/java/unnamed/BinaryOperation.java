/*
 * Evaluates a two-operand expression node: the kind byte picks the operation (arithmetic, equality
 * and ordering, list membership, map lookup, regex and string tests), and invoke dispatches on it
 * either inline or through a private helper. Nearly every branch evaluates the left operand and
 * then the right against the same EvalContext, and stops with EmptyValue.INSTANCE as soon as
 * either reports an error. It then unwraps both ValueProto results: a missing value generally
 * yields BooleanValue.NULL, a value of the wrong kind or a caught exception yields
 * EmptyValue.INSTANCE, and other answers are wrapped through MultiHelper. Kind 0x0f differs: it
 * evaluates nothing and packages both operands with an EvalScope and a fresh id.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Immutable node: all three fields are final and are set once in the constructor, so one instance
 * can be invoked repeatedly with different contexts.
 */
public final class BinaryOperation implements Operation {

	/**
	 * Selects the branch in invoke; 0x00 to 0x14 each have their own case, and every other byte
	 * value, negatives included, falls to the default converted-pattern match.
	 */
	public final byte kind;
	/**
	 * Evaluated first in every branch that evaluates operands; when its result reports an error,
	 * the right operand is never invoked.
	 */
	public final Operation leftOperand;
	public final Operation rightOperand;

	/**
	 * Operands come first and kind last, unlike the field order; swapping the two operands changes
	 * the result for the ordered, membership, lookup and text operations.
	 */
	public BinaryOperation(final Operation $leftOperand, final Operation $rightOperand, final byte $kind) {
		kind = $kind;
		leftOperand = $leftOperand;
		rightOperand = $rightOperand;
	}

	/**
	 * Handles kind 0x05: each operand is classified as a LongNumber, a DoubleNumber or missing,
	 * long minus long stays a long after a sign-based overflow check, and a double on either side
	 * makes the result a double, e.g. 5 - 2.5 gives 2.5.
	 */
	private final Object subtract(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		// This cast sits before the try block, so a ClassCastException raised here propagates to
		// the caller rather than becoming EmptyValue.
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			// A null ValueProto is treated like kind 0, and both become case -1 without consulting
			// the mapping table.
			final int leftKind = left != null ? left.getKindCase() : 0;
			final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
			Object leftNumber = null;
			// Cases -1 and 1 leave leftNumber null, which later yields BooleanValue.NULL; case 5
			// reads a long, case 6 a double, and any other mapped case makes the whole subtraction
			// EmptyValue.
			if (leftCase != -1 && leftCase != 1) {
				if (leftCase == 5) {
					leftNumber = new LongNumber(left.getLongValue());
				} else if (leftCase == 6) {
					leftNumber = new DoubleNumber(left.getDoubleValue());
				} else {
					return EmptyValue.INSTANCE;
				}
			}
			final int rightKind = right != null ? right.getKindCase() : 0;
			final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
			Object rightNumber = null;
			if (rightCase != -1 && rightCase != 1) {
				if (rightCase == 5) {
					rightNumber = new LongNumber(right.getLongValue());
				} else if (rightCase == 6) {
					rightNumber = new DoubleNumber(right.getDoubleValue());
				} else {
					return EmptyValue.INSTANCE;
				}
			}
			// Missing operands are checked only after both sides are classified, so a missing left
			// with a non-numeric right still returns EmptyValue from the right-hand check, not
			// NULL.
			if (leftNumber == null || rightNumber == null) {
				return BooleanValue.NULL;
			}
			if (leftNumber instanceof LongNumber) {
				if (rightNumber instanceof LongNumber) {
					final long minuend = ((LongNumber) leftNumber).value;
					final long subtrahend = ((LongNumber) rightNumber).value;
					// Java long subtraction wraps silently, so the check below inspects signs.
					// Example: Long.MIN_VALUE - 1 has operands of opposite sign and wraps to
					// Long.MAX_VALUE, whose sign differs from the minuend, so both terms are
					// false; 5 - 3 has same-sign operands, so the first term is already true.
					final long difference = minuend - subtrahend;
					// overflow only when the operands differ in sign and the result's sign differs from the minuend's
					OverflowChecks.checkNoOverflow(((minuend ^ subtrahend) >= 0L) | ((minuend ^ difference) >= 0L),
							"checkedSubtract", minuend, subtrahend);
					return MultiHelper.ofLong(difference);
				}
				if (!(rightNumber instanceof DoubleNumber)) {
					throw new EvaluationException((byte) 5);
				}
				// A long mixed with a double is widened to double, so very large longs can lose
				// precision; 2^53 + 1 becomes 2^53 before the subtraction.
				return MultiHelper.ofDouble(((LongNumber) leftNumber).value - ((DoubleNumber) rightNumber).value);
			}
			if (!(leftNumber instanceof DoubleNumber)) {
				throw new EvaluationException((byte) 5);
			}
			if (rightNumber instanceof DoubleNumber) {
				return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value - ((DoubleNumber) rightNumber).value);
			}
			if (rightNumber instanceof LongNumber) {
				return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value - ((LongNumber) rightNumber).value);
			}
			return EmptyValue.INSTANCE;
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x08: the left operand is the candidate element and the right the list. Entries
	 * are compared in order with ValueSupport.valuesEqual, the first equal entry returns TRUE, and
	 * an empty list or no match returns FALSE.
	 */
	private final Object inList(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto element = leftResult.getValue();
			final ValueProto container = rightResult.getValue();
			final int containerKind = container != null ? container.getKindCase() : 0;
			final int containerCase = containerKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(containerKind)];
			// A null or case-1 container skips to the final BooleanValue.NULL; only case 2 is read
			// as a list, and any other case gives EmptyValue.
			if (containerCase != -1 && containerCase != 1) {
				if (containerCase != 2) {
					return EmptyValue.INSTANCE;
				}
				final List list = container.getListValue().getValues();
				// A null element counts as present in any list, even an empty one, and the list is
				// not scanned.
				if (element == null) {
					return BooleanValue.TRUE;
				}
				// Each entry of the raw list is cast to ValueProto as it is taken, so an entry of
				// another type throws here and becomes EmptyValue.
				for (final ValueProto candidate : (List<ValueProto>) list) {
					final boolean equal = ValueSupport.valuesEqual(element, candidate);
					if (equal) {
						return BooleanValue.TRUE;
					}
					if (equal) {
						throw new EvaluationException((byte) 5);
					}
				}
				return BooleanValue.FALSE;
			}
			return BooleanValue.NULL;
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x0a as the negation of ValueSupport.valuesEqual on the raw, possibly null
	 * values; no kind check is made first, so values of any kinds reach the comparison.
	 */
	private final Object notEquals(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			return MultiHelper.ofBoolean(!ValueSupport.valuesEqual(left, right));
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x0b: only a GREATER result from ValueComparison.compare yields true, and every
	 * other result yields false rather than NULL or EmptyValue.
	 */
	private final Object isGreater(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			final ComparisonResult result = ValueComparison.compare(left, right);
			boolean greater;
			switch (result) {
				case GREATER:
					greater = true;
					break;
				default:
					greater = false;
					break;
			}
			return MultiHelper.ofBoolean(greater);
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	private final Object isGreaterOrEqual(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			// Relies on the declaration order of ComparisonResult: ordinals 1 and 2 count as true
			// here while isLessOrEqual accepts 0 and 1, so reordering the enum constants silently
			// changes both operators.
			final int ordinal = ValueComparison.compare(left, right).ordinal();
			return MultiHelper.ofBoolean(ordinal == 1 || ordinal == 2);
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x0d, mirroring isGreater with LESS as the only result that yields true.
	 */
	private final Object isLess(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			final ComparisonResult result = ValueComparison.compare(left, right);
			boolean less;
			switch (result) {
				case LESS:
					less = true;
					break;
				default:
					less = false;
					break;
			}
			return MultiHelper.ofBoolean(less);
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x0e by ordinal, as isGreaterOrEqual does, so it shares that method's
	 * dependence on the enum order.
	 */
	private final Object isLessOrEqual(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto left = leftResult.getValue();
			final ValueProto right = rightResult.getValue();
			final int ordinal = ValueComparison.compare(left, right).ordinal();
			return MultiHelper.ofBoolean(ordinal == 0 || ordinal == 1);
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x10: the left operand is a container and the right a key. Only a key whose
	 * KeyKindMapping case is 1 is used, by its string value; with such a key a missing entry gives
	 * AbsentValue and a found entry is wrapped in a new ValueWrapper, while any other key gives
	 * EmptyValue.
	 */
	private final Object lookup(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		try {
			final ValueProto container = leftResult.getValue();
			final ValueProto key = rightResult.getValue();
			ValueProto entry = null;
			Map map;
			// Leaving map null for a null, non-map or empty-map container makes it behave like a
			// map without the key, so it gives AbsentValue rather than an error.
			if (container != null && container.hasMapValue() && !ValueSupport.isEmptyMap(container)) {
				map = container.getMapValue().getFields();
			} else {
				map = null;
			}
			// A null key takes kind 0, maps to -1, and so falls through to EmptyValue.
			final int keyKind = key != null ? key.getKindCase() : 0;
			// Keys are classified with KeyKindMapping, a separate table from the ValueKindMapping
			// used by the arithmetic branches.
			if ((keyKind == 0 ? -1 : KeyKindMapping.MAPPING[KindCases.ordinal(keyKind)]) == 1) {
				if (map != null) {
					entry = (ValueProto) map.get(key.getStringValue());
				}
				if (entry == null) {
					// AbsentValue, not EmptyValue, marks a well-formed lookup that found nothing,
					// which keeps a missing key distinct from a bad operand.
					return AbsentValue.INSTANCE;
				}
				return new ValueWrapper(entry);
			}
			return EmptyValue.INSTANCE;
		} catch (final Exception unused) {
			return EmptyValue.INSTANCE;
		}
	}

	/**
	 * Handles kind 0x11: both operands must be text or missing, the right is compiled as a
	 * pattern, and the compiled program is run over the subject. Only compilation is wrapped in
	 * try here, so an exception raised during matching propagates.
	 */
	private final Object regexFind(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final ValueProto left = leftResult.getValue();
		final int leftKind = left != null ? left.getKindCase() : 0;
		// Mapped cases -1 and 1 make the operand missing; otherwise only raw kind 6 is accepted
		// and later read with getStringValue, and every other kind gives EmptyValue.
		final int leftCase = leftKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(leftKind)];
		ValueProto leftText;
		if (leftCase != -1 && leftCase != 1) {
			if (leftKind != 6) {
				return EmptyValue.INSTANCE;
			}
			leftText = leftResult.getValue();
		} else {
			leftText = null;
		}
		final ValueProto right = rightResult.getValue();
		final int rightKind = right != null ? right.getKindCase() : 0;
		final int rightCase = rightKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(rightKind)];
		ValueProto rightText;
		if (rightCase != -1 && rightCase != 1) {
			if (rightKind != 6) {
				return EmptyValue.INSTANCE;
			}
			rightText = rightResult.getValue();
		} else {
			rightText = null;
		}
		// Either side missing gives NULL, but only after both sides have passed the kind test.
		if (leftText == null || rightText == null) {
			return BooleanValue.NULL;
		}
		final String subject = leftText.getStringValue();
		final String pattern = rightText.getStringValue();
		RegexPattern regex = null;
		// A pattern that fails to compile is swallowed here and reported as EmptyValue below
		// instead of propagating.
		try {
			regex = RegexPattern.compile(pattern);
		} catch (final Exception unused) {
		}
		if (regex == null) {
			return EmptyValue.INSTANCE;
		}
		final RegexProgram program = regex.program;
		// Two slots per capture group plus two for the whole match; a pattern with 2 groups gets 2
		// * 2 + 2 = 6 ints.
		final int[] matchedRanges = new int[program.captureCount * 2 + 2];
		// The input carries only the subject text; the match call below bounds the search from
		// index 0 to subject.length() and starts it at 0.
		final RegexInput input = new RegexInput();
		input.text = subject;
		// unanchored search over the whole subject
		return MultiHelper.ofBoolean(program.match(input, 0, subject.length(), 0, matchedRanges, 1));
	}

	/**
	 * Handles kind 0x12 with the same operand and compile rules as regexFind, but tests the
	 * subject through RegexPattern.matches instead of running the program directly.
	 */
	private final Object regexMatches(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final ValueProto left = leftResult.getValue();
		final int leftKind = left != null ? left.getKindCase() : 0;
		final int leftCase = leftKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(leftKind)];
		ValueProto leftText;
		if (leftCase != -1 && leftCase != 1) {
			if (leftKind != 6) {
				return EmptyValue.INSTANCE;
			}
			leftText = leftResult.getValue();
		} else {
			leftText = null;
		}
		final ValueProto right = rightResult.getValue();
		final int rightKind = right != null ? right.getKindCase() : 0;
		final int rightCase = rightKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(rightKind)];
		ValueProto rightText;
		if (rightCase != -1 && rightCase != 1) {
			if (rightKind != 6) {
				return EmptyValue.INSTANCE;
			}
			rightText = rightResult.getValue();
		} else {
			rightText = null;
		}
		if (leftText == null || rightText == null) {
			return BooleanValue.NULL;
		}
		final String subject = leftText.getStringValue();
		final String pattern = rightText.getStringValue();
		RegexPattern regex = null;
		try {
			regex = RegexPattern.compile(pattern);
		} catch (final Exception unused) {
		}
		if (regex == null) {
			return EmptyValue.INSTANCE;
		}
		return MultiHelper.ofBoolean(regex.matches(subject));
	}

	/**
	 * Handles kind 0x13: both sides must be text or missing, and the answer comes from
	 * StringFunctions.CONTAINS applied to the left text and then the right, cast to BooleanValue.
	 */
	private final Object stringContains(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final ValueProto left = leftResult.getValue();
		final int leftKind = left != null ? left.getKindCase() : 0;
		final int leftCase = leftKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(leftKind)];
		ValueProto leftText;
		if (leftCase != -1 && leftCase != 1) {
			if (leftKind != 6) {
				return EmptyValue.INSTANCE;
			}
			leftText = leftResult.getValue();
		} else {
			leftText = null;
		}
		final ValueProto right = rightResult.getValue();
		final int rightKind = right != null ? right.getKindCase() : 0;
		final int rightCase = rightKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(rightKind)];
		// Starting at null here has the same effect as the else branch in the other text helpers.
		ValueProto rightText = null;
		if (rightCase != -1 && rightCase != 1) {
			if (rightKind != 6) {
				return EmptyValue.INSTANCE;
			}
			rightText = rightResult.getValue();
		}
		if (leftText == null || rightText == null) {
			return BooleanValue.NULL;
		}
		// No try block guards this call, so an exception from the string function reaches the
		// caller.
		return (BooleanValue) StringFunctions.CONTAINS.invoke(leftText.getStringValue(), rightText.getStringValue());
	}

	/**
	 * Handles kind 0x14 like stringContains, passing the left text first and the right text second
	 * to StringFunctions.STARTS_WITH.
	 */
	private final Object stringStartsWith(Object obj) {
		final EvalContext rootElement = (EvalContext) obj;
		final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
		if (leftResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
		if (rightResult.isError()) {
			return EmptyValue.INSTANCE;
		}
		final ValueProto left = leftResult.getValue();
		final int leftKind = left != null ? left.getKindCase() : 0;
		final int leftCase = leftKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(leftKind)];
		ValueProto leftText;
		if (leftCase != -1 && leftCase != 1) {
			if (leftKind != 6) {
				return EmptyValue.INSTANCE;
			}
			leftText = leftResult.getValue();
		} else {
			leftText = null;
		}
		final ValueProto right = rightResult.getValue();
		final int rightKind = right != null ? right.getKindCase() : 0;
		final int rightCase = rightKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(rightKind)];
		ValueProto rightText = null;
		if (rightCase != -1 && rightCase != 1) {
			if (rightKind != 6) {
				return EmptyValue.INSTANCE;
			}
			rightText = rightResult.getValue();
		}
		if (leftText == null || rightText == null) {
			return BooleanValue.NULL;
		}
		return (BooleanValue) StringFunctions.STARTS_WITH.invoke(leftText.getStringValue(), rightText.getStringValue());
	}

	/**
	 * Every case returns, so no case falls through; cases 0x00 to 0x04, 0x06, 0x07, 0x09 and the
	 * default are written inline, and the rest delegate to private helpers.
	 */
	@Override
	public final Object invoke(Object obj) {
		final byte kind = this.kind;
		switch (kind) {
			// Kind 0x00 raises left to the power of right. Unlike the other arithmetic, both
			// operands become doubles first, so even long to the power long gives a double: 2 and
			// 10 give 1024.0.
			case 0x00: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					Object leftNumber = null;
					if (leftCase != -1 && leftCase != 1) {
						if (leftCase == 5) {
							leftNumber = new LongNumber(left.getLongValue());
						} else if (leftCase == 6) {
							leftNumber = new DoubleNumber(left.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					Object rightNumber = null;
					if (rightCase != -1 && rightCase != 1) {
						if (rightCase == 5) {
							rightNumber = new LongNumber(right.getLongValue());
						} else if (rightCase == 6) {
							rightNumber = new DoubleNumber(right.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					// Missing operands yield NULL before any of the special cases below are
					// tested.
					if (leftNumber == null || rightNumber == null) {
						return BooleanValue.NULL;
					}
					double base;
					double exponent;
					if (leftNumber instanceof LongNumber) {
						if (rightNumber instanceof LongNumber) {
							base = ((LongNumber) leftNumber).value;
							exponent = ((LongNumber) rightNumber).value;
						} else {
							if (!(rightNumber instanceof DoubleNumber)) {
								throw new EvaluationException((byte) 5);
							}
							base = ((LongNumber) leftNumber).value;
							exponent = ((DoubleNumber) rightNumber).value;
						}
					} else {
						if (!(leftNumber instanceof DoubleNumber)) {
							throw new EvaluationException((byte) 5);
						}
						if (rightNumber instanceof DoubleNumber) {
							base = ((DoubleNumber) leftNumber).value;
							exponent = ((DoubleNumber) rightNumber).value;
						} else {
							if (!(rightNumber instanceof LongNumber)) {
								return EmptyValue.INSTANCE;
							}
							base = ((DoubleNumber) leftNumber).value;
							exponent = ((LongNumber) rightNumber).value;
						}
					}
					// Exponent zero or base one gives 1.0 before NaN is tested, so NaN to the 0
					// and 1 to the NaN are both 1.0.
					if (exponent == 0.0 || base == 1.0) {
						return MultiHelper.ofDouble(1.0);
					}
					// Math.pow returns NaN for a base of magnitude one with an infinite exponent;
					// this step returns 1.0 for base -1 instead, and base 1 was already handled
					// above.
					if (base == -1.0 && Double.isInfinite(exponent)) {
						return MultiHelper.ofDouble(1.0);
					}
					// If either operand is NaN this block is skipped and the result is NaN, e.g.
					// NaN to the power 2.
					if (!Double.isNaN(exponent) && !Double.isNaN(base)) {
						// a finite negative base needs a whole exponent
						if (base < 0.0 && !Double.isInfinite(base) && !Double.isNaN(base)
								&& !DoubleChecks.isInteger(exponent)) {
							// A base of -8 with exponent 0.5 lands here, while -8 with exponent 2
							// continues to Math.pow and gives 64.0.
							return EmptyValue.INSTANCE;
						}
						// A zero base of either sign with a negative exponent gives EmptyValue
						// instead of the infinity Math.pow would return; 0 to the -1 is rejected,
						// while 0 to the 1 gives 0.0.
						if ((base == 0.0 || base == -0.0) && exponent < 0.0) {
							return EmptyValue.INSTANCE;
						}
						return MultiHelper.ofDouble(Math.pow(base, exponent));
					}
					return MultiHelper.ofDouble(Double.NaN);
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x01 adds. Long plus long stays a long through CheckedArithmetic.checkedAdd,
			// and any exception it throws is caught below as EmptyValue; a double on either side
			// widens the sum to double, e.g. 2 + 0.5 gives 2.5.
			case 0x01: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					Object leftNumber = null;
					if (leftCase != -1 && leftCase != 1) {
						if (leftCase == 5) {
							leftNumber = new LongNumber(left.getLongValue());
						} else if (leftCase == 6) {
							leftNumber = new DoubleNumber(left.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					Object rightNumber = null;
					if (rightCase != -1 && rightCase != 1) {
						if (rightCase == 5) {
							rightNumber = new LongNumber(right.getLongValue());
						} else if (rightCase == 6) {
							rightNumber = new DoubleNumber(right.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					if (leftNumber == null || rightNumber == null) {
						return BooleanValue.NULL;
					}
					if (leftNumber instanceof LongNumber) {
						if (rightNumber instanceof LongNumber) {
							return MultiHelper.ofLong(CheckedArithmetic.checkedAdd(((LongNumber) leftNumber).value, ((LongNumber) rightNumber).value));
						}
						if (!(rightNumber instanceof DoubleNumber)) {
							throw new EvaluationException((byte) 5);
						}
						return MultiHelper.ofDouble(((LongNumber) leftNumber).value + ((DoubleNumber) rightNumber).value);
					}
					if (!(leftNumber instanceof DoubleNumber)) {
						throw new EvaluationException((byte) 5);
					}
					if (rightNumber instanceof DoubleNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value + ((DoubleNumber) rightNumber).value);
					}
					if (rightNumber instanceof LongNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value + ((LongNumber) rightNumber).value);
					}
					return EmptyValue.INSTANCE;
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x02 divides. Long by long uses Java integer division, which truncates toward
			// zero: 7 / 2 gives 3 and -7 / 2 gives -3, and a long zero divisor throws
			// ArithmeticException, which becomes EmptyValue. With a double on either side,
			// division by zero follows IEEE rules, so 1.0 / 0 gives Infinity.
			case 0x02: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					Object leftNumber = null;
					if (leftCase != -1 && leftCase != 1) {
						if (leftCase == 5) {
							leftNumber = new LongNumber(left.getLongValue());
						} else if (leftCase == 6) {
							leftNumber = new DoubleNumber(left.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					Object rightNumber = null;
					if (rightCase != -1 && rightCase != 1) {
						if (rightCase == 5) {
							rightNumber = new LongNumber(right.getLongValue());
						} else if (rightCase == 6) {
							rightNumber = new DoubleNumber(right.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					if (leftNumber == null || rightNumber == null) {
						return BooleanValue.NULL;
					}
					if (leftNumber instanceof LongNumber) {
						if (rightNumber instanceof LongNumber) {
							return MultiHelper.ofLong(((LongNumber) leftNumber).value / ((LongNumber) rightNumber).value);
						}
						if (!(rightNumber instanceof DoubleNumber)) {
							throw new EvaluationException((byte) 5);
						}
						return MultiHelper.ofDouble(((LongNumber) leftNumber).value / ((DoubleNumber) rightNumber).value);
					}
					if (!(leftNumber instanceof DoubleNumber)) {
						throw new EvaluationException((byte) 5);
					}
					if (rightNumber instanceof DoubleNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value / ((DoubleNumber) rightNumber).value);
					}
					if (rightNumber instanceof LongNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value / ((LongNumber) rightNumber).value);
					}
					return EmptyValue.INSTANCE;
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x03 takes the remainder with Java's % operator, whose sign follows the
			// dividend: 7 % -2 gives 1 and -7 % 2 gives -1. A long zero divisor throws and becomes
			// EmptyValue, while a double remainder by zero gives NaN.
			case 0x03: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					Object leftNumber = null;
					if (leftCase != -1 && leftCase != 1) {
						if (leftCase == 5) {
							leftNumber = new LongNumber(left.getLongValue());
						} else if (leftCase == 6) {
							leftNumber = new DoubleNumber(left.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					Object rightNumber = null;
					if (rightCase != -1 && rightCase != 1) {
						if (rightCase == 5) {
							rightNumber = new LongNumber(right.getLongValue());
						} else if (rightCase == 6) {
							rightNumber = new DoubleNumber(right.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					if (leftNumber == null || rightNumber == null) {
						return BooleanValue.NULL;
					}
					if (leftNumber instanceof LongNumber) {
						if (rightNumber instanceof LongNumber) {
							return MultiHelper.ofLong(((LongNumber) leftNumber).value % ((LongNumber) rightNumber).value);
						}
						if (!(rightNumber instanceof DoubleNumber)) {
							throw new EvaluationException((byte) 5);
						}
						return MultiHelper.ofDouble(((LongNumber) leftNumber).value % ((DoubleNumber) rightNumber).value);
					}
					if (!(leftNumber instanceof DoubleNumber)) {
						throw new EvaluationException((byte) 5);
					}
					if (rightNumber instanceof DoubleNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value % ((DoubleNumber) rightNumber).value);
					}
					if (rightNumber instanceof LongNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value % ((LongNumber) rightNumber).value);
					}
					return EmptyValue.INSTANCE;
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x04 multiplies, with long by long going through
			// CheckedArithmetic.checkedMultiply and mixed operands widened to double, e.g. 3 * 1.5
			// gives 4.5.
			case 0x04: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					Object leftNumber = null;
					if (leftCase != -1 && leftCase != 1) {
						if (leftCase == 5) {
							leftNumber = new LongNumber(left.getLongValue());
						} else if (leftCase == 6) {
							leftNumber = new DoubleNumber(left.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					Object rightNumber = null;
					if (rightCase != -1 && rightCase != 1) {
						if (rightCase == 5) {
							rightNumber = new LongNumber(right.getLongValue());
						} else if (rightCase == 6) {
							rightNumber = new DoubleNumber(right.getDoubleValue());
						} else {
							return EmptyValue.INSTANCE;
						}
					}
					if (leftNumber == null || rightNumber == null) {
						return BooleanValue.NULL;
					}
					if (leftNumber instanceof LongNumber) {
						if (rightNumber instanceof LongNumber) {
							return MultiHelper.ofLong(CheckedArithmetic.checkedMultiply(((LongNumber) leftNumber).value, ((LongNumber) rightNumber).value));
						}
						if (!(rightNumber instanceof DoubleNumber)) {
							throw new EvaluationException((byte) 5);
						}
						return MultiHelper.ofDouble(((LongNumber) leftNumber).value * ((DoubleNumber) rightNumber).value);
					}
					if (!(leftNumber instanceof DoubleNumber)) {
						throw new EvaluationException((byte) 5);
					}
					if (rightNumber instanceof DoubleNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value * ((DoubleNumber) rightNumber).value);
					}
					if (rightNumber instanceof LongNumber) {
						return MultiHelper.ofDouble(((DoubleNumber) leftNumber).value * ((LongNumber) rightNumber).value);
					}
					return EmptyValue.INSTANCE;
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x05 subtracts through its helper, which follows the same numeric
			// classification as the inline arithmetic cases.
			case 0x05:
				return subtract(obj);
			case 0x06: {
				// left operand is the list, right operand the element
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					final int leftKind = left != null ? left.getKindCase() : 0;
					final int leftCase = leftKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(leftKind)];
					// Unlike inList, a missing or case-1 list returns NULL at once, before the
					// element is examined.
					if (leftCase == -1 || leftCase == 1) {
						return BooleanValue.NULL;
					}
					if (leftCase != 2) {
						return EmptyValue.INSTANCE;
					}
					final List list = left.getListValue().getValues();
					// A null element counts as contained; otherwise ListMembership.contains
					// decides, and if the list values are not a ValueList the cast throws and is
					// caught as EmptyValue.
					return right == null ? BooleanValue.TRUE : ListMembership.contains(right, (ValueList) list);
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			case 0x07: {
				// right operand is the list, left operand the element
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					// Same checks as kind 0x06 with the operand roles exchanged, so the list is
					// taken from the right operand here.
					final int rightKind = right != null ? right.getKindCase() : 0;
					final int rightCase = rightKind == 0 ? -1 : ValueKindMapping.MAPPING[KindCases.ordinal(rightKind)];
					if (rightCase == -1 || rightCase == 1) {
						return BooleanValue.NULL;
					}
					if (rightCase != 2) {
						return EmptyValue.INSTANCE;
					}
					final List list = right.getListValue().getValues();
					return left == null ? BooleanValue.TRUE : ListMembership.contains(left, (ValueList) list);
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			// Kind 0x08 also takes the element from the left, but inList compares each entry with
			// ValueSupport.valuesEqual instead of calling ListMembership.
			case 0x08:
				return inList(obj);
			// Kind 0x09 is plain equality through ValueSupport.valuesEqual on the possibly null
			// values, and kind 0x0a is its negation.
			case 0x09: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				try {
					final ValueProto left = leftResult.getValue();
					final ValueProto right = rightResult.getValue();
					return MultiHelper.ofBoolean(ValueSupport.valuesEqual(left, right));
				} catch (final Exception unused) {
					return EmptyValue.INSTANCE;
				}
			}
			case 0x0a:
				return notEquals(obj);
			// Kinds 0x0b to 0x0e are orderings derived from ValueComparison.compare.
			case 0x0b:
				return isGreater(obj);
			case 0x0c:
				return isGreaterOrEqual(obj);
			case 0x0d:
				return isLess(obj);
			case 0x0e:
				return isLessOrEqual(obj);
			// Kind 0x0f evaluates neither operand: obj is an EvalScope here, not an EvalContext,
			// and the result is a new ScopedOperation holding a fresh id, the scope and both
			// operands unevaluated.
			case 0x0f: {
				final EvalScope scope = (EvalScope) obj;
				long id;
				// The shared counter is read and incremented under IdGenerator.LOCK, so concurrent
				// calls never receive the same id as long as every other writer of nextId takes
				// the same lock.
				synchronized (IdGenerator.LOCK) {
					id = IdGenerator.nextId++;
				}
				final Operation left = this.leftOperand;
				final Operation right = this.rightOperand;
				return new ScopedOperation(id, scope, left, right);
			}
			// Kind 0x10 is map lookup, 0x11 and 0x12 are the regex tests, and 0x13 and 0x14 are
			// the string tests.
			case 0x10:
				return lookup(obj);
			case 0x11:
				return regexFind(obj);
			case 0x12:
				return regexMatches(obj);
			case 0x13:
				return stringContains(obj);
			case 0x14:
				return stringStartsWith(obj);
			// Any other kind value, including negative bytes, lands here; it applies the
			// regexMatches operand rules but matches the left text against the right operand after
			// PatternConverter.toRegex.
			default: {
				final EvalContext rootElement = (EvalContext) obj;
				final BooleanValue leftResult = (BooleanValue) this.leftOperand.invoke(rootElement);
				if (leftResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final BooleanValue rightResult = (BooleanValue) this.rightOperand.invoke(rootElement);
				if (rightResult.isError()) {
					return EmptyValue.INSTANCE;
				}
				final ValueProto left = leftResult.getValue();
				final int leftKind = left != null ? left.getKindCase() : 0;
				final int leftCase = leftKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(leftKind)];
				ValueProto leftText;
				if (leftCase != -1 && leftCase != 1) {
					if (leftKind != 6) {
						return EmptyValue.INSTANCE;
					}
					leftText = leftResult.getValue();
				} else {
					leftText = null;
				}
				final ValueProto right = rightResult.getValue();
				final int rightKind = right != null ? right.getKindCase() : 0;
				final int rightCase = rightKind == 0 ? -1 : TextKindMapping.MAPPING[KindCases.ordinal(rightKind)];
				ValueProto rightText;
				if (rightCase != -1 && rightCase != 1) {
					if (rightKind != 6) {
						return EmptyValue.INSTANCE;
					}
					rightText = rightResult.getValue();
				} else {
					rightText = null;
				}
				if (leftText == null || rightText == null) {
					return BooleanValue.NULL;
				}
				final String subject = leftText.getStringValue();
				final String pattern = rightText.getStringValue();
				RegexPattern regex = null;
				try {
					// the right operand is converted to a regular expression before compiling
					regex = RegexPattern.compile(PatternConverter.toRegex(pattern));
				} catch (final Exception unused) {
				}
				// A failure in either the conversion or the compilation leaves regex null and
				// gives EmptyValue.
				if (regex == null) {
					return EmptyValue.INSTANCE;
				}
				return MultiHelper.ofBoolean(regex.matches(subject));
			}
		}
	}
}
