/*
 * Immutable Parcelable holding a text, a language string and an index, written as field ids 1, 2
 * and 3 inside one object header and rebuilt through CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

public final class TextPosition extends ParcelableBase
{
    public static final Parcelable.Creator<TextPosition> CREATOR;
    public final String text;
    public final String language;
    public final int index;
    
    static {
        CREATOR = new TextPositionCreator();
    }
    
    /**
     * The constructor takes index before language, while writeToParcel writes text, language,
     * index as ids 1, 2 and 3. Watch the parameter order when calling.
     */
    public TextPosition(final String text, final int index, final String language) {
        this.text = text;
        this.language = language;
        this.index = index;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Field numbering here starts at 1, unlike LabelValueParcel and SizedLabel, which start at
        // 2.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeString(parcel, 2, this.language);
        ParcelWriter.writeInt(parcel, 3, this.index);
        ParcelWriter.endObject(parcel, header);
    }
    
}
