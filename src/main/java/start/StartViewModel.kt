package start

import android.animation.Animator
import androidx.lifecycle.MutableLiveData
import app.animation.AnimationUpdater
import app.listeners2.AnimatorListenerAdapter
import com.alnolin.common.legolife.R

/**
 * State of the start screen: the intro animation shows a caption and icon in turn (driven by
 * [animationUpdater]) and, when it ends, the content with the two buttons.
 */
class StartViewModel {
    @JvmField
    val isLoading = MutableLiveData(false)

    @JvmField
    val showContent = MutableLiveData(false)

    @JvmField
    val showCaption = MutableLiveData(false)

    /** Starts at the first caption the animation shows, while the caption is still hidden. */
    @JvmField
    val textResId = MutableLiveData(R.string.startScreenActivity_build)

    @JvmField
    val iconResId = MutableLiveData(R.drawable.ic_build)

    @JvmField
    val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            showCaption.value = false
            showContent.value = true
        }
    }

    @JvmField
    val animationUpdater = AnimationUpdater(4, this)
}
