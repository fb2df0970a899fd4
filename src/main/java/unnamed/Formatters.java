/*
 * Formats amounts as Rupiah with dot separators, and days as relative or Indonesian
 * weekday-and-month labels. The screens call both when they build rows and summary cards.
 */
package unnamed;

import java.time.LocalDate;

/** How amounts and days read on screen (Indonesian). */
public final class Formatters {
    /**
     * Indexed by ISO day-of-week minus one, Monday being 1, so Monday is "Senin".
     */
    private static final String[] DAYS = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};
    /**
     * Indexed by month value minus one, so January (1) is "Jan".
     */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nov", "Des"};

    private Formatters() {
    }

    /** Rupiah with dots between thousands: 12500 is "Rp12.500", -500 is "-Rp500". */
    public static String formatAmount(long amount) {
        String digits = Long.toString(Math.abs(amount));
        if (amount == Long.MIN_VALUE) {
            // Math.abs(Long.MIN_VALUE) stays negative, so its text starts with "-". Dropping that
            // character leaves only digits, and the minus sign is added again below.
            digits = digits.substring(1);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dot goes before each digit that has a multiple of three digits from itself to the
            // end. In "12500" (length 5) that is the digit at index 2, which gives "12.500".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return (amount < 0 ? "-Rp" : "Rp") + out;
    }

    /** "Hari ini", "Kemarin", else the weekday and date, e.g. "Senin, 3 Jun". */
    public static String formatDay(Object day, LocalDate today) {
        // Throws ClassCastException unless day is a LocalDate.
        LocalDate date = (LocalDate) day;
        if (date.equals(today)) {
            return "Hari ini";
        }
        // Only the day directly before today counts as "Kemarin". Two days back already shows the
        // weekday and date.
        if (date.equals(today.minusDays(1))) {
            return "Kemarin";
        }
        return DAYS[date.getDayOfWeek().getValue() - 1] + ", " + date.getDayOfMonth() + " " + MONTHS[date.getMonthValue() - 1];
    }
}
