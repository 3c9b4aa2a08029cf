/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the superclass and
 * returns false, so that event is simply not intercepted.
 */
package com.alnolin.common.legolife.ui.interfaces.detail.fullscreen.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PhotoViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
    super.onInterceptTouchEvent(ev)
  } catch (e: IllegalArgumentException) {
    false
  }
}
