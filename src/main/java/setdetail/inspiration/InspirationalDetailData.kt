/*
 * Carries an inspiration entry's thumbnail, title, description, images and group colour between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * and the image list is written as a count followed by that many Uris. Any new field has to be
 * added at the same position on both sides.
 */
package setdetail.inspiration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.group.GroupColor

data class InspirationalDetailData(
            val thumbnailUri: Uri,
            val title: String,
            val description: String,
            val images: List<Uri>,
            val groupColor: GroupColor
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(thumbnailUri, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(images.size)
        images.forEach { parcel.writeParcelable(it, flags) }
        groupColor.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspirationalDetailData> {
        override fun createFromParcel(parcel: Parcel): InspirationalDetailData {
            val thumbnailUri = parcel.readParcelable<Uri>(InspirationalDetailData::class.java.classLoader)!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            // The stored count drives the read loop: a count of 3 reads exactly three Uris before
            // the group colour begins.
            val imageListSize = parcel.readInt()
            val images = ArrayList<Uri>(imageListSize)
            repeat(imageListSize) {
                images.add(parcel.readParcelable<Uri>(InspirationalDetailData::class.java.classLoader)!!)
            }
            // GroupColor reads its own fields from the current parcel position, matching
            // groupColor.writeToParcel on the write side.
            val groupColor = GroupColor.CREATOR.createFromParcel(parcel)

            return InspirationalDetailData(thumbnailUri, title, description, images, groupColor)
        }

        override fun newArray(size: Int): Array<InspirationalDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
