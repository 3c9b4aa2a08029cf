/*
 * Carries seven optional strings for a feed intermediate step, read from JSON by the Gson key
 * names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the strings in the same order, because a Parcel stores
 * values by position and not by name. equals, hashCode and toString cover all seven values, with
 * two nulls counting as equal and a null hashing as 0.
 */
package app.destination

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FeedCallToActionIntermediateStepData(
    @field:SerializedName("mobileImage")
    val mobileImage: String?,
    @field:SerializedName("tabletImage")
    val tabletImage: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("backgroundColor")
    val backgroundColor: String?,
    @field:SerializedName("buttonColor")
    val buttonColor: String?,
    @field:SerializedName("buttonText")
    val buttonText: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the seven strings in declaration order; a null is written as well and read back as
     * null, so a missing field stays missing after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileImage)
        parcel.writeString(tabletImage)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonText)
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCallToActionIntermediateStepData) return false
        if (mobileImage != other.mobileImage) return false
        if (tabletImage != other.tabletImage) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (backgroundColor != other.backgroundColor) return false
        if (buttonColor != other.buttonColor) return false
        if (buttonText != other.buttonText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mobileImage?.hashCode() ?: 0
        result = 31 * result + (tabletImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (buttonColor?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedCallToActionIntermediateStepData(mobileImage=$mobileImage, tabletImage=$tabletImage, title=$title, description=$description, backgroundColor=$backgroundColor, buttonColor=$buttonColor, buttonText=$buttonText)"
    }

    companion object {

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<FeedCallToActionIntermediateStepData> {

                // Reads in the order writeToParcel wrote; named arguments are evaluated as
                // written, so moving one of these lines or one of the writes silently shifts
                // values, for example title would receive the description.
                override fun createFromParcel(parcel: Parcel) = FeedCallToActionIntermediateStepData(
                    mobileImage = parcel.readString(),
                    tabletImage = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    backgroundColor = parcel.readString(),
                    buttonColor = parcel.readString(),
                    buttonText = parcel.readString()
                )

                // Lets the platform build a typed array of the given size for parcelled
                // collections, every slot starting as null.
                override fun newArray(size: Int) = arrayOfNulls<FeedCallToActionIntermediateStepData>(size)
            }
    }
}
