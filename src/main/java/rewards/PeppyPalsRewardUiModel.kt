/*
 * Parcelable reward data with a title, a description and an image, so it can be passed in bundles
 * and intents.
 */
package rewards

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PeppyPalsRewardUiModel(
    val title: String,
    val description: String,
    val image: Uri,
) : Parcelable
