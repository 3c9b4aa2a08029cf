/*
 * Describes a call-to-action feed entry: its images, an optional title, a UI type, a destination,
 * and optional intermediate-step and countdown content.
 */
package app.contentfeed.model

import android.net.Uri
import app.destination.CtaContent
import app.destination.Destination
import app.destination.ImageContent

data class CallToActionModel(
    val images: List<Uri>,
    val title: String?,
    val uiType: CallToActionUiType,
    val target: Destination,
    val intermediateStep: ImageContent?,
    val countdownData: CtaContent?
) : FeedItem
