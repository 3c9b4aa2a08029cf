/*
 * Holds a profile palette as five colour strings, a fixed set of named presets, and the Parcelable
 * code that writes the five strings in field order and reads them back in that same order. Presets
 * are shared instances, and because this is a data class, a palette read back from a parcel equals
 * the preset it was written from.
 */
package app.profile.color

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's profile colour palette: five colour strings that Color.parseColor reads.
 */
data class ProfileColor(
    @JvmField val primary: String,
    @JvmField val secondary: String,
    @JvmField val secondaryDark: String,
    @JvmField val accentLight: String,
    @JvmField val accentDark: String
) : Parcelable {
    /** The colour the profile header and filters are filled with. */
    val hexColor: String get() = primary

    /**
     * Each preset is created once and shared, so code can compare a user's palette against these
     * with equals, which compares all five strings.
     */
    companion object {
        @JvmField val CYAN = ProfileColor("#00C0FF", "#149CC9", "#0B7FA6", "#B2ECFF", "#0985AE")
        @JvmField val BLUE = ProfileColor("#3D7BFF", "#2C5FD1", "#1E46A3", "#C5D7FF", "#1F4FB8")
        @JvmField val GREEN = ProfileColor("#2DB84B", "#21963B", "#17732C", "#BFEBC9", "#1B7F33")
        @JvmField val LIME = ProfileColor("#A5D800", "#86B000", "#678800", "#E4F5AD", "#6E9200")
        @JvmField val YELLOW = ProfileColor("#FFCF00", "#D9AE00", "#B38F00", "#FFF0B2", "#A68400")
        @JvmField val RED = ProfileColor("#F0303C", "#C8222D", "#A01821", "#FCC1C5", "#B01C26")
        @JvmField val ORANGE = ProfileColor("#FF8A00", "#D97400", "#B35F00", "#FFDCB2", "#B86300")
        @JvmField val PINK = ProfileColor("#FF5FA8", "#D9478A", "#B3326E", "#FFCFE5", "#C03A79")
        @JvmField val PURPLE = ProfileColor("#9B59E8", "#7F42C8", "#652FA3", "#E1CDF8", "#6E36B0")
        @JvmField val GRAY = ProfileColor("#8C8C8C", "#707070", "#575757", "#DDDDDD", "#5E5E5E")
        @JvmField val TEAL = ProfileColor("#00B2A9", "#00928A", "#00736D", "#B2E8E5", "#007C76")

        /** The preset a user has before choosing a colour. */
        @JvmField val PROFILE_AZURE = CYAN
        /**
         * PROFILE_AZURE, DEFAULT and DEFAULT_CALLBACK all refer to the same CYAN object, so
         * changing CYAN changes every default.
         */
        @JvmField val DEFAULT = CYAN
        @JvmField val DEFAULT_CALLBACK = DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileColor> = object : Parcelable.Creator<ProfileColor> {
            // Reads the strings in exactly the order writeToParcel writes them; any null read
            // throws NullPointerException through the !! operators.
            override fun createFromParcel(parcel: Parcel): ProfileColor {
                return ProfileColor(
                    primary = parcel.readString()!!,
                    secondary = parcel.readString()!!,
                    secondaryDark = parcel.readString()!!,
                    accentLight = parcel.readString()!!,
                    accentDark = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProfileColor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order must match createFromParcel; swapping two lines here would, for example,
     * read secondary back as secondaryDark. The flags are not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(secondaryDark)
        parcel.writeString(accentLight)
        parcel.writeString(accentDark)
    }

    /**
     * Returns 0 because the palette holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
