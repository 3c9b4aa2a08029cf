package app.dialog

import android.widget.ImageView
import app.databinding.ImagePairBinding
import app.onboarding.todo.TodoListViewHolder

// The onboarding to-do row's views and animation under the names ClickDispatcher's case 14 gives
// them (FeedbackButtonsBinding: btn_thumbsdown is the left slot, btn_thumbsup the right one).

internal val ImagePairBinding.btnThumbsdown: ImageView get() = leftImage
internal val ImagePairBinding.btnThumbsup: ImageView get() = rightImage

internal fun TodoListViewHolder.animateReaction(view: ImageView, endAction: () -> Unit) =
    TodoListViewHolder.animateScaleBounce(view, endAction)
