/*
 * Carries three presentation flags and two optional strings across a Parcel. writeToParcel stores
 * each flag as 1 or 0, and the Creator reads any nonzero value as true. The Creator must read
 * fields in the exact order writeToParcel writes them.
 */
package com.alnolin.unity

import android.os.Parcel
import android.os.Parcelable

class UnityPayload(
    val shouldPresentLegoIdUpgrade: Boolean,
    val shouldPresentLegoIdLogin: Boolean,
    val shouldPresentIncentive: Boolean,
    val encodedImageFilename: String?,
    val avatarXmlPayload: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (shouldPresentLegoIdUpgrade) 1 else 0)
        out.writeInt(if (shouldPresentLegoIdLogin) 1 else 0)
        out.writeInt(if (shouldPresentIncentive) 1 else 0)
        out.writeString(encodedImageFilename)
        out.writeString(avatarXmlPayload)
    }

    class Creator : Parcelable.Creator<UnityPayload> {
        /**
         * Argument order must match the write order: upgrade, login, incentive, filename, XML
         * payload.
         */
        override fun createFromParcel(parcel: Parcel): UnityPayload = UnityPayload(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UnityPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnityPayload> = Creator()
    }
}
