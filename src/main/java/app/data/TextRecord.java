/*
 * Holds fourteen texts as immutable fields and writes them into a Parcel as one object, text1 at
 * entry 2 through text14 at entry 15. Each field's id is therefore its number plus one; for
 * example, text9 goes to entry 10. CREATOR, a TextRecordCreator, reads them back.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * Fourteen texts under ids 2 to 15, as TextRecordCreator reads them.
 */
public final class TextRecord extends ParcelableBase {
    public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final String text10;
    public final String text11;
    public final String text12;
    public final String text13;
    public final String text14;

    /**
     * All fourteen arguments are positional and of one type, so swapping two of them still
     * compiles and only shows up as swapped values.
     */
    public TextRecord(final String text1, final String text2, final String text3, final String text4, final String text5, final String text6, final String text7, final String text8, final String text9, final String text10, final String text11, final String text12, final String text13, final String text14) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header from beginObject is kept until endObject closes the object after entry 15, so
        // no write may be moved outside this pair.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.text1);
        ParcelWriter.writeString(parcel, 3, this.text2);
        ParcelWriter.writeString(parcel, 4, this.text3);
        ParcelWriter.writeString(parcel, 5, this.text4);
        ParcelWriter.writeString(parcel, 6, this.text5);
        ParcelWriter.writeString(parcel, 7, this.text6);
        ParcelWriter.writeString(parcel, 8, this.text7);
        ParcelWriter.writeString(parcel, 9, this.text8);
        ParcelWriter.writeString(parcel, 10, this.text9);
        ParcelWriter.writeString(parcel, 11, this.text10);
        ParcelWriter.writeString(parcel, 12, this.text11);
        ParcelWriter.writeString(parcel, 13, this.text12);
        ParcelWriter.writeString(parcel, 14, this.text13);
        // Ids run without gaps from 2 to 15; a new field would take 16 here and the same id in the
        // reader.
        ParcelWriter.writeString(parcel, 15, this.text14);
        ParcelWriter.endObject(parcel, header);
    }
}
