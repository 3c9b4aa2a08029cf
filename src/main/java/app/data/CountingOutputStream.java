/*
 * An OutputStream that stores nothing and only adds up how many bytes were written, in a long
 * count. The mode set at construction picks a switch branch, and in each write method both
 * branches do the same work.
 */
package app.data;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final int mode;
    /**
     * A long, so totals past Integer.MAX_VALUE bytes don't wrap.
     */
    public long count = 0;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    @Override
    public final void write(int b) {
        switch (this.mode) {
            case 0:
                this.count++;
                return;
            default:
                this.count++;
                return;
        }
    }

    @Override
    public final void write(byte[] b) {
        switch (this.mode) {
            case 0:
                // The whole array counts; a null array throws NullPointerException.
                this.count += b.length;
                return;
            default:
                this.count += b.length;
                return;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        switch (this.mode) {
            case 0:
                // Accepts off in [0, b.length], len >= 0 and off + len <= b.length; for example,
                // with length 10 and off 4, len 6 counts 6 while len 7 throws.
                if (off >= 0) {
                    int length = b.length;
                    if (off <= length && len >= 0) {
                        int end = off + len;
                        // The end >= 0 test catches int overflow. For example, off = 10 and len =
                        // Integer.MAX_VALUE wrap to a negative sum and are rejected.
                        if (end <= length && end >= 0) {
                            this.count += len;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
            default:
                // Same bounds checks as mode 0, including the overflow guard.
                if (off >= 0) {
                    int length = b.length;
                    if (off <= length && len >= 0) {
                        int end = off + len;
                        if (end <= length && end >= 0) {
                            this.count += len;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }
}
