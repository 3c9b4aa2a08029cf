/*
 * Parcelable holding two strings and a count, written as field ids 2, 3 and 4 inside one object
 * header and rebuilt through CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

public final class SizedLabel extends ParcelableBase
{
    public static final Parcelable.Creator<SizedLabel> CREATOR;
    public String title;
    public String subtitle;
    public int count;
    
    static {
        CREATOR = new SizedLabelCreator();
    }
    
    /**
     * Leaves both strings null and count at 0.
     */
    public SizedLabel() {
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The wire order is title, subtitle, count, as ids 2, 3 and 4. No id 1 is used.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeInt(parcel, 4, this.count);
        ParcelWriter.endObject(parcel, header);
    }
    
    /**
     * The parameters come in the order title, count, subtitle, unlike both the field order and the
     * wire order. Swapping them by mistake will not compile, since count is an int.
     */
    public SizedLabel(final String title, final int count, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
