/*
 * Carries a group's four color strings as an Android Parcelable, with DEFAULT as a fallback
 * palette. The class writes its fields into a Parcel and CREATOR reads them back, so both must
 * keep the same field order.
 */
package app.group

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing a group's color palette.
 */
data class GroupColor(
    val primary: String,
    val secondary: String,
    val accentLight: String,
    val accentDark: String
) : Parcelable {
    companion object {
        /**
         * Default color palette.
         */
        val DEFAULT = GroupColor(
            primary = "#00C0FF",
            secondary = "#149CC9",
            accentLight = "#B2ECFF",
            accentDark = "#0985AE"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<GroupColor> = object : Parcelable.Creator<GroupColor> {
            // Reads the strings in the order writeToParcel wrote them; each !! throws if a null
            // string comes back.
            override fun createFromParcel(parcel: Parcel): GroupColor {
                return GroupColor(
                    primary = parcel.readString()!!,
                    secondary = parcel.readString()!!,
                    accentLight = parcel.readString()!!,
                    accentDark = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GroupColor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order primary, secondary, accentLight, accentDark must stay in step with
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(accentLight)
        parcel.writeString(accentDark)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
