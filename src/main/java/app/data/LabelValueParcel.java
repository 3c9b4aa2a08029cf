/*
 * Parcelable pair of a label and a value string, written as field ids 2 and 3 inside one object
 * header and rebuilt through CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

public final class LabelValueParcel extends ParcelableBase
{
    public static final Parcelable.Creator<LabelValueParcel> CREATOR;
    public String label;
    public String value;
    
    static {
        CREATOR = new LabelValueParcelCreator();
    }
    
    /**
     * Leaves label and value null until they are assigned.
     */
    public LabelValueParcel() {
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // No field is written with id 1, so numbering starts at 2 for both strings.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.endObject(parcel, header);
    }
    
    public LabelValueParcel(final String label, final String value) {
        this.label = label;
        this.value = value;
    }
}
