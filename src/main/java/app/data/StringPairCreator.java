/*
 * Rebuilds a StringPair from a Parcel by reading one object's entries up to its end: entry 1 gives
 * the first text, entry 2 gives the second, and other ids are passed over.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what StringPair.writeToParcel writes: ids 1 and 2; unknown ids are skipped.
 */
public final class StringPairCreator implements Parcelable.Creator<StringPair> {

    @Override
    public final StringPair createFromParcel(Parcel parcel) {
        int end = app.parcel.ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the id; for example, 0x00030001
            // gives 1.
            switch ((char) header) {
                case 1:
                    first = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    second = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, end);
        // An absent entry leaves its text null, and a repeated id keeps its last value.
        return new StringPair(first, second);
    }

    @Override
    public final StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
