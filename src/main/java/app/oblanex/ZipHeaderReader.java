/*
 * Collects the bytes of one zip local file header across successive input chunks, then turns them
 * into a ZipFileEntry. readHeader first fills the fixed 30-byte part and parses it once. It then
 * keeps filling up to dataOffset, which covers the header, the file name and the extra field.
 * takeEntry returns whatever has been gathered. Only when the header is complete does it reset
 * every field for the next entry.
 */
package app.oblanex;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ZipHeaderReader {
    public byte[] buffer = new byte[4096];
    public int bufferLength = 0;
    public int nameLength = -1;
    public long signature = -1;
    public boolean invalidSignature = false;
    public int dataOffset = 30;
    public long compressedSize = -1;
    public int compressionMethod = -1;
    @Nullable
    public String fileName = null;

    /**
     * Returns 0 if the buffer already holds dataLength bytes, -1 if this chunk ended first (its
     * bytes are still kept), or else the count consumed. For example, with bufferLength 20,
     * dataLength 30 and length 50, it copies 10 bytes and returns 10.
     */
    public final int copyIntoBuffer(int dataLength, int offset, int length, byte[] src) {
        int remaining = this.bufferLength;
        if (remaining >= dataLength) {
            return 0;
        }
        int copyLength = Math.min(length, dataLength - remaining);
        System.arraycopy(src, offset, this.buffer, this.bufferLength, copyLength);
        int i = this.bufferLength + copyLength;
        this.bufferLength = i;
        if (i < dataLength) {
            return -1;
        }
        return copyLength;
    }

    public final int readHeader(byte[] src, int offset, int length) {
        int copyResult = copyIntoBuffer(30, offset, length, src);
        if (copyResult == -1) {
            return -1;
        }
        if (this.signature == -1) {
            // The 32-bit value is assembled from two 16-bit reads, low half first, and masked to
            // stay unsigned in the long.
            this.signature = (ByteUtils.readShort(2, this.buffer) << 16 | ByteUtils.readShort(0, this.buffer)) & 0xffffffffL;
            // zip local file header signature
            if (this.signature == 67324752) {
                this.invalidSignature = false;
                this.compressedSize = (ByteUtils.readShort(20, this.buffer) << 16 | ByteUtils.readShort(18, this.buffer)) & 0xffffffffL;
                this.compressionMethod = ByteUtils.readShort(8, this.buffer);
                this.nameLength = ByteUtils.readShort(26, this.buffer);
                // dataOffset is the 30 fixed bytes plus the name length plus the extra-field
                // length stored at offset 28.
                this.dataOffset = 30 + this.nameLength + ByteUtils.readShort(28, this.buffer);
                if (this.buffer.length < this.dataOffset) {
                    int length2 = this.buffer.length;
                    // The buffer size doubles until it fits; for example, a 4096-byte buffer with
                    // a dataOffset of 5000 grows to 8192.
                    while (length2 < this.dataOffset) {
                        length2 += length2;
                    }
                    this.buffer = Arrays.copyOf(this.buffer, length2);
                }
            } else {
                // With a bad signature dataOffset stays 30, so only the fixed part is collected
                // and no name is read.
                this.invalidSignature = true;
            }
        }
        // This continues after the bytes the first copy used; when the first copy returned 0, it
        // starts at the original offset.
        int nextCopyLength = copyIntoBuffer(this.dataOffset, offset + copyResult, length - copyResult, src);
        if (nextCopyLength == -1) {
            return -1;
        }
        int result = copyResult + nextCopyLength;
        // The name is decoded once, from the bytes just after the fixed header.
        if (!this.invalidSignature && this.fileName == null) {
            this.fileName = new String(this.buffer, 30, this.nameLength);
        }
        return result;
    }

    public final ZipFileEntry takeEntry() {
        // When the header is still incomplete, the entry is flagged as partial and the state is
        // kept, so later chunks can finish it.
        if (this.bufferLength < this.dataOffset) {
            return new ZipFileEntry(this.compressionMethod, this.compressedSize, this.fileName, true, this.invalidSignature, Arrays.copyOf(this.buffer, this.bufferLength));
        }
        ZipFileEntry zipFileEntry = new ZipFileEntry(this.compressionMethod, this.compressedSize, this.fileName, false, this.invalidSignature, Arrays.copyOf(this.buffer, this.dataOffset));
        this.bufferLength = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.invalidSignature = false;
        this.dataOffset = 30;
        this.compressedSize = -1;
        this.compressionMethod = -1;
        this.fileName = null;
        return zipFileEntry;
    }
}
