/*
 * Callback that plays a click sound, then opens the throttled mention-share screen for the
 * fragment's poll id.
 */
package poll.detail

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class PollShareAction(private val fragment: PollDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.soundService.playClickSound()
        fragment.startActivityFromFragmentThrottled(
            ShareMentioningActivity.IntentFactory.createIntent(
                fragment.requireContext(),
                PollDetailFragment.getPollId(fragment.arguments),
                "Poll",
                fragment.viewModel.pollDescription.value ?: ""
            ),
            null
        )
    }
}
