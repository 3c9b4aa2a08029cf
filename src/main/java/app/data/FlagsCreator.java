/*
 * Reads a ParcelFlags from a parcel by walking field headers until the data position reaches the
 * end given by the object header. Field id 2 supplies the int value, id 3 supplies the enabled
 * flag, and any other id is skipped.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = app.parcel.ParcelReader.validateHeader(parcel);
        int value = 0;
        boolean enabled = false;

        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field id.
            switch ((char) readInt) {
                case 2:
                    value = app.parcel.ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    enabled = app.parcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, readHeader);
        // If a field is missing, value stays 0 and enabled stays false.
        return new ParcelFlags(value, enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelFlags[i];
    }
}
