/*
 * Rebuilds a TextPosition from a Parcel: it reads entries up to the object's end position, takes
 * entries 1 and 2 as texts and entry 3 as an int, and passes over any other id.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what TextPosition.writeToParcel writes: ids 1 to 3; unknown ids are skipped.
 */
public final class TextPositionCreator implements Parcelable.Creator<TextPosition> {

    @Override
    public final TextPosition createFromParcel(Parcel parcel) {
        int end = app.parcel.ParcelReader.validateHeader(parcel);
        String text = null;
        String language = null;
        // index stays 0, and text and language stay null, for entries that never appear.
        int index = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header, taken by the char cast, pick the case.
            switch ((char) header) {
                case 1:
                    text = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    language = app.parcel.ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    index = app.parcel.ParcelReader.readInt(parcel, header);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the index between the two texts, so the arguments here are not in
        // entry order.
        return new TextPosition(text, index, language);
    }

    @Override
    public final TextPosition[] newArray(int size) {
        return new TextPosition[size];
    }
}
