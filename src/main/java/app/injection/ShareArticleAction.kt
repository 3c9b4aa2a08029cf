package app.injection

import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class ShareArticleAction(private val activity: ArticleDetailFragment) : Function0<Unit> {
    override fun invoke() {
        activity.soundService.play()
        // A missing share source becomes an empty string, so the intent never carries null; the
        // referrer is always "Article".
        startActivityFromFragmentThrottled(
            fragment = activity,
            intent = ShareMentioningActivity.createIntent(
                activity.c0(),
                articleIdentifier = ArticleDetailFragment.readArticleItemId(activity.g),
                referrer = "Article",
                source = activity.viewModel.shareSource.d().orEmpty()
            ),
            null
        )
    }
}
