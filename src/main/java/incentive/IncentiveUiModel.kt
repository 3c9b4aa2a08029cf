/*
 * Immutable holder of an incentive's title, description, image Uri and two action strings.
 */
package incentive

import android.net.Uri

data class IncentiveUiModel(
    val title: String,
    val description: String,
    val image: Uri,
    val action: String,
    val additionalAction: String
)
