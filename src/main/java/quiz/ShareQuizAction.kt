/*
 * Callback that plays a click sound, then opens the throttled share screen for the quiz item named
 * in the fragment's arguments.
 */
package quiz

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity
import kotlin.jvm.internal.Lambda

class ShareQuizAction(private val fragment: QuizDetailFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.soundService.playClickSound()
        // The title falls back to an empty string when the view model holds no quiz title yet.
        val intent = ShareMentioningActivity.IntentFactory.createIntent(
                fragment.requireContext(), QuizDetailFragment.Args.readQuizItemId(fragment.arguments), "Quiz", fragment.viewModel.quizTitle.value ?: "")
        fragment.startActivityFromFragmentThrottled(intent, null)
    }
}
