/*
 * Rebuilds an Email from a parcel. It reads a header giving the end position of the object, then
 * reads one field header after another until the data position reaches that end. Field ids 2 to 5
 * fill the kind and three strings, and any other id is skipped, so extra fields do not stop the
 * read.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = app.parcel.ParcelReader.validateHeader(parcel);
        String first = null;
        int kind = 0;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id, while the full
            // int is still passed on to each read call.
            char c = (char) readInt;
            if (c == 2) {
                kind = app.parcel.ParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                first = app.parcel.ParcelReader.readString(parcel, readInt);
            } else if (c == 4) {
                second = app.parcel.ParcelReader.readString(parcel, readInt);
            } else if (c != 5) {
                app.parcel.ParcelReader.skipField(parcel, readInt);
            } else {
                third = app.parcel.ParcelReader.readString(parcel, readInt);
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, readHeader);
        // Fields absent from the parcel keep their starting values: kind is 0 and the strings are
        // null.
        return new Email(kind, first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Email[i];
    }
}
