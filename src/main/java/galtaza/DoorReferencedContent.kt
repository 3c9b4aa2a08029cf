/*
 * Holds one referenced item as an immutable value that can pass through an Android Parcel. The
 * item is a UUID identifier plus type and image strings. Equality and hashing cover all three
 * fields.
 */
package galtaza

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class DoorReferencedContent(
    val identifier: UUID,
    val type: String,
    val image: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes identifier, type and image in that order. createFromParcel reads them back in the
     * same order, so changing the order on either side mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(identifier)
        parcel.writeString(type)
        parcel.writeString(image)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorReferencedContent) return false

        if (identifier != other.identifier) return false
        if (type != other.type) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoorReferencedContent(identifier=$identifier, type=$type, image=$image)"
    }

    companion object CREATOR : Parcelable.Creator<DoorReferencedContent> {
        override fun createFromParcel(parcel: Parcel): DoorReferencedContent {
            // Each !! throws if the parcel held null for that string, because type and image are
            // non-null here.
            return DoorReferencedContent(
                parcel.readSerializable() as UUID,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DoorReferencedContent?> {
            return arrayOfNulls(size)
        }
    }
}
