/*
 * Lets a sticker pass through a Parcel by writing its single image as a nested Parcelable and
 * reading it back through the CREATOR field.
 */
package wf

import android.os.Parcel
import android.os.Parcelable
import app.data.model.ImageSource

data class StickerModel(
    val image: ImageSource
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
    }

    class StickerModelCreator : Parcelable.Creator<StickerModel> {
        override fun createFromParcel(parcel: Parcel): StickerModel {
            // Reading uses this class's class loader and throws if the parcel yields a null image,
            // because image is non-null.
            return StickerModel(parcel.readParcelable(StickerModel::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<StickerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StickerModel> = StickerModelCreator()
    }
}
