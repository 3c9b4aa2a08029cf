/*
 * Carries what playback needs and moves it between Android components as a Parcel. writeToParcel
 * and CREATOR must keep the same field order.
 */
package video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Info about the video needed to begin playback
 */
data class VideoPlaybackModel(
    val id: UUID,
    val title: String,
    val imageUrl: Uri,
    val themeName: String,
    val adaptiveVideoSource: Uri,
    val subtitleSource: Uri?
) : Parcelable {

    /**
     * Builds a model with no subtitle source.
     */
    constructor(
        id: UUID,
        title: String,
        imageUrl: Uri,
        themeName: String,
        adaptiveVideoSource: Uri
    ) : this(id, title, imageUrl, themeName, adaptiveVideoSource, null)

    override fun describeContents(): Int = 0

    /**
     * Writes id as Serializable, then title, image Uri, theme name and video Uri, and last the
     * subtitle Uri, which may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(title)
        out.writeParcelable(imageUrl, flags)
        out.writeString(themeName)
        out.writeParcelable(adaptiveVideoSource, flags)
        out.writeParcelable(subtitleSource, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoPlaybackModel> {
            // Reads the fields back in write order. The non-null assertions throw if the title,
            // the theme name or either required Uri comes back null, while subtitleSource stays
            // nullable.
            override fun createFromParcel(parcel: Parcel): VideoPlaybackModel {
                return VideoPlaybackModel(
                    parcel.readSerializable() as UUID,
                    parcel.readString()!!,
                    parcel.readParcelable(VideoPlaybackModel::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable(VideoPlaybackModel::class.java.classLoader)!!,
                    parcel.readParcelable(VideoPlaybackModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VideoPlaybackModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
