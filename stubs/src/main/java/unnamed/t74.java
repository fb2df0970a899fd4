package unnamed;

import java.util.Arrays;

/** Stand-in for Tink's util.Bytes: an immutable byte string compared by content. */
public final class t74 {
    public final byte[] a;

    public t74(byte[] bytes) {
        this.a = bytes.clone();
    }

    public static t74 copyFrom(byte[] bytes, int offset, int length) {
        return new t74(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t74 && Arrays.equals(a, ((t74) other).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : a) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return "Bytes(" + hex + ")";
    }
}
