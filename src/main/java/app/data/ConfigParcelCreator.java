/*
 * Rebuilds a ConfigParcel from a parcel laid out as a header followed by id-tagged fields.
 * validateHeader gives the end position, the loop reads each field header and dispatches on its
 * id, and ensureAtEnd is then given that same end.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateHeader(parcel);
        // These defaults remain when a field id never appears: 0, false and null.
        boolean z = false;
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id; for example, 0x00050002
            // becomes id 2.
            switch ((char) readInt) {
                case 2:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    i6 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\t':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                // Unknown ids are skipped rather than rejected, so extra fields don't stop the
                // read.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        // Ids 2 to 7 fill the six ints in constructor order, id 8 the boolean and id 9 the string.
        return new ConfigParcel(i, i2, i3, i4, i5, i6, z, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
