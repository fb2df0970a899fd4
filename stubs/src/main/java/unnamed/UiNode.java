package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for a Compose layout node: one emitted element of the recorded tree. */
public final class UiNode {
    /** Stand-in for ComposeUiNode.Companion (its node constructor is folded into createNode). */
    public static final Object COMPANION = new Object();

    public String kind;
    public String text;
    /** Content description or field label. */
    public String label;
    /** Current value of a text field or switch; the icon of an icon node. */
    public Object value;
    public UiModifier modifier;
    /** Function0 run by click (buttons; a clickable modifier also works). */
    public Object onClick;
    /** Function1 run by type or toggle. */
    public Object onValueChange;
    public boolean enabled = true;
    public Object policy;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }

    boolean matches(String wanted) {
        if (wanted.equals(text) || wanted.equals(label)) {
            return true;
        }
        Clickable clickable = Clickable.of(modifier);
        return clickable != null && wanted.equals(clickable.label);
    }

    public UiNode find(String wanted) {
        return find(node -> node.matches(wanted));
    }

    public UiNode find(Predicate<UiNode> test) {
        if (test.test(this)) {
            return this;
        }
        for (UiNode child : children) {
            UiNode found = child.find(test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    UiNode parentOf(UiNode target) {
        for (UiNode child : children) {
            if (child == target) {
                return this;
            }
            UiNode found = child.parentOf(target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void render(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(kind);
        if (text != null) {
            out.append(" \"").append(text).append('"');
        }
        if (label != null) {
            out.append(" [").append(label).append(']');
        }
        if (value != null) {
            out.append(" = ").append(value);
        }
        Clickable clickable = Clickable.of(modifier);
        if (clickable != null || onClick != null) {
            out.append(enabled && (clickable == null || clickable.enabled) ? " (clickable)" : " (disabled)");
        }
        out.append('\n');
        for (UiNode child : children) {
            child.render(out, depth + 1);
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        render(out, 0);
        return out.toString();
    }
}
