package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import parcels.Preconditions;
import safeparcel.BaseParcelable;

/**
 * Parcelable with seven fields written under ids 1 to 7. Readers match fields by id, so the ids
 * must not change.
 */
public final class ParcelableRecord extends BaseParcelable {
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
        // The returned start is handed to finishObjectHeader once every field is written.
        final int headerStart = Preconditions.beginObjectHeader(parcel, 20293);
        Preconditions.writeString(parcel, 1, this.firstText);
        Preconditions.writeString(parcel, 2, this.secondText);
        Preconditions.writeString(parcel, 3, this.thirdText);
        Preconditions.writeString(parcel, 4, this.fourthText);
        Preconditions.writeString(parcel, 5, this.fifthText);
        // flags is passed through to the children's own writeToParcel.
        Preconditions.writeParcelable(parcel, 6, this.firstChild, flags);
        Preconditions.writeParcelable(parcel, 7, this.secondChild, flags);
        Preconditions.finishObjectHeader(parcel, headerStart);
    }
}
