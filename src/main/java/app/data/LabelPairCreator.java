/*
 * Rebuilds a LabelPair from a Parcel by reading one object's entries up to its end position,
 * keeping the texts of entries 1 and 2 and passing over any other entry.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what LabelPair.writeToParcel writes: ids 1 and 2; unknown ids are skipped.
 */
public final class LabelPairCreator implements Parcelable.Creator<LabelPair> {

    @Override
    public final LabelPair createFromParcel(Parcel parcel) {
        int end = app.parcel.ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the entry id; for example, a
            // header of 0x00050002 selects case 2 whatever the upper bits hold.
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
        // An entry that never appeared leaves its text null, and if an id occurs twice the later
        // value wins.
        return new LabelPair(first, second);
    }

    @Override
    public final LabelPair[] newArray(int size) {
        return new LabelPair[size];
    }
}
