/*
 * Lists what a permission is needed for. Each value goes into a Parcel as its constant name and is
 * read back through CREATOR.
 */
package app.permission2

import android.os.Parcel
import android.os.Parcelable

enum class PermissionRequirement : Parcelable {
    IMAGE_CAPTURING,
    QR_CODE_SCANNING,
    VIEWING_GALLERY;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PermissionRequirementCreator()
    }

    class PermissionRequirementCreator : Parcelable.Creator<PermissionRequirement> {
        /**
         * valueOf throws on a name that matches no constant, and a null string fails at the !!
         * check.
         */
        override fun createFromParcel(source: Parcel) =
                PermissionRequirement.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
                arrayOfNulls<PermissionRequirement>(size)
    }
}
