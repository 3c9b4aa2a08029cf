/*
 * Holds seven texts as immutable fields and writes them into a Parcel as one object. The first
 * field goes to entry 2 and each following field takes the next id, up to entry 8. CREATOR
 * rebuilds the object on the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * Seven texts under ids 2 to 8, as TextFieldsCreator reads them.
 */
public final class TextFields extends ParcelableBase {
    public static final Parcelable.Creator<TextFields> CREATOR = new TextFieldsCreator();
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public TextFields(final String first, final String second, final String third, final String fourth, final String fifth, final String sixth, final String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header returned here has to be passed to endObject after the last write; every write
        // in between is part of this object.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        ParcelWriter.writeString(parcel, 4, this.third);
        ParcelWriter.writeString(parcel, 5, this.fourth);
        ParcelWriter.writeString(parcel, 6, this.fifth);
        ParcelWriter.writeString(parcel, 7, this.sixth);
        // Entry 8 is the last one, so a new field would take the next id here and need the same id
        // in TextFieldsCreator.
        ParcelWriter.writeString(parcel, 8, this.seventh);
        ParcelWriter.endObject(parcel, header);
    }
}
