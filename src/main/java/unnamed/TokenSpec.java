/*
 * Immutable token description made of a name, a one-character symbol, a byte code and flags. Flags
 * default to -1 when the shorter constructor is used.
 */
package unnamed;

public final class TokenSpec {
    public final String name;
    public final char symbol;
    public final byte code;
    public final int flags;

    public TokenSpec(String name, int symbol, int code) {
        this.name = name;
        // The narrowing casts keep only the low 16 bits of symbol and the low 8 bits of code, so a
        // code of 300 is stored as 44.
        this.symbol = (char) symbol;
        this.code = (byte)code;
        // -1 sets all flag bits.
        this.flags = -1;
    }

    public TokenSpec(String name, int symbol, int code, int flags) {
        this.name = name;
        this.symbol = (char)symbol;
        this.code = (byte)code;
        this.flags = flags;
    }
}
