package video.detail

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class OpenShareAction(private val vdFrag: VideoDetailFragment): () -> Unit{
    override fun invoke() {
        // Playback stops before the share screen opens. A missing share text is sent as an empty
        // string.
        vdFrag.soundService.stop()
        startActivityFromFragmentThrottled(
            vdFrag,
            ShareMentioningActivity.createIntent(
                vdFrag.requireContext(),
                VideoDetailFragment.getVideoItemId(vdFrag.arguments),
                "Video",
                vdFrag.viewModel.shareText.value.orEmpty()
            ),
            null
        )
    }
}
