/*
 * An enum of the system permissions a permission screen requests, each tied to a PermissionSource,
 * made Parcelable so it can be passed between components.
 */
package app.permission2

import android.Manifest
import android.os.Parcel
import android.os.Parcelable

/**
 * The system permissions a permission screen asks for, and the kind of source they open.
 */
enum class PermissionType(val permissions: Array<String>, val source: PermissionSource) : Parcelable {
    CAMERA(arrayOf(Manifest.permission.CAMERA), PermissionSource.CAMERA),
    EXTERNAL_STORAGE(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PermissionSource.EXTERNAL_STORAGE);

    /**
     * Only the constant's name is written, and createFromParcel reads it back with valueOf, so an
     * unknown name throws IllegalArgumentException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup expects.
         */
        @JvmField
        val CREATOR = PermissionTypeCreator()
    }

    class PermissionTypeCreator : Parcelable.Creator<PermissionType> {
        override fun createFromParcel(source: Parcel) =
                PermissionType.valueOf(source.readString()!!)

        override fun newArray(size: Int) =
                arrayOfNulls<PermissionType>(size)
    }
}
