/*
 * Immutable pair of strings that writes itself to a parcel as fields 1 and 2. The CREATOR field
 * holds a StringPairCreator, which Android uses to rebuild instances.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends app.parcel.ParcelableBase {

    public final String first;


    public final String second;


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Keep the value returned by beginObject and pass it to endObject after both strings have
        // been written.
        int writeHeader = app.writer.ParcelWriter.beginObject(parcel, 20293);
        app.writer.ParcelWriter.writeString(parcel, 1, this.first);
        app.writer.ParcelWriter.writeString(parcel, 2, this.second);
        app.writer.ParcelWriter.endObject(parcel, writeHeader);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
}
