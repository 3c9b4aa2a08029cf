package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelPair extends parceling.ParcelableBase {

    public final String first;


    public final String second;


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = support.Preconditions.writeHeader(parcel, 20293);
        // Ids 1 and 2 are the parcel layout; the CREATOR must read the same ids back into first
        // and second.
        support.Preconditions.writeStringField(parcel, 1, this.first);
        support.Preconditions.writeStringField(parcel, 2, this.second);
        support.Preconditions.writeFooter(parcel, writeHeader);
    }

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<LabelPair> CREATOR = new LabelPairCreator();
}
