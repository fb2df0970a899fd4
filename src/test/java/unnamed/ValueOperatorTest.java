/*
 * Table tests for ValueOperator. check builds one operator for each (input, expected) pair from op
 * of the input and the opcode, evaluates it on DOC and compares the result with same. Failures are
 * labelled with the opcode and the input. In most tables an ERR input gives ERR and a NULL input
 * gives NULL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.EvalFixtures.*;

import org.junit.Test;

public class ValueOperatorTest {
    /** (input, expected) pairs for one opcode. */
    private static void check(int opcode, Object... cases) {
        for (int i = 0; i < cases.length; i += 2) {
            Object actual = new ValueOperator(op(cases[i]), (byte) opcode).invoke(DOC);
            same("opcode " + opcode + " (" + cases[i] + ")", cases[i + 1], actual);
        }
    }

    @Test
    public void numericOpcodes() {
        check(0, 16, 4.0, 2.25, 1.5, -1, ERR, -2.0, ERR, -0.0, -0.0, Double.NaN, Double.NaN, "a", ERR,
                NULL, NULL, UNSET, NULL, ERR, ERR);
        check(1, 2.1, 3.0, -2.1, -2.0, 5, 5L, true, ERR, NULL, NULL);
        check(2, 2.9, 2.0, -2.1, -3.0, 5, 5L, "a", ERR);
        // Halves round away from zero, and results near zero come back as 0.0 rather than -0.0. An
        // integer input comes back as a Long.
        check(3, 2.5, 3.0, -2.5, -3.0, 2.4, 2.0, 0.5, 1.0, -0.4, 0.0, -0.0, 0.0, 7, 7L,
                Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, l(), ERR, NULL, NULL);
        check(9, Double.NaN, true, 1.0, false, 1, false, "a", ERR, NULL, NULL, ERR, ERR);
        check(10, Double.POSITIVE_INFINITY, true, Double.NaN, false, 1, true, b(1), ERR, UNSET, NULL);
    }

    @Test
    public void logicAndPresenceOpcodes() {
        check(4, l(1, 2, 3), 3L, l(), 0L, "abc", ERR, m("a", 1), ERR, ERR, NULL, UNSET, NULL, NULL, NULL);
        check(5, true, false, false, true, 1, ERR, NULL, NULL, ERR, ERR);
        check(6, ERR, true, 1, false, UNSET, false, NULL, false);
        check(7, UNSET, false, NULL, true, 1, true, ERR, ERR);
    }

    @Test
    public void stringBytesAndArrayOpcodes() {
        // Opcode 12 counts UTF-8 bytes (é is 2, the emoji 4), while 13 counts code points (the
        // emoji is 1).
        check(12, "abc", 3L, "\u00e9", 2L, "\ud83d\ude00", 4L, b(1, 2), 2L, 5, ERR, NULL, NULL);
        check(13, "abc", 3L, "\ud83d\ude00", 1L, b(1), ERR, NULL, NULL);
        // Strings get full Unicode case mapping (İ lower-cases to two chars, ß upper-cases to SS).
        // Bytes change only in their ASCII letters, so 0xC4 and 0xE4 stay as they are.
        check(14, "ABC", "abc", "\u0130", "i\u0307", b('A', 'b', 0xC4), b('a', 'b', 0xC4), l("A"), ERR, NULL, NULL, 1, ERR);
        check(15, "abc", "ABC", "\u00df", "SS", b('a', 'B', 0xE4), b('A', 'B', 0xE4), ERR, ERR);
        check(16, "abc", "cba", "a\ud83d\ude00", "\ud83d\ude00a", b(1, 2, 3), b(3, 2, 1), l(1, "x", 3), l(3, "x", 1), l(), l(),
                m("a", 1), ERR, 1, ERR, UNSET, NULL);
        // Strings lose the ideographic space and the tab. Bytes lose space, tab and 0x1C but keep
        // 0xA0.
        check(17, "  ab ", "ab", "   ", "", "\u3000a\t", "a", b(' ', 'a', '\t'), b('a'), b(' ', 0x1C), b(),
                b(0xA0, 'a'), b(0xA0, 'a'), true, ERR);
    }

    @Test
    public void timestampOpcodes() {
        // Negative inputs normalise to a negative second and a non-negative nano part: -1
        // microsecond becomes -1 s plus 999,999,000 ns. The tables accept -62135596800 seconds and
        // reject 253402300800 seconds.
        check(18, 1_500_000, ts(1, 500_000_000), -1, ts(-1, 999_999_000), -62135596800000000L, ts(-62135596800L, 0),
                253402300800000000L, ERR, "1", ERR, NULL, NULL);
        check(19, 1500, ts(1, 500_000_000), -1, ts(-1, 999_000_000), 253402300799999L, ts(253402300799L, 999_000_000),
                253402300800000L, ERR, 1.0, ERR);
        check(20, 5, ts(5, 0), -62135596800L, ts(-62135596800L, 0), 253402300800L, ERR, -62135596801L, ERR, UNSET, NULL);
        // Converting back floors the result: ts(-62135596800, 1_999) is one microsecond above the
        // lower bound, and the extra 999 ns are dropped.
        check(21, ts(3, 250_000), 3_000_250L, ts(-1, 500_000_000), -500_000L, ts(-62135596800L, 1_999), -62135596800000000L + 1,
                ts(253402300800L, 0), ERR, 3, ERR, NULL, NULL);
        // ts(-1, 1_500_000) is -998.5 ms and floors to -999. A negative nano part is rejected.
        check(22, ts(-2, 500_000_000), -1500L, ts(1, 999_999), 1000L, ts(-1, 1_500_000), -999L, ts(0, -1), ERR, "x", ERR);
        // Whole seconds drop the nanos, and a nano part of a full second is rejected.
        check(23, ts(5, 900_000_000), 5L, ts(-1, 999_999_999), -1L, ts(1, 1_000_000_000), ERR, 5, ERR, NULL, NULL);
        check(-1, ts(7, 0), 7L);
    }

    @Test
    public void composeOpcodes() {
        Operation frame = x -> x;
        ValueOperator onFrame = new ValueOperator(frame, (byte) 11);
        // Opcode 11 divides by a million and drops the fraction toward zero: 2,500,000 gives 2,
        // 999,999 gives 0 and -2,500,000.0 gives -2.
        assertEquals(2L, onFrame.invoke(2_500_000));
        assertEquals(0L, onFrame.invoke(999_999L));
        assertEquals(-2L, onFrame.invoke(-2_500_000.0));
        NodeContext invalid = new NodeContext(4);
        LazyNode first = (LazyNode) new ValueOperator(frame, (byte) 8).invoke(invalid);
        LazyNode second = (LazyNode) new ValueOperator(BOOM, (byte) 8).invoke(invalid);
        // Opcode 8 returns a new LazyNode on each call, with ids from one counter, so the second
        // call gets the next id. Each node keeps the NodeContext and the operation it was given.
        assertEquals(first.id + 1, second.id);
        assertSame(invalid, first.invalid);
        assertSame(frame, first.readObserver);
    }
}
