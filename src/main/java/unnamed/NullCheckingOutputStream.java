/*
 * Wraps an output stream, forwards each write to out and then examines the first element of
 * pending. close walks the whole pending list before closing. With an empty list, writes only
 * forward and close only closes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class NullCheckingOutputStream extends ForwardingOutputStream {
    public static final int STABILITY = 0;
    /**
     * Shared with the caller, because the constructor stores the given list itself.
     */
    public final java.util.ArrayList pending;

    public NullCheckingOutputStream(java.io.OutputStream outputStream, java.util.ArrayList entries) {
        super(outputStream);
        this.pending = entries;
    }

    @Override
    public final void close() {
        try {
            // The first non-null entry calls UnreachableBranch.fail() and returns; the stream is
            // closed either way, also when UnreachableBranch.fail() throws.
            ArrayList entries = this.pending;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                if (entries.get(i) != null) {
                    try {
                        UnreachableBranch.fail();
                    } finally {
                        super.close();
                    }
                    return;
                }
                // A null entry raises and swallows an NPE, then the loop goes on.
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            // Reached only when the list is empty or every entry is null.
            super.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(byte[] bytes) {
        try {
            // The bytes reach the underlying stream before the check, so they stay written even
            // when the call then throws.
            out.write(bytes);
            Iterator iterator = this.pending.iterator();
            // Only the first element is examined. A null one makes throw null raise a
            // NullPointerException, which the catch below passes on through sneakyThrow.
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    UnreachableBranch.fail();
                } else {
                    int length = bytes.length;
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(int value) throws IOException {
        // Same forwarding and check as above, but with no catch, so the NullPointerException from
        // a null first element propagates directly.
        out.write(value);
        Iterator iterator = this.pending.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                UnreachableBranch.fail();
            } else {
                throw null;
            }
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
        Iterator iterator = this.pending.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                UnreachableBranch.fail();
            } else {
                throw null;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
