/*
 * Parcelable result types for set detail, holding either a scan result code or a set number as a
 * single string. Each subtype has its own CREATOR, which reads back the one string its
 * writeToParcel wrote. The parcel carries no subtype tag, so the reader must already know which
 * CREATOR to use.
 */
package setdetail.inspiration

import android.os.Parcel
import android.os.Parcelable

sealed class SetDetailResultData : Parcelable {
    data class ScanResultData(
        val scanResultCode: String
    ) : SetDetailResultData() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(scanResultCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScanResultData> {
            override fun createFromParcel(parcel: Parcel): ScanResultData {
                // A null string here fails the !! assertion, so a ScanResultData built from a
                // parcel always has a non-null code.
                val scanResultCode = parcel.readString()!!

                return ScanResultData(scanResultCode)
            }

            override fun newArray(size: Int): Array<ScanResultData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SetNumberData(
        val setNumber: String
    ) : SetDetailResultData() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(setNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetNumberData> {
            override fun createFromParcel(parcel: Parcel): SetNumberData {
                val setNumber = parcel.readString()!!

                return SetNumberData(setNumber)
            }

            override fun newArray(size: Int): Array<SetNumberData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
