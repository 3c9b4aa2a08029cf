/*
 * Parcelable holding five strings and two ParcelableChild objects, all final and set once in the
 * constructor. writeToParcel places the fields between ParcelWriter.beginObject and endObject,
 * tagging the strings with field ids 1 to 5 and the children with 6 and 7.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.writer.ParcelWriter;
import app.parcel.ParcelableBase;

public final class ParcelableRecord extends ParcelableBase {
    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new RecordParcelCreator();
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final ParcelableChild firstChild;
    public final ParcelableChild secondChild;

    public ParcelableRecord(final String firstText, final String secondText, final String thirdText, final String fourthText, final String fifthText, final ParcelableChild firstChild, final ParcelableChild secondChild) {
        super();
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // endObject needs the position returned here to finish the object, so every field write
        // must sit between the two calls.
        final int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.firstText);
        ParcelWriter.writeString(parcel, 2, this.secondText);
        ParcelWriter.writeString(parcel, 3, this.thirdText);
        ParcelWriter.writeString(parcel, 4, this.fourthText);
        ParcelWriter.writeString(parcel, 5, this.fifthText);
        // flags is passed on so each child is written with the same Parcelable flags as this
        // record.
        ParcelWriter.writeParcelable(parcel, 6, this.firstChild, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.secondChild, flags);
        ParcelWriter.endObject(parcel, headerStart);
    }
}
