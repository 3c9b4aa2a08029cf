/*
 * Link URL plus button title, made Parcelable; url is written before buttonTitle and read back in
 * that order.
 */
package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LinkDataModel(val url: Uri, val buttonTitle: String) : Parcelable {
    /**
     * Both values are read with !!, so a null url or title in the Parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(LinkDataModel::class.java.classLoader)!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(url, flags) ;
        parcel.writeString(buttonTitle);
    }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<LinkDataModel> {
        override fun createFromParcel(parcel: Parcel): LinkDataModel { return LinkDataModel(parcel) }
        override fun newArray(size: Int): Array<LinkDataModel?> { return arrayOfNulls(size) }
    }
}
