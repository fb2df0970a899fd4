/*
 * Builds, once at class load, a table indexed by value-kind ordinal. Ordinals 3, 4, 2, 5, 6, 0 and
 * 1 map to 1 through 7, and all other slots stay 0. ValueKinds.all() must have at least seven
 * entries, since it sets the table size.
 */
package unnamed;

// Maps value kind ordinals to switch indices.
public abstract class EnumOrdinalMap {
    public static final int[] ordinals;

    static {
        int[] values = new int[ValueKinds.all().length];
        ordinals = values;
        try {
            values[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
