/*
 * Builds a share URL for an album, copies it to the clipboard inside a localized message, shows a
 * confirmation snackbar and logs an analytics event. A QA feature flag picks the domain, the
 * market segment and the second path segment.
 */
package app.ui

import analytics.AnalyticsTracker
import android.net.Uri
import android.view.View
import app.binding.QaFeatureFlag
import app.contentaction.ContentActionEvent
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import com.alnolin.common.legolife.R
import features.isFeatureEnabled

fun copyShareLink(
    view: View,
    fallbackMarket: String,
    shareContent: ShareContent,
    analyticsTracker: AnalyticsTracker,
) {
    val kidslegocomshareurl = QaFeatureFlag.kidslegocomshareurl.isFeatureEnabled
    val domain = if (kidslegocomshareurl) {
        "kids.share.example"
    } else {
        "life.share.example"
    }
    val market = when {
        kidslegocomshareurl -> fallbackMarket.lowercase()
        shareContent.culture != null -> shareContent.culture
        else -> fallbackMarket
    }
    @Suppress("HardcodedText")
    val shareUrl = "\uD83D\uDC40 " // Eyes emoji
    // making url
    val url = Uri.Builder()
        .scheme("https")
        .authority(domain)
        .appendPath(market)
        // Extra path segment only for the kids domain
        .appendPath(if (kidslegocomshareurl) "life" else "")
        .appendPath("album")
        .appendPath(shareContent.id.toString())
        .build()

    // The clipboard label reuses the copied-confirmation text. The body is the emoji prefix plus
    // the URL, placed into the external share message.
    view.context.copyToClipboard(
        label = view.resources.getString(SnackbarConfig.TextCopiedConfig.messageRes),
        text = view.resources.getString(
            R.string.external_share_message,
            shareUrl + url
        )
    )
    SnackbarPresenter.show(view, SnackbarConfig.TextCopiedConfig)
    analyticsTracker.messageHandler.track("share_link_copy_to_clipboard")
}

/**
 * Maps the event's shareText to culture and the album identifier's id to id.
 */
fun ContentActionEvent.ShareAlbum.toShareContent(): ShareContent = ShareContent(
    culture = shareText,
    id = albumIdentifier.id
)
