/*
 * Immutable holder set once in the constructor. The ok flag is separate from the value text, so a
 * line can show any text with either flag.
 */
package unnamed;

/** One line of a status group's detail list: a title, whether it is fine, and its value. */
public final class StatusDetail {
    public final String title;
    public final boolean ok;
    public final String value;

    public StatusDetail(String title, boolean ok, String value) {
        this.title = title;
        this.ok = ok;
        this.value = value;
    }
}
