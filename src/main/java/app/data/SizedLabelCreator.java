/*
 * Rebuilds a SizedLabel from a Parcel by reading entries up to the object's end: entries 2 and 3
 * are texts, entry 4 is an int, and any other id is passed over.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what SizedLabel.writeToParcel writes: ids 2 to 4; unknown ids are skipped.
 */
public final class SizedLabelCreator implements Parcelable.Creator<SizedLabel> {

    @Override
    public final SizedLabel createFromParcel(Parcel parcel) {
        int end = app.parcel.ParcelReader.validateHeader(parcel);
        String title = null;
        String subtitle = null;
        // count stays 0 and the texts stay null when their entries are absent.
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    title = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    subtitle = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    count = app.parcel.ParcelReader.readInt(parcel, header);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the count between the two texts, so the argument order here
        // differs from the entry order 2, 3, 4.
        return new SizedLabel(title, count, subtitle);
    }

    @Override
    public final SizedLabel[] newArray(int size) {
        return new SizedLabel[size];
    }
}
