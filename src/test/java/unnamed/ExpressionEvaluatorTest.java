/*
 * Drives ExpressionEvaluator through tables of opcode cases. For each case, check turns every
 * value but the last into an Operation, builds one evaluator with the opcode, invokes it on DOC
 * and compares the outcome with the last value. BOOM marks an operand that must stay unevaluated,
 * which lets the cases show that an earlier error stops evaluation of the rest.
 */
package unnamed;

import static unnamed.EvalFixtures.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ExpressionEvaluatorTest {
    private static Object[] c(Object... operandsThenExpected) {
        return operandsThenExpected;
    }

    /** Each case: the operands' results, then the expected result. */
    private static void check(int opcode, Object[]... cases) {
        for (Object[] values : cases) {
            List<Operation> operands = new ArrayList<>();
            // The final element is the expectation, so a one-element case such as c(false) runs
            // with no operands at all.
            for (int i = 0; i < values.length - 1; i++) {
                // BOOM goes in unwrapped because op would try to convert it to a value and fail
                // with ClassCastException.
                operands.add(values[i] == BOOM ? BOOM : op(values[i]));
            }
            Object actual = new ExpressionEvaluator(operands, (byte) opcode).invoke(DOC);
            // The message carries the opcode and the whole case, so a failed assertion names the
            // row that broke.
            same("opcode " + opcode + " " + l(values), values[values.length - 1], actual);
        }
    }

    @Test
    public void arrayOpcodes() {
        // Opcode 0 is true when the lists share any element, with 1.0 matching 1. Opcode 1 is true
        // when every element of the second list is in the first, so an empty second list gives
        // true.
        check(0, c(l(1, 2), l(2, 3), true), c(l(1), l(), false), c(l(1.0), l(1), true), c(l(1), UNSET, NULL),
                c(NULL, l(1), NULL), c("a", UNSET, ERR), c(UNSET, "a", ERR), c(ERR, BOOM, ERR), c(l(1), ERR, ERR));
        check(1, c(l(1, 2), l(2), true), c(l(1), l(1, 3), false), c(l(), l(1), false), c(l(1), l(), true),
                c(l(1), NULL, NULL), c(l(1), "a", ERR), c(ERR, BOOM, ERR));
        check(2, c(1, "a", l(1, "a")), c(1, NULL, l(1, null)), c(1, UNSET, ERR), c(1, ERR, ERR), c(l()));
        // The constructor without an opcode behaves like opcode 2 here, pairing two operands into
        // the list [2, [3]].
        same("default opcode", l(2, l(3)), new ExpressionEvaluator(l(op(2), op(l(3)))).invoke(DOC));
    }

    @Test
    public void logicAndOrderOpcodes() {
        // The cases fit an exclusive-or over booleans: three trues give true, two give false, one
        // true with one false gives true, and no operands give false.
        check(3, c(true, true, true, true), c(true, true, false), c(false), c(true, false, true),
                c(true, UNSET, NULL), c(NULL, true, NULL), c(UNSET, 1, ERR), c(ERR, BOOM, ERR));
        // The largest operand wins, an absent operand is skipped, a tie keeps the first (1 before
        // 1.0), and a map outranks both a list and a number.
        check(4, c(1, 3, 2, 3), c(1, UNSET, 1), c(UNSET, NULL, NULL), c(5, ERR), c(1, ERR, ERR), c(1, "a", "a"),
                c(1, 1.0, 1), c(l(1), m("a", 1), 2, m("a", 1)));
        // This mirrors opcode 4: the smallest operand wins, NULL is skipped when another value
        // exists, a number ranks below a string, and an error still yields ERR.
        check(5, c(3, 1, 2, 1), c(1.0, 1, 1.0), c("a", 1, 1), c(UNSET, 2, NULL, 2), c(true, NULL, true), c(NULL, 3, ERR, ERR));
    }

    @Test
    public void stringOpcodes() {
        check(6, c("abc", "bc", true), c("abc", "", true), c("abc", "d", false), c("a", 1, ERR), c(UNSET, 1, NULL),
                c(1, "a", ERR), c("a", NULL, NULL), c(ERR, BOOM, ERR), c("a", ERR, ERR));
        check(7, c("abc", "ab", true), c("abc", "bc", false), c(NULL, "a", NULL), c(b(1), "a", ERR));
        check(8, c("abc", "bc", true), c("abc", "ab", false), c("abc", UNSET, NULL), c("abc", true, ERR));
        check(9, c("ab", "c", "abc"), c(""), c("a", UNSET, NULL), c(UNSET, 1, ERR), c("a", ERR, BOOM, ERR),
                c(NULL, "b", NULL), c(l("a"), ERR));
        // Opcode -1 joins three strings, as opcode 9 does.
        check(-1, c("x", "y", "z", "xyz"));
    }
}
