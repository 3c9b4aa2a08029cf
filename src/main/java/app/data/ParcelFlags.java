/*
 * Parcelable holder of an int value and an enabled flag that compares by value. writeToParcel
 * writes them as fields 2 and 3, the same ids FlagsCreator reads back through CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelFlags extends app.parcel.ParcelableBase {
    public int value;
    public boolean enabled;

    /**
     * The no-arg form leaves value at 0 and enabled at false.
     */
    public ParcelFlags() {
    }

    public ParcelFlags(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParcelFlags)) {
            return false;
        }
        ParcelFlags parcelFlags = (ParcelFlags) obj;
        // Objects.equals on the autoboxed booleans compares them by value, just as == would for
        // primitives.
        return this.value == parcelFlags.value && java.util.Objects.equals(this.enabled, parcelFlags.enabled);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get the same hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = app.writer.ParcelWriter.beginObject(parcel, 20293);
        app.writer.ParcelWriter.writeInt(parcel, 2, this.value);
        app.writer.ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        app.writer.ParcelWriter.endObject(parcel, writeHeader);
    }

    public static final Parcelable.Creator<ParcelFlags> CREATOR = new FlagsCreator();
}
