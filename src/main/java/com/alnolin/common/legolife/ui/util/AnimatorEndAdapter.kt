package com.alnolin.common.legolife.ui.util

import android.animation.AnimatorListenerAdapter

/**
 * Animator listener whose callbacks do nothing unless a subclass overrides them, mostly
 * onAnimationEnd.
 */
abstract class AnimatorEndAdapter : AnimatorListenerAdapter()
