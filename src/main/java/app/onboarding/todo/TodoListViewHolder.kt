/*
 * Binds a two-image row to a click callback that takes a TutorialEvent. Its bounce helper grows an
 * ImageView to 1.5 times its size over 400 ms and then runs endAction, leaving the scale at 1.5
 * unless endAction resets it.
 */
package app.onboarding.todo

import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImagePairBinding
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialEvent

class TodoListViewHolder(val binding: ImagePairBinding, val onItemClick: Function1<TutorialEvent, Unit>) : RecyclerView.ViewHolder(binding.getRoot()) {
	companion object {
		@JvmStatic
		fun animateScaleBounce(view: ImageView, endAction: () -> Unit) {
			view.animate().setInterpolator(BounceInterpolator()).scaleX(1.5f).scaleY(1.5f).setDuration(400).withEndAction { endAction() }.start()
		}
	}
}
