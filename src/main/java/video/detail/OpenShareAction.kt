/*
 * Opens the share screen for the fragment's video after stopping its sound, passing the video id
 * from the fragment arguments, a fixed "Video" label and the current share text, empty when null.
 */
package video.detail

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class OpenShareAction(private val fragment: VideoDetailFragment): () -> Unit{
    override fun invoke() {
        fragment.soundService.stop()
        startActivityFromFragmentThrottled(
            fragment,
            ShareMentioningActivity.createIntent(
                fragment.requireContext(),
                VideoDetailFragment.getVideoItemId(fragment.arguments),
                "Video",
                fragment.viewModel.shareText.value.orEmpty()
            ),
            null
        )
    }
}
