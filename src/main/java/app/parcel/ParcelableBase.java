package app.parcel;

import android.os.Parcelable;

/**
 * A Parcelable that writes its fields as id-tagged blocks (ParcelWriter) for its CREATOR to read
 * back by id (ParcelReader).
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
