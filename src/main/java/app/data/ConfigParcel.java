/*
 * Holds six ints, a flag and a text as immutable public fields and writes them into a Parcel as
 * one object with a numbered entry per field. The static CREATOR is what Android uses to rebuild
 * an instance from that Parcel.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * The options that ConfigParcelCreator reads: six ints (ids 2 to 7), a flag (8) and a text (9).
 */
public final class ConfigParcel extends ParcelableBase {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();
    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;
    public final int value6;
    public final boolean flag;
    public final String text;

    public ConfigParcel(final int value1, final int value2, final int value3, final int value4, final int value5, final int value6, final boolean flag, final String text) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // beginObject returns a header value that must be passed back to endObject after the last
        // field; every write in between belongs to this object.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.value1);
        ParcelWriter.writeInt(parcel, 3, this.value2);
        ParcelWriter.writeInt(parcel, 4, this.value3);
        ParcelWriter.writeInt(parcel, 5, this.value4);
        ParcelWriter.writeInt(parcel, 6, this.value5);
        ParcelWriter.writeInt(parcel, 7, this.value6);
        ParcelWriter.writeBoolean(parcel, 8, this.flag);
        // The ids written here must match the ones ConfigParcelCreator switches on, so changing an
        // id or a field type breaks reading on the other side.
        ParcelWriter.writeString(parcel, 9, this.text);
        ParcelWriter.endObject(parcel, header);
    }
}
