/*
 * Rebuilds a StringArrayParcel from a parcel: field id 1 supplies an int, id 2 a string array, and
 * other ids are skipped.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class StringArrayCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateHeader(parcel);
        String[] strings = null;
        // Absent fields leave 0 and null.
        int i = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    strings = ParcelReader.createStringArray(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks the read position against the end from validateHeader.
        ParcelReader.ensureAtEnd(parcel, n);
        return new StringArrayParcel(i, strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringArrayParcel[i];
    }
}
