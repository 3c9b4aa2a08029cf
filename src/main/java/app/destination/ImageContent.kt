/*
 * Defines parcelable image content. ImageWithText carries two required image strings, one for
 * mobile and one for tablet, plus five optional strings. writeToParcel emits all seven strings in
 * declaration order, and CREATOR reads them back by position in that same order. It applies !!
 * only to the two image slots, so only those may not be null.
 */
package app.destination

import android.os.Parcel
import android.os.Parcelable

sealed class ImageContent : Parcelable {
    /**
     * Only mobileImage and tabletImage are non-null. The other five fields keep null through
     * parceling, because writeString and readString carry null.
     */
    class ImageWithText(
        val title: String?,
        val mobileImage: String,
        val tabletImage: String,
        val description: String?,
        val backgroundColor: String?,
        val buttonColor: String?,
        val buttonText: String?,
    ) : ImageContent(){
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageWithText) return false
            if (title != other.title) return false
            if (mobileImage != other.mobileImage) return false
            if (tabletImage != other.tabletImage) return false
            if (description != other.description) return false
            if (backgroundColor != other.backgroundColor) return false
            if (buttonColor != other.buttonColor) return false
            if (buttonText != other.buttonText) return false
            return true
        }

        /**
         * With every optional field null, the result is (31·m + t)·31⁴, where m and t are the
         * image hash codes. This is because title adds 0 first and each later null only multiplies
         * by 31.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + mobileImage.hashCode()
            result = 31 * result + tabletImage.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (buttonColor?.hashCode() ?: 0)
            result = 31 * result + (buttonText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ImageWithText(title=$title, mobileImage=$mobileImage, tabletImage=$tabletImage, description=$description, backgroundColor=$backgroundColor, buttonColor=$buttonColor, buttonText=$buttonText)"
        }

        /**
         * The seven slots form a positional layout with no names. Reordering writes here without
         * matching reads in CREATOR silently swaps field values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(mobileImage)
            out.writeString(tabletImage)
            out.writeString(description)
            out.writeString(backgroundColor)
            out.writeString(buttonColor)
            out.writeString(buttonText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageWithText> = object : Parcelable.Creator<ImageWithText> {
                // The !! applies to the 2nd and 3rd reads, which are the image fields. A null in
                // either throws NullPointerException, while the other five pass through as
                // nullable.
                override fun createFromParcel(parcel: Parcel): ImageWithText = ImageWithText(parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<out ImageWithText?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
