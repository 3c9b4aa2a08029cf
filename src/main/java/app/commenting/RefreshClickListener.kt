package app.commenting

import android.view.View
import android.view.animation.Animation
import app.databinding.CommentListBinding
import app.ui.setOnAnimationEnd
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.ResetScrollFlagAction
import com.alnolin.common.legolife.ui.interfaces.commenting.ScrollToBottomAction
import com.alnolin.common.legolife.ui.util.behavior.ThrottleJob
import kotlin.jvm.internal.Ref

/**
 * The refresh button of the comments screen: spins its icon and reloads the comments. When the
 * newest comment is not in view, the list scrolls back to it once the spin ends.
 */
class RefreshClickListener(
    private val animation: Animation,
    private val binding: CommentListBinding,
    private val throttleJob: ThrottleJob,
    private val activity: CommentingActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        throttleJob.doThrottled(REFRESH_INTERVAL) {
            val shouldScroll = Ref.BooleanRef().apply { element = true }
            animation.setOnAnimationEnd(ScrollToBottomAction(shouldScroll, activity))
            binding.avatarOne.startAnimation(animation)
            // The list is reversed: position 0, the newest comment, sits at the bottom edge.
            if (binding.recyclerView.canScrollVertically(1)) {
                activity.viewModelWrapper.reloadComments()
            } else {
                ResetScrollFlagAction(shouldScroll, activity).invoke()
            }
        }
    }

    private companion object {
        const val REFRESH_INTERVAL = 1000L
    }
}
