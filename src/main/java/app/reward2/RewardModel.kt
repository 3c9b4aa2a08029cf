/*
 * Immutable reward data that Parcelize makes Parcelable, so instances can be put into a Bundle.
 */
package app.reward2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardModel(
    val title: String,
    val icon: String,
    val description: String,
    val isAchieved: Boolean,
    val templateName: String
) : Parcelable
