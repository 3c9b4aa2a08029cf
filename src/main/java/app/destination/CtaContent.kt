/*
 * Defines parcelable countdown call-to-action data that crosses Android Parcels by hand-written,
 * positional writeToParcel/CREATOR pairs. CtaCountdown has no fields of its own on the wire: it
 * writes its CountdownButton and then its CountdownBanner into the same parcel. Its CREATOR
 * rebuilds them by calling their CREATORs in that same order. All strings are required, so a null
 * read back throws.
 */
package app.destination

import android.os.Parcel
import android.os.Parcelable

sealed class CtaContent : Parcelable {
    /**
     * Parcels as two records placed back to back with no length or type marker. The reader must
     * consume exactly the button's three strings before it reads the banner's fields.
     */
    class CtaCountdown(
        val button: CountdownButton,
        val banner: CountdownBanner,
    ) : CtaContent(), Parcelable {


        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CtaCountdown) return false
            if (button != other.button) return false
            if (banner != other.banner) return false
            return true
        }

        override fun hashCode(): Int {
            var result = button.hashCode()
            result = 31 * result + banner.hashCode()
            return result
        }

        override fun toString(): String {
            return "CtaCountdown(button=$button, banner=$banner)"
        }

        /**
         * The button must go first, because CREATOR reads the button before the banner from the
         * same parcel position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            button.writeToParcel(out, flags)
            banner.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CtaCountdown> = object : Parcelable.Creator<CtaCountdown> {
                // Each nested CREATOR advances the shared parcel read position. Kotlin evaluates
                // the arguments left to right, so the banner read starts where the button's three
                // reads ended.
                override fun createFromParcel(parcel: Parcel): CtaCountdown = CtaCountdown(CountdownButton.CREATOR.createFromParcel(parcel), CountdownBanner.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<out CtaCountdown?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A plain parcelable value with three required strings. It is nested in CtaContent but does
     * not extend it.
     */
    class CountdownButton(
        val text: String,
        val accentLight: String,
        val accentDark: String,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountdownButton) return false
            if (text != other.text) return false
            if (accentLight != other.accentLight) return false
            if (accentDark != other.accentDark) return false
            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + accentLight.hashCode()
            result = 31 * result + accentDark.hashCode()
            return result
        }

        override fun toString(): String {
            return "CountdownButton(text=$text, accentLight=$accentLight, accentDark=$accentDark)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
            out.writeString(accentLight)
            out.writeString(accentDark)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountdownButton> = object : Parcelable.Creator<CountdownButton> {
                // Reads text, accentLight and accentDark in write order. The !! throws
                // NullPointerException if any slot reads back null.
                override fun createFromParcel(parcel: Parcel): CountdownButton = CountdownButton(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<out CountdownButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The constructor takes (color, timeLeft, text), but the parcel holds (color, text, timeLeft),
     * so positional reads must be reordered.
     */
    class CountdownBanner(
        val color: String,
        val timeLeft: Int,
        val text: String,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountdownBanner) return false
            if (color != other.color) return false
            if (text != other.text) return false
            if (timeLeft != other.timeLeft) return false
            return true
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            result = 31 * result + text.hashCode()
            // timeLeft is an Int and is added directly; for an Int this equals its hashCode().
            result = 31 * result + timeLeft
            return result
        }

        override fun toString(): String {
            return "CountdownBanner(color=$color, text=$text, timeLeft=$timeLeft)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(color)
            out.writeString(text)
            // The Int goes last. createFromParcel must read both strings before readInt, or the
            // values shift into the wrong fields.
            out.writeInt(timeLeft)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountdownBanner> = object : Parcelable.Creator<CountdownBanner> {
                override fun createFromParcel(parcel: Parcel): CountdownBanner {
                    // Read in the order written by writeToParcel.
                    val color = parcel.readString()!!
                    val text = parcel.readString()!!
                    val timeLeft = parcel.readInt()
                    // Maps parcel order back to constructor order. For example, a parcel holding
                    // "red", "Ends soon", 5 yields color "red", timeLeft 5, text "Ends soon".
                    return CountdownBanner(color, timeLeft, text)
                }

                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // expects for typed arrays.
                override fun newArray(size: Int): Array<out CountdownBanner?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
