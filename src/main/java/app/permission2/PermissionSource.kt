/*
 * Names where a permission comes from. Each value is parceled as its constant name and restored by
 * valueOf in CREATOR.
 */
package app.permission2

import android.os.Parcel
import android.os.Parcelable

enum class PermissionSource : Parcelable {
    CAMERA,
    EXTERNAL_STORAGE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PermissionSourceCreator()
    }

    class PermissionSourceCreator : Parcelable.Creator<PermissionSource> {
        /**
         * Reading throws if the string is null or matches no constant.
         */
        override fun createFromParcel(source: Parcel) =
                PermissionSource.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
                arrayOfNulls<PermissionSource>(size)
    }
}
