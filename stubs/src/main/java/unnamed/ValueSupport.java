package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for Firestore's model Values: type order, strict (pipeline) equality and ordering, and the map test. */
public final class ValueSupport {
    private ValueSupport() {
    }

    /** Equal by the pipeline's rules; an absent value, NULL or NaN is never equal to anything. */
    public static boolean valuesEqual(ValueProto left, ValueProto right) {
        return left != null && right != null && Boolean.TRUE.equals(strictEquals(left, right));
    }

    public static boolean isEmptyMap(ValueProto value) {
        return value.getMapValue().getFields().isEmpty();
    }

    /** Firestore's type order: null, boolean, number, timestamp, string, bytes, reference, geo point, array, map. */
    static int typeOrder(ValueProto value) {
        switch (value.getKindCase()) {
            case ValueProto.NULL: return 0;
            case ValueProto.BOOLEAN: return 1;
            case ValueProto.INTEGER:
            case ValueProto.DOUBLE: return 2;
            case ValueProto.TIMESTAMP: return 3;
            case ValueProto.STRING: return 4;
            case ValueProto.BYTES: return 5;
            case ValueProto.REFERENCE: return 6;
            case ValueProto.GEO_POINT: return 7;
            case ValueProto.ARRAY: return 8;
            case ValueProto.MAP: return 9;
            // Any other kind ranks last in this stub, whereas Firestore's typeOrder fails on an
            // unknown kind and also ranks server timestamps, vectors and the max value, which this
            // stub treats as plain maps.
            default: return 10;
        }
    }

    /** Pipeline equality: null when NULL takes part (the answer is unknown); numbers compare by value, NaN equals nothing. */
    static Boolean strictEquals(ValueProto left, ValueProto right) {
        if (left.getKindCase() == ValueProto.NULL || right.getKindCase() == ValueProto.NULL) {
            return null;
        }
        if (typeOrder(left) != typeOrder(right)) {
            return false;
        }
        switch (left.getKindCase()) {
            case ValueProto.INTEGER:
            case ValueProto.DOUBLE:
                return !isNaN(left) && !isNaN(right) && compareNumbers(left, right) == 0;
            case ValueProto.ARRAY: {
                List<ValueProto> a = left.getListValue().getValues();
                List<ValueProto> b = right.getListValue().getValues();
                return a.size() == b.size() ? allEqual(a, b) : Boolean.FALSE;
            }
            case ValueProto.MAP: {
                Map<String, ValueProto> a = left.getMapValue().getFields();
                Map<String, ValueProto> b = right.getMapValue().getFields();
                if (!a.keySet().equals(b.keySet())) {
                    return false;
                }
                List<ValueProto> bValues = new ArrayList<>();
                for (String key : a.keySet()) {
                    bValues.add(b.get(key));
                }
                return allEqual(new ArrayList<>(a.values()), bValues);
            }
            default:
                return left.equals(right);
        }
    }

    private static Boolean allEqual(List<ValueProto> a, List<ValueProto> b) {
        boolean unknown = false;
        for (int i = 0; i < a.size(); i++) {
            Boolean equal = strictEquals(a.get(i), b.get(i));
            if (equal == null) {
                unknown = true;
            } else if (!equal) {
                return false;
            }
        }
        return unknown ? null : Boolean.TRUE;
    }

