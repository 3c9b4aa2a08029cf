package quiz

import app.detail.adapter.FeedItem as DetailUiModel

/**
 * Matches the quiz item among the detail list items.
 */
class QuizItemFilter : (DetailUiModel) -> Boolean {

    /**
     * Matches by type only and ignores the item's fields.
     */
    override fun invoke(feedItem: DetailUiModel): Boolean = feedItem is DetailUiModel.QuizItem

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val QUIZ_ITEM_FILTER = QuizItemFilter()
    }
}
