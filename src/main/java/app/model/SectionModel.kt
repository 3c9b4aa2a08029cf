/*
 * Section reference made Parcelable. writeToParcel and the private Parcel constructor must keep
 * the same field order: groupId, sectionTag, hubLink.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class SectionModel(
    val groupId : UUID ,
    val sectionTag : String ,
    val hubLink : String ,
 ) : Parcelable {

    /**
     * Both strings use !!, so a null in the Parcel throws, and the cast fails if the first value
     * is not a UUID.
     */
    private constructor(parcel: Parcel) : this(parcel.readSerializable() as UUID, parcel.readString()!! , parcel.readString()!! )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(groupId) ; parcel.writeString(sectionTag) ; parcel.writeString(hubLink) ;
    }

    override fun describeContents(): Int { return 0; }

    companion object CREATOR : Parcelable.Creator<SectionModel> {
        override fun createFromParcel(parcel: Parcel): SectionModel {
            return SectionModel(parcel)
        }

        override fun newArray(size: Int): Array<SectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
