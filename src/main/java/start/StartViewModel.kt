package start

import android.animation.Animator
import androidx.lifecycle.MutableLiveData
import app.animation.AnimationUpdater
import app.listeners2.AnimatorListenerAdapter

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

    @JvmField
    val textResId = MutableLiveData(0)

    @JvmField
    val iconResId = MutableLiveData(0)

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
