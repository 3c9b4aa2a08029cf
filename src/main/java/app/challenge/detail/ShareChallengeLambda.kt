/*
 * Plays a click sound, then opens the mention-sharing screen for this challenge through a
 * throttled start from the fragment, using the challenge item id read from the fragment arguments.
 */
package app.challenge.detail

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

internal class ShareChallengeLambda(private val owner: ChallengeDetailFragment) :
    () -> Unit {

    override fun invoke() {
        owner.soundService.playClickSound()
        owner.startActivityFromFragmentThrottled(
            ShareMentioningActivity.IntentFactory.createIntent(
                owner.requireContext(),
                ChallengeDetailFragment.getChallengeItemId(owner.arguments),
                "Challenge",
                owner.viewModel.title.value ?: ""
            ), null
        )
    }
}
