/*
 * Author data that can be passed as a Parcelable. writeToParcel writes userId, avatarUri,
 * displayName and backgroundColor in that order, and the private Parcel constructor reads them
 * back in the same order, so both must change together. A secondary constructor supplies a default
 * background color.
 */
package app.model

import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.profile.color.ProfileColor
import java.util.UUID

data class AuthorModel(
    val userId: UUID,
    val avatarUri : Uri?,
    val displayName: String,
    val backgroundColor: Int,
    ) : Parcelable {

    /**
     * Defaults backgroundColor to CYAN's light accent. Color.parseColor throws
     * IllegalArgumentException if that string is not a valid color.
     */
    constructor(
        userId: UUID,
        avatarUri: Uri?,
        displayName: String,
    ) : this(
        userId = userId,
        avatarUri = avatarUri,
        displayName = displayName,
        backgroundColor = Color.parseColor(ProfileColor.CYAN.accentLight),
    )

    /**
     * displayName is read with !!, so a null string in the Parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        userId = parcel.readSerializable() as UUID,
        avatarUri = parcel.readParcelable(AuthorModel::class.java.classLoader),
        displayName = parcel.readString()!!,
        backgroundColor = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(userId); parcel.writeParcelable(avatarUri, flags); parcel.writeString(displayName); parcel.writeInt(backgroundColor)
    }

    override fun describeContents(): Int { return 0; }

    companion object CREATOR : Parcelable.Creator<AuthorModel> {
        override fun createFromParcel(parcel: Parcel): AuthorModel {
            return AuthorModel(parcel)
        }
        override fun newArray(size: Int): Array<AuthorModel?> { return arrayOfNulls(size); }
    }
}
