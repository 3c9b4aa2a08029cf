/*
 * Reads fields stored as id-tagged blocks from a Parcel, each preceded by a header int.
 * validateHeader gives the end position of the object's fields, and ensureAtEnd checks against
 * that position. Every typed read resolves the block size through fieldSize, which may consume an
 * extra int. A header must therefore go through fieldSize once per field. After each variable-size
 * read, the cursor is set to the end of the block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the id-tagged fields that ParcelWriter writes. A header's low 16 bits hold the field id,
 * its high 16 bits the size (0xFFFF: the size follows as the next int).
 */
public final class ParcelReader {

    /**
     * The id that the object's own header must carry in its low 16 bits.
     */
    private static final int OBJECT_ID = 20293;

    private ParcelReader() {
    }

    public static int fieldSize(Parcel parcel, int header) {
        // Only a high half of exactly 0xFFFF means an extended size. Header 0x00080003 gives size
        // 8 and id 3, while 0xFFFF0003 reads the size from the next int and moves the cursor.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /**
     * Reads the object's own header and returns the position where its fields end.
     */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        // This is taken after fieldSize, so start lies past any extended size int.
        int start = parcel.dataPosition();
        // The char cast keeps the low 16 bits, which hold the id.
        if ((char) header != OBJECT_ID) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative extended size or int overflow, and end must also lie
        // within the data.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = fieldSize(parcel, header);
        // Fixed-width reads demand the exact size, so a 4-byte read of a block declared as 8 bytes
        // throws rather than misreads.
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void skipField(Parcel parcel, int header) {
        // This works for any field type because it moves by the declared size without decoding the
        // block.
        parcel.setDataPosition(parcel.dataPosition() + fieldSize(parcel, header));
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String readString(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        // A size of 0 marks a null value, and nothing is read.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumping to position + size, rather than trusting where readString stopped, leaves the
        // cursor on the next header even if the block holds padding.
        parcel.setDataPosition(position + size);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    /**
     * Any position other than the end from validateHeader throws, whether short of it or past it.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
