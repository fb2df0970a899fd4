package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class cg1 {
    private cg1() {
    }

    /** Cache of the Outlined.Schedule icon ScreenContent builds. */
    public static VectorIcon w;

    /**
     * One line of a status group's details: whether it is fine (icon), its title and its value.
     */
    public static void b(StatusDetail row, Composer composer, int changed) {
        composer.startNode("row", Modifiers.EMPTY);
        composer.emit("icon", null, null).label = row.ok ? "Beres" : "Perlu dicek";
        composer.emit("text", row.title, null);
        composer.emit("text", row.value, null);
        composer.end(true);
    }

    /**
     * The app's text field: label above the value, an optional supporting line below it. A
     * password field shows dots. onIme runs on the keyboard action (here: a click on the field).
     * defaults has bit i set when argument i was left out (5 supporting, 7 password, 10 onIme).
     */
    public static void f(String value, Function1 onValueChange, UiModifier modifier, String label, Object placeholder, String supporting,
            Object leadingIcon, boolean password, int keyboardType, int imeAction, Function0 onIme, Object trailingIcon, Object visual,
            Composer composer, int changed, int changed1, int defaults) {
        boolean masked = (defaults & 128) == 0 && password;
        UiNode field = composer.startNode("textfield", modifier == null ? Modifiers.EMPTY : modifier);
        field.label = label;
        field.value = masked ? "\u2022".repeat(value.length()) : value;
        field.onValueChange = onValueChange;
        if ((defaults & 1024) == 0 && onIme != null) {
            field.onClick = onIme;
        }
        if ((defaults & 32) == 0 && supporting != null) {
            composer.emit("text", supporting, null);
        }
        composer.end(true);
    }
}
