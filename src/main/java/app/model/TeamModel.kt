/*
 * Team data made Parcelable. Fields go into the Parcel as id, name, color, image and come back out
 * in that same order.
 */
package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.profile.color.ProfileColor
import java.util.UUID

class TeamModel(
    val id : UUID ,
    val name : String ,
    val color : ProfileColor,
    val image : Uri ,
    ) : Parcelable {

    /**
     * color is read straight through ProfileColor.CREATOR because writeToParcel writes it inline
     * with its own writeToParcel, not with writeParcelable, so changing only one side breaks
     * reading. A null image throws on !!.
     */
    private constructor(parcel: Parcel) : this(parcel.readSerializable() as UUID, parcel.readString()!! , color = ProfileColor.CREATOR.createFromParcel(parcel) , parcel.readParcelable(TeamModel::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id) ; parcel.writeString(name) ; color.writeToParcel(parcel, flags) ;  parcel.writeParcelable(image, flags) ;
    }

    override fun describeContents(): Int { return 0; }

    companion object CREATOR : Parcelable.Creator<TeamModel> {
        override fun createFromParcel(parcel: Parcel): TeamModel {
            return TeamModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamModel?> {
            return arrayOfNulls(size)
        }
    }
}
