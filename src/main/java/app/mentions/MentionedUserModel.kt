/*
 * Holds the display data for one mentioned user and makes it Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in that same order.
 * Reordering either side corrupts every field after the change.
 */
package app.mentions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class MentionedUserModel(
    val id: UUID,
    val displayName: String,
    val avatarHeadUri: Uri?,
    val npc: Boolean,
    val isRemovable: Boolean,
    val backgroundColor: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(displayName)
        out.writeParcelable(avatarHeadUri, flags)
        // Booleans are stored as ints: true becomes 1 and false becomes 0, and the reader treats
        // any nonzero value as true.
        out.writeInt(if (npc) 1 else 0)
        out.writeInt(if (isRemovable) 1 else 0)
        out.writeInt(backgroundColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MentionedUserModel> {
        override fun createFromParcel(parcel: Parcel): MentionedUserModel =
            MentionedUserModel(
                id = parcel.readSerializable() as UUID,
                displayName = parcel.readString()!!,
                avatarHeadUri = parcel.readParcelable(MentionedUserModel::class.java.classLoader),
                npc = parcel.readInt() != 0,
                isRemovable = parcel.readInt() != 0,
                backgroundColor = parcel.readInt()
            )

        override fun newArray(size: Int): Array<MentionedUserModel?> = arrayOfNulls(size)
    }
}