    /**
     * Orders two values. Strict (pipeline) ordering answers null where values are unordered: NULL or
     * NaN takes part, or the types differ. The total order (strict false) ranks types by typeOrder
     * and NaN below every other number.
     */
    static Integer compare(ValueProto left, ValueProto right, boolean strict) {
        if (strict && (left.getKindCase() == ValueProto.NULL || right.getKindCase() == ValueProto.NULL
                || isNaN(left) || isNaN(right))) {
            return null;
        }
        int leftOrder = typeOrder(left);
        int rightOrder = typeOrder(right);
        if (leftOrder != rightOrder) {
            return strict ? null : Integer.compare(leftOrder, rightOrder);
        }
        switch (left.getKindCase()) {
            case ValueProto.BOOLEAN:
                return Boolean.compare(left.getBool(), right.getBool());
            case ValueProto.INTEGER:
            case ValueProto.DOUBLE:
                return compareNumbers(left, right);
            case ValueProto.TIMESTAMP: {
                DurationProto a = left.getDuration();
                DurationProto b = right.getDuration();
                int bySeconds = Long.compare(a.getSeconds(), b.getSeconds());
                return bySeconds != 0 ? bySeconds : Integer.compare(a.getNanos(), b.getNanos());
            }
            case ValueProto.STRING:
                return compareStrings(left.getStringValue(), right.getStringValue());
            case ValueProto.BYTES: {
                ByteBlock a = left.getBytes();
                ByteBlock b = right.getBytes();
                for (int i = 0; i < a.size() && i < b.size(); i++) {
                    int byByte = Integer.compare(a.byteAt(i) & 0xff, b.byteAt(i) & 0xff);
                    if (byByte != 0) {
                        return byByte;
                    }
                }
                return Integer.compare(a.size(), b.size());
            }
            case ValueProto.ARRAY:
                return compareLists(left.getListValue().getValues(), right.getListValue().getValues(), strict);
            case ValueProto.MAP: {
                // Maps order by their entries sorted by key: key first, then value.
                List<String> aKeys = sortedKeys(left);
                List<String> bKeys = sortedKeys(right);
                for (int i = 0; i < aKeys.size() && i < bKeys.size(); i++) {
                    int byKey = compareStrings(aKeys.get(i), bKeys.get(i));
                    if (byKey != 0) {
                        return byKey;
                    }
                    Integer byValue = compare(left.getMapValue().getFields().get(aKeys.get(i)),
                            right.getMapValue().getFields().get(bKeys.get(i)), strict);
                    if (byValue == null || byValue != 0) {
                        return byValue;
                    }
                }
                return Integer.compare(aKeys.size(), bKeys.size());
            }
            // References and geo points order here by their String.valueOf text, unlike Firestore,
            // which compares references segment by segment along their paths and geo points by
            // latitude, then longitude.
            default:
                return left.equals(right) ? Integer.valueOf(0)
                        : strict ? null : Integer.valueOf(compareStrings(String.valueOf(left), String.valueOf(right)));
        }
    }

    private static Integer compareLists(List<ValueProto> a, List<ValueProto> b, boolean strict) {
        for (int i = 0; i < a.size() && i < b.size(); i++) {
            Integer byElement = compare(a.get(i), b.get(i), strict);
            if (byElement == null || byElement != 0) {
                return byElement;
            }
        }
        return Integer.compare(a.size(), b.size());
    }

    private static List<String> sortedKeys(ValueProto map) {
        List<String> keys = new ArrayList<>(map.getMapValue().getFields().keySet());
        Collections.sort(keys, ValueSupport::compareStrings);
        return keys;
    }

    /** Strings order by code point, which is the UTF-8 byte order Firestore uses. */
    static int compareStrings(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            int x = a.codePointAt(i);
            int y = b.codePointAt(j);
            if (x != y) {
                return Integer.compare(x, y);
            }
            i += Character.charCount(x);
            j += Character.charCount(y);
        }
        return Integer.compare(a.length() - i, b.length() - j);
    }

    private static boolean isNaN(ValueProto value) {
        return value.getKindCase() == ValueProto.DOUBLE && Double.isNaN(value.getDoubleValue());
    }

    /** Numbers order by value across integer and double; NaN sorts first and -0.0 equals 0.0. */
    static int compareNumbers(ValueProto left, ValueProto right) {
        boolean leftLong = left.getKindCase() == ValueProto.INTEGER;
        boolean rightLong = right.getKindCase() == ValueProto.INTEGER;
        if (leftLong && rightLong) {
            return Long.compare(left.getLongValue(), right.getLongValue());
        }
        if (!leftLong && !rightLong) {
            return compareDoubles(left.getDoubleValue(), right.getDoubleValue());
        }
        return leftLong ? -compareMixed(right.getDoubleValue(), left.getLongValue())
                : compareMixed(left.getDoubleValue(), right.getLongValue());
    }

    private static int compareDoubles(double a, double b) {
        if (a < b) {
            return -1;
        }
        if (a > b) {
            return 1;
        }
        if (a == b) {
            return 0;
        }
        return Double.isNaN(a) ? (Double.isNaN(b) ? 0 : -1) : 1;
    }

    // Exact: a long above 2^53 is not rounded to double first.
    private static int compareMixed(double d, long l) {
        if (Double.isNaN(d) || d < -0x1p63) {
            return -1;
        }
        if (d >= 0x1p63) {
            return 1;
        }
        int byWhole = Long.compare((long) d, l);
        return byWhole != 0 ? byWhole : compareDoubles(d - (long) d, 0.0);
    }
}
