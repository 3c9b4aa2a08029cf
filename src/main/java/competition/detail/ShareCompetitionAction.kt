/*
 * Plays a click sound and then opens the share-mentioning screen for this competition through the
 * fragment's throttled start helper, tagged "Competition".
 */
package competition.detail

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class ShareCompetitionAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val soundService = fragment.soundService
        soundService.playClickSound()
        val context = fragment.requireContext()
        val competitionItemId = CompetitionDetailFragment.getCompetitionItemId(fragment.getArguments())
        // The title may be null, and in that case an empty string is passed to createIntent.
        val title = fragment.viewModel.title.getValue()
        startActivityFromFragmentThrottled(
            fragment,
            ShareMentioningActivity.createIntent(
                context,
                competitionItemId,
                "Competition",
                (title ?: "")
            ),
            null
        );
    }
}
