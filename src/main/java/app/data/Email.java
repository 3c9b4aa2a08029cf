/*
 * Carries an int kind and three texts as immutable fields and writes them into a Parcel as one
 * object, entries 2 to 5 in field order; CREATOR rebuilds it on the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

/**
 * A kind (id 2) and three texts (ids 3 to 5), as EmailCreator reads them.
 */
public final class Email extends ParcelableBase {
    public static final Parcelable.Creator<Email> CREATOR = new EmailCreator();
    public final int kind;
    public final String first;
    public final String second;
    public final String third;

    public Email(final int kind, final String first, final String second, final String third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header from beginObject is held until endObject closes the object, so all four
        // writes must stay between these two calls.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.kind);
        // Reading matches each text by its id, not by its position, so the ids here must agree
        // with EmailCreator.
        ParcelWriter.writeString(parcel, 3, this.first);
        ParcelWriter.writeString(parcel, 4, this.second);
        ParcelWriter.writeString(parcel, 5, this.third);
        ParcelWriter.endObject(parcel, header);
    }
}
