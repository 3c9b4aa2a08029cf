/*
 * Holds the sign-in settings (culture, client id, three flags and seven endpoint URIs) and passes
 * them between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, with booleans as 1 or 0, and CREATOR reads them back in that same order, so the two must
 * always change together.
 */
package app.auth

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LegoIdConfiguration(val culture: String, val clientId: String, val isAppContext: Boolean, val isAdultExperience: Boolean, val hideExternalLogin: Boolean,
                               val authority: Uri, val onetimeToken: Uri, val oneTimeTokenSession: Uri, val upgradeAccount: Uri, val editAccount: Uri,
                               val vpc: Uri, val asyncVpc: Uri) : Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * The write order here must match createFromParcel exactly; adding, removing or reordering a
     * field in one without the other shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(culture)
            it.writeString(clientId)
            // Booleans are stored as ints; the reader treats any nonzero value as true.
            it.writeInt(if (isAppContext) 1 else 0)
            it.writeInt(if (isAdultExperience) 1 else 0)
            it.writeInt(if (hideExternalLogin) 1 else 0)
            // Each Uri is written as a nested Parcelable together with its class name, which is
            // why the reader needs a class loader.
            it.writeParcelable(authority, flags)
            it.writeParcelable(onetimeToken, flags)
            it.writeParcelable(oneTimeTokenSession, flags)
            it.writeParcelable(upgradeAccount, flags)
            it.writeParcelable(editAccount, flags)
            it.writeParcelable(vpc, flags)
            it.writeParcelable(asyncVpc, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegoIdConfiguration> {
        override fun createFromParcel(parcel: Parcel): LegoIdConfiguration {
            return parcel.let {
                // The !! calls make a parcel with a missing string or Uri fail with a
                // NullPointerException instead of producing a partly filled configuration.
                LegoIdConfiguration(
                        it.readString()!!, it.readString()!!, it.readInt() != 0, it.readInt() != 0, it.readInt() != 0,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!,
                        it.readParcelable<Uri>(LegoIdConfiguration::class.java.classLoader)!!
                )
            }
        }

        override fun newArray(size: Int): Array<LegoIdConfiguration?> {
            return arrayOfNulls(size)
        }
    }

}
