/*
 * Appends the converted comments to the current list, or sets them as the whole list when it is
 * null. Only the first new comment is converted with true.
 */
package commenting

import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel
import comments.CommentModel

internal suspend fun CommentingViewModel.addComments(newComments: List<CommentModel>) {
    comments.value?.let {
        val newList = it.toMutableList()
        newList.addAll(newComments.mapIndexed { index, comment ->
            toCommentModel(comment, index == 0)
        })
        comments.setValue(newList)
        return
    }

    comments.setValue(newComments.mapIndexed { index, comment ->
        toCommentModel(comment, index == 0)
    })
}
