/*
 * Table-driven tests of BinaryOperation, where each kind byte selects an operator. check feeds
 * (left, right, expected) triples through op and compares each result evaluated against DOC. The
 * tables cover arithmetic, list membership, equality and ordering, map lookup and text matching.
 * Two rules span all kinds: an ERR operand short-circuits every evaluating kind, and kind 0x0f
 * evaluates nothing and hands out snapshot ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.EvalFixtures.*;

import org.junit.Test;

public class BinaryOperationTest {
    /** (left, right, expected) triples for one kind. */
    private static void check(int kind, Object... cases) {
        // Cases are read three at a time, so a count that is not a multiple of three runs past the
        // array end.
        for (int i = 0; i < cases.length; i += 3) {
            Object actual = new BinaryOperation(op(cases[i]), op(cases[i + 1]), (byte) kind).invoke(DOC);
            same("kind " + kind + " (" + cases[i] + ", " + cases[i + 1] + ")", cases[i + 2], actual);
        }
    }

    @Test
    public void arithmeticWidensChecksOverflowAndTypes() {
        // Kind 0 always yields a double: 2 and 10 give 1024.0, and -8 and 3.0 give -512.0. Both -8
        // and 0.5, and 0 and -2, give ERR.
        check(0x00, 2, 10, 1024.0, Double.NaN, 0, 1.0, 1, Double.NaN, 1.0, -1, Double.POSITIVE_INFINITY, 1.0,
                2, Double.NaN, Double.NaN, -8, 0.5, ERR, -8, 3.0, -512.0, 0, -2, ERR, 0, 2, 0.0,
                Double.NEGATIVE_INFINITY, 0.5, Double.POSITIVE_INFINITY, NULL, 2, NULL, "a", 2, ERR);
        // Two ints add to a long, so 2 and 3 give 5L, and Long.MAX_VALUE plus 1 gives ERR rather
        // than wrapping. A double operand gives a double, and a number paired with UNSET gives
        // NULL.
        check(0x01, 2, 3, 5L, Long.MAX_VALUE, 1, ERR, 2, 0.5, 2.5, 1.5, 2, 3.5, UNSET, "a", ERR, 2, UNSET, NULL,
                l(1), 1, ERR, m("a", 1), 1, ERR);
        // Integer division truncates toward zero, so -7 and 2 give -3L, and it gives ERR on a zero
        // divisor. A double operand gives Infinity or NaN instead, and Long.MIN_VALUE over -1
        // gives Long.MIN_VALUE.
        check(0x02, 7, 2, 3L, -7, 2, -3L, 7, 0, ERR, 7, 2.0, 3.5, 1.0, 0, Double.POSITIVE_INFINITY,
                0.0, 0.0, Double.NaN, Long.MIN_VALUE, -1, Long.MIN_VALUE);
        // The remainder takes the dividend's sign: -7 and 3 give -1L, and 7 and -3 give 1L.
        check(0x03, -7, 3, -1L, 7, -3, 1L, 7, 0, ERR, 7, 2.5, 2.0, 1, 0.0, Double.NaN, Long.MIN_VALUE, -1, 0L);
        check(0x04, 3, 4, 12L, Long.MAX_VALUE, 2, ERR, 2, 0.5, 1.0);
        // 9007199254740993L minus 0.0 gives 9.007199254740992E15, because the long is widened to
        // double first and loses its last bit.
        check(0x05, 5, 7, -2L, Long.MIN_VALUE, 1, ERR, Long.MAX_VALUE, -1, ERR, -1, Long.MAX_VALUE, Long.MIN_VALUE,
                9007199254740993L, 0.0, 9.007199254740992E15, 1.5, 1, 0.5, true, 1, ERR);
    }

    @Test
    public void listMembership() {
        // A needle of 2.0 matches the element 2, and a miss against a list holding NULL gives NULL
        // rather than false.
        check(0x06, l(1, 2), 2, true, l(1, 2), 3, false, l(1, 2), 2.0, true, "x", 1, ERR, NULL, 1, NULL,
                UNSET, 1, NULL, l(), UNSET, true, l(NULL), 1, NULL, m("a", 1), 1, ERR);
        check(0x07, 2, l(1, 2), true, 3, l(1, 2), false, 1, "x", ERR, 1, NULL, NULL, UNSET, l(1), true,
                1, l(NULL), NULL);
        // Kind 8 answers false where kind 7 gives NULL, as for 1 against a list holding NULL, and
        // an empty list gives false.
        check(0x08, 2, l(1, 2), true, 3, l(1, 2), false, 3, l(), false, UNSET, l(), true, 1, l(NULL), false,
                1, "x", ERR, 1, NULL, NULL);
    }

    @Test
    public void equalityAndOrdering() {
        // NULL compared with NULL is false, while 1 compared with 1.0 is true.
        check(0x09, 1, 1, true, 1, 2, false, 1, 1.0, true, UNSET, 1, false, "a", "a", true, NULL, NULL, false);
        check(0x0a, 1, 2, true, 1, 1, false, "a", 1, true, "a", "b", true);
        check(0x0b, 2, 1, true, 1, 1, false, 1, 2, false, "b", "a", true, 2, "a", false, NULL, 1, false);
        check(0x0c, 1, 1, true, 2, 1, true, 0, 1, false, 1, NULL, false);
        check(0x0d, 1, 2, true, 1, 1, false, 2, 1, false, Double.NaN, 1, false);
        check(0x0e, 1, 1, true, 0, 1, true, 2, 1, false, 1, "a", false);
    }

    @Test
    public void mapGetNeedsAStringKey() {
        check(0x10, m("a", 1), "a", 1, m("a", 1), "b", UNSET, 5, "a", UNSET, m("a", 1), 1, ERR,
                m("a", 1), NULL, ERR, m("a", 1), UNSET, ERR, m("a", NULL), "a", NULL);
    }

    @Test
    public void textKinds() {
        // Kinds 0x11 and 0x12 read the right side as a regex. 0x11 finds it anywhere, 0x12 needs
        // the whole string to match, and a bad pattern gives ERR.
        check(0x11, "abc", "b", true, "abc", "^b", false, "abc", "(", ERR, 1, "a", ERR, NULL, "a", NULL,
                "abc", UNSET, NULL, "abc", 1, ERR);
        check(0x12, "abc", "b", false, "abc", "a.c", true, "abc", "(", ERR, 1, "a", ERR, UNSET, "a", NULL);
        check(0x13, "abc", "b", true, "abc", "d", false, "abc", NULL, NULL, l(), "a", ERR);
        check(0x14, "abc", "ab", true, "abc", "bc", false, NULL, "a", NULL, "abc", 1, ERR);
        // In kind 0x15, % matches any run of characters and _ matches exactly one. A dot is
        // literal, and a trailing backslash gives ERR.
        check(0x15, "abc", "a%", true, "abc", "a_", false, "abc", "a_c", true, "a.c", "a.c", true,
                "abc", "a.c", false, "abc", "a\\", ERR, NULL, "a%", NULL, 1, "%", ERR);
        check(-1, "abc", "%c", true);
    }

    @Test
    public void operandErrorsShortCircuit() {
        for (int kind = 0; kind <= 0x15; kind++) {
            // Kind 0x0f evaluates no operand, so it is tested separately below.
            if (kind == 0x0f) continue;
            // With ERR on the left, the result is ERR without BOOM on the right ever being
            // invoked.
            same("kind " + kind, ERR, new BinaryOperation(op(ERR), BOOM, (byte) kind).invoke(DOC));
            same("kind " + kind, ERR, new BinaryOperation(op("a"), op(ERR), (byte) kind).invoke(DOC));
        }
    }

    @Test
    public void snapshotKindTakesAnIdAndEvaluatesNothing() {
        Operation write = x -> x;
        EvalScope invalid = new EvalScope(1, 3);
        ScopedOperation first = (ScopedOperation) new BinaryOperation(BOOM, write, (byte) 0x0f).invoke(invalid);
        ScopedOperation second = (ScopedOperation) new BinaryOperation(BOOM, write, (byte) 0x0f).invoke(invalid);
        // Two kind 0x0f evaluations take consecutive ids. They keep the invalid scope, and keep
        // both operands unevaluated as observers.
        assertEquals(first.id + 1, second.id);
        assertSame(invalid, first.invalid);
        assertSame(BOOM, first.readObserver);
        assertSame(write, first.writeObserver);
        // Read-only snapshots (ValueOperator opcode 8) take their ids from the same counter.
        LazyNode readOnly = (LazyNode) new ValueOperator(BOOM, (byte) 8).invoke(new NodeContext());
        ScopedOperation third = (ScopedOperation) new BinaryOperation(BOOM, write, (byte) 0x0f).invoke(invalid);
        assertEquals(second.id + 1, readOnly.id);
        assertEquals(readOnly.id + 1, third.id);
    }
}
