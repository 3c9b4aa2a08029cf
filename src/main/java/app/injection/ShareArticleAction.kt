package app.injection

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class ShareArticleAction(private val activity: ArticleDetailFragment) : Function0<Unit> {
    override fun invoke() {
        activity.soundService.playClickSound()
        // A missing title becomes an empty string, so the intent never carries null; the content
        // type is always "Article".
        activity.startActivityFromFragmentThrottled(
            ShareMentioningActivity.createIntent(
                activity.requireContext(),
                ArticleDetailFragment.run { activity.arguments.readArticleItemId() },
                "Article",
                activity.viewModel.title.value.orEmpty()
            ),
            null
        )
    }
}
