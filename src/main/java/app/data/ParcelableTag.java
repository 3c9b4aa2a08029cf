/*
 * Holds an int and a text and writes them into a Parcel as entries 1 and 2 of one object; the
 * CREATOR, a ParcelableRecordCreator, reads them back.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * A number (id 1) and a text (id 2), as ParcelableRecordCreator reads them.
 */
public final class ParcelableTag extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableTag> CREATOR = new ParcelableRecordCreator();
    public final int number;
    public final String text;

    public ParcelableTag(final int number, final String text) {
        this.number = number;
        this.text = text;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned header must reach endObject once both fields are written.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.number);
        ParcelWriter.writeString(parcel, 2, this.text);
        ParcelWriter.endObject(parcel, header);
    }
}
