/*
 * Rebuilds a LabelValueParcel from a Parcel: it reads entries up to the object's end position,
 * takes entry 2 as the label and entry 3 as the value, and passes over every other id.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what LabelValueParcel.writeToParcel writes: ids 2 and 3; unknown ids are skipped.
 */
public final class LabelValueParcelCreator implements Parcelable.Creator<LabelValueParcel> {

    @Override
    public final LabelValueParcel createFromParcel(Parcel parcel) {
        int end = app.parcel.ParcelReader.validateHeader(parcel);
        String label = null;
        String value = null;
        // The loop stops at the end position that validateHeader returned, so it reads only this
        // object's entries even when more data follows in the Parcel.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    label = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    value = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, end);
        // A missing entry leaves its text null, and a repeated id keeps the last value read.
        return new LabelValueParcel(label, value);
    }

    @Override
    public final LabelValueParcel[] newArray(int size) {
        return new LabelValueParcel[size];
    }
}
