package com.alnolin.common.legolife.ui.util

import android.view.animation.Animation

/**
 * [Animation.AnimationListener] whose callbacks do nothing unless a subclass overrides them, so a
 * listener names only the callbacks it needs.
 */
abstract class AnimationEndListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
