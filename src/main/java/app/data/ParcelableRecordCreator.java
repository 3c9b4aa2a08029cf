/*
 * Rebuilds a ParcelableTag from a parcel by reading tagged fields until the end position that
 * validateHeader returns. Field 1 is read as an int and field 2 as a string; any other id is
 * skipped, and a field that never appears keeps 0 or null.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class ParcelableRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateHeader(parcel);
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id that is matched
            // here, while the readers still receive the full header.
            switch ((char) header) {
                case 1: {
                    number = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    text = ParcelReader.readString(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
        }
        // Checks that the reads ended exactly at the end position before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableTag(number, text);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableTag[size];
    }
}
