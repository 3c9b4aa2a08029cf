/*
 * Pairs a permission type with what it is required for and exposes the type's permissions as a
 * property. It parcels itself by writing the type and then the requirement, and CREATOR reads them
 * back in that same order.
 */
package app.permission2

import android.os.Parcel
import android.os.Parcelable

data class SystemPermission(val identifier: PermissionType, val requiredFor: PermissionRequirement): Parcelable {
    val permissions = identifier.permissions

    init {
        // the source is read but its value is not kept
        identifier.source.ordinal
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match createFromParcel, which reads the type before the
        // requirement. Swapping the order on either side misreads the parcel.
        identifier.writeToParcel(parcel, flags)
        requiredFor.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = SystemPermissionCreator()
    }

    class SystemPermissionCreator : Parcelable.Creator<SystemPermission> {
        override fun createFromParcel(source: Parcel) =
                SystemPermission(PermissionType.CREATOR.createFromParcel(source), PermissionRequirement.CREATOR.createFromParcel(source))

        override fun newArray(size: Int) =
                arrayOfNulls<SystemPermission>(size)
    }
}
