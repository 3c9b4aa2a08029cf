/*
 * Rebuilds a TextFields from a parcel holding up to seven string fields. It reads the object
 * header to find the end position, then loops over field headers until that position: ids 2 to 8
 * fill the seven strings in order, and any other id is skipped. After the loop it calls
 * ensureAtEnd and passes the strings to the TextFields constructor in id order.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class TextFieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateHeader(parcel);
        // Every string starts null and stays null if its id never appears. For example, a parcel
        // with only ids 2 and 8 yields first and seventh, with the other five null.
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the helpers
            // receive the full header.
            switch ((char)header) {
                // Placing default first changes nothing, since a switch dispatches by value, not
                // by position. Unknown ids, including 1, are skipped.
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 2: {
                    // A repeated id overwrites the earlier value, so the last occurrence wins.
                    first = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 3: {
                    second = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 4: {
                    third = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 5: {
                    fourth = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 6: {
                    fifth = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 7: {
                    sixth = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 8: {
                    seventh = ParcelReader.readString(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order matches ids 2 through 8. Reordering the cases or the arguments would
        // shift the values into the wrong fields.
        return new TextFields(first, second, third, fourth, fifth, sixth, seventh);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new TextFields[n];
    }
}
