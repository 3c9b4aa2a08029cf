package app.data;

import java.io.OutputStream;

/**
 * Output stream that discards its bytes and only adds up how many were written. Both mode branches
 * count in exactly the same way.
 */
public final class CountingOutputStream extends OutputStream {
    public final int mode;
    /**
     * Running byte total. It is a long, so it does not wrap after 2 GiB of writes.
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
    public final void write(byte[] bArr) {
        switch (this.mode) {
            case 0:
                this.count += bArr.length;
                return;
            default:
                this.count += bArr.length;
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.mode) {
            case 0:
                if (i >= 0) {
                    int length = bArr.length;
                    if (i <= length && i2 >= 0) {
                        int i3 = i + i2;
                        // The i3 >= 0 test catches int overflow. For example, i = 10 and i2 =
                        // Integer.MAX_VALUE wrap to a negative sum and are rejected.
                        if (i3 <= length && i3 >= 0) {
                            this.count += i2;
                            return;
                        }
                    }
                }
                // A bad offset or length throws and leaves count unchanged.
                throw new IndexOutOfBoundsException();
            default:
                if (i >= 0) {
                    int length2 = bArr.length;
                    if (i <= length2 && i2 >= 0) {
                        int i4 = i + i2;
                        if (i4 <= length2 && i4 >= 0) {
                            this.count += i2;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }
}
