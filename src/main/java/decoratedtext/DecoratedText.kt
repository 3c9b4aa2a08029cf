/*
 * Holds a piece of text with its color, font and optional identity, and moves it through Android
 * Parcels. writeToParcel and DecoratedTextCreator must handle the fields in the same order, with a
 * flag in front of the identity that says whether it is present.
 */
package decoratedtext

import android.os.Parcel
import android.os.Parcelable

data class DecoratedText(val text: String, val color: Int, val font: Int, val identity: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(color)
        out.writeInt(font)
        // A leading flag tells whether an identity value follows.
        if (identity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(identity)
        }
    }

    class DecoratedTextCreator : Parcelable.Creator<DecoratedText> {
        override fun createFromParcel(parcel: Parcel): DecoratedText {
            // Fields are read back in the same order that writeToParcel wrote them. The !! throws
            // if the parcel holds a null string where the text should be.
            return DecoratedText(
                text = parcel.readString()!!,
                color = parcel.readInt(),
                font = parcel.readInt(),
                identity = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DecoratedText?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecoratedText> = DecoratedTextCreator()
    }
}
