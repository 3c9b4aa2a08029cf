/*
 * Holds an int kind and an array of strings and writes them into a Parcel as entries 1 and 2 of
 * one object, read back through its StringArrayCreator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * A kind (id 1) and its strings (id 2), as StringArrayCreator reads them.
 */
public final class StringArrayParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new StringArrayCreator();
    public final int kind;
    public final String[] strings;

    public StringArrayParcel(final int kind, final String[] strings) {
        this.kind = kind;
        this.strings = strings;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.kind);
        // The array reference is kept exactly as passed to the constructor, so later changes to
        // that array show up in the next write.
        ParcelWriter.writeStringArray(parcel, 2, this.strings);
        ParcelWriter.endObject(parcel, header);
    }
}
