/*
 * Checks TypeMatchRule with the IN operator on the nested path profile.role, one field value at a
 * time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.EvalFixtures.*;

import com.google.firebase.Timestamp;
import org.junit.Test;

public class TypeMatchRuleTest {
    private static boolean matches(Object fieldValue, Object list) {
        MutableDocument doc = new MutableDocument(new DocumentKey("users/u1"));
        // UNSET leaves the document unconverted, so the rule finds no field and must answer false.
        if (fieldValue != UNSET) {
            doc.convertToFoundDocument(new SnapshotVersion(new Timestamp(1, 0)), new ObjectValue(v(m("profile", m("role", fieldValue)))));
        }
        return new TypeMatchRule(new FieldPath("profile", "role"), FieldFilter.Operator.IN, v(list)).matches(doc);
    }

    @Test
    public void matchesWhenTheFieldValueIsInTheList() {
        Object list = l("admin", 2, null, l("x"), m("k", 1.5));
        // Matching is strict on type and case: 2.0 does not match 2, and "Admin" does not match
        // "admin". An empty list matches nothing.
        Object[] cases = {"admin", true, 2, true, null, true, l("x"), true, m("k", 1.5), true,
                "guest", false, "Admin", false, 2.0, false, 3, false, l(), false, UNSET, false};
        for (int i = 0; i < cases.length; i += 2) {
            assertEquals(String.valueOf(cases[i]), cases[i + 1], matches(cases[i], list));
        }
        assertEquals(false, matches("admin", l()));
    }
}
