/*
 * Each constant pairs the status card's message with an optional button label, which
 * MiscUtils.mainScreen reads. READY and UNPAIRED have no label, so the card shows no button for
 * them.
 */
package unnamed;

/** What the home screen's status card says about whether Tampi can record payments. */
public enum ScreenState {
    READY("Tampi siap mencatat pembayaran", null),
    NEEDS_ACCESS("Izin baca notifikasi belum diberikan", "Buka pengaturan"),
    SIGNED_OUT("Kamu belum masuk ke akun", "Masuk"),
    UNPAIRED("HP ini belum dipasangkan ke QRIS di panel web", null);

    public final String message;
    /** Label of the button that fixes it, or null when nothing is to be done here. */
    public final String action;

    ScreenState(String message, String action) {
        this.message = message;
        this.action = action;
    }
}
