/*
 * Records the "react:start_upload" event, then starts the upload flow as a repost of the id
 * carried by an IdSelect action.
 */
package album.detail2

import app.ui.reactions.ContentAction
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget

class UploadFlowStarter(
    private val fragment: AlbumDetailFragment,
    private val action: ContentAction,
) : () -> Unit {
    override fun invoke() {
        fragment.legoTracking
            .trackEvent("react:start_upload", null)
        // The start is throttled, and any action other than IdSelect fails the cast.
        fragment.startActivityFromFragmentThrottled(
            UploadFlowActivity.IntentFactory.createIntent(
                fragment.requireContext(),
                uploadTarget = UploadTarget.Repost((action as ContentAction.IdSelect).id),
            ),
            null,
        )
    }
}
