/*
 * Rebuilds a DoublePair from a parcel. It reads the object header to get an end position, then
 * loops over field headers until that position: id 2 sets the first double, id 3 the second, and
 * any other id is skipped. ensureAtEnd is then called with the end position.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateHeader(parcel);
        // A field absent from the parcel leaves its value at 0.0. If id 2 appears twice, the later
        // value wins.
        double first = 0.0;
        double second = 0.0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. The full header
            // is still passed to the read and skip helpers.
            switch ((char)header) {
                case 2: {
                    first = ParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 3: {
                    second = ParcelReader.readDouble(parcel, header);
                    continue;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DoublePair(first, second);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new DoublePair[n];
    }
}
