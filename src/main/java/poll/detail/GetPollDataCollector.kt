package poll.detail

import app.detail.adapter.mergeComments
import app.detail.adapter.FeedItem
import comments.CommentModel

class GetPollDataCollector(private val viewModel: PollDetailViewModel) {

    // Merges the latest comments into the currently shown detail items.
    suspend operator fun invoke(items: List<CommentModel>) {
        // If no items are shown yet, the value stays null and these comments are dropped.
        viewModel.items.value = viewModel.items.value?.mergeComments(items)
    }
}

private fun List<FeedItem>.mergeComments(comments: List<CommentModel>) = mergeComments(this, comments)
