/*
 * Pairs two doubles in immutable fields and writes them to a Parcel as entries 2 and 3 of one
 * object, with CREATOR used to read them back.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * Two doubles under ids 2 and 3, as DoublePairCreator reads them.
 */
public final class DoublePair extends ParcelableBase {
    public static final Parcelable.Creator<DoublePair> CREATOR = new DoublePairCreator();
    public final double first;
    public final double second;

    public DoublePair(final double first, final double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = ParcelWriter.beginObject(parcel, 20293);
        // Ids start at 2 here, so the reader must expect 2 and 3, not 1 and 2.
        ParcelWriter.writeDouble(parcel, 2, this.first);
        ParcelWriter.writeDouble(parcel, 3, this.second);
        ParcelWriter.endObject(parcel, header);
    }
}
