/*
 * Identifies a feed group by its UUID and subsection name as a Destination.Item, and travels
 * between components as a Parcelable whose writeToParcel and CREATOR must agree on order: UUID
 * first, then subsection.
 */
package app.destination

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class FeedGroup(
    val subSection: String,
    val groupId: UUID
) : Destination.Item() {

    override fun describeContents() = 0

    /**
     * The UUID goes through the Serializable path; subSection is never null here, which the
     * reader's !! relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(groupId)
        parcel.writeString(subSection)
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + subSection.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedGroup) return false
        if (groupId != other.groupId) return false
        if (subSection != other.subSection) return false
        return true
    }

    override fun toString(): String {
        return "Group(groupId=$groupId, subSection=$subSection)"
    }

    companion object {

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<FeedGroup> {

                // Named arguments are evaluated in written order, which must match writeToParcel
                override fun createFromParcel(parcel: Parcel) = FeedGroup(
                    groupId = parcel.readSerializable() as UUID,
                    subSection = parcel.readString()!!
                )

                // Returns an array of the requested size with every slot null, for the platform to
                // fill.
                override fun newArray(size: Int) = arrayOfNulls<FeedGroup>(size)
            }
    }
}
