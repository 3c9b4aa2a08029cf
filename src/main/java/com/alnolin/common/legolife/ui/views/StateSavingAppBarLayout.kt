/*
 * Keeps track of whether the app bar is fully expanded and carries that across view state saving
 * and restoring. An offset listener, registered only while the view is attached, records the flag.
 * onSaveInstanceState wraps the parent's state together with the flag, and onRestoreInstanceState
 * unwraps it and applies it again without animation.
 */
package com.alnolin.common.legolife.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlinx.parcelize.Parcelize

class StateSavingAppBarLayout(context: Context, attributeSet: AttributeSet?) :
    AppBarLayout(context, attributeSet) {

    private var isExpanded = false

    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isExpanded = verticalOffset == 0
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedState)?.isExpanded?.let { expanded ->
            super.onRestoreInstanceState((state as SavedState).state)
            isExpanded = expanded
            setExpanded(expanded, false)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), isExpanded)
    }

    @Parcelize
    data class SavedState(
        val state: Parcelable?,
        val isExpanded: Boolean
    ) : View.BaseSavedState(state), Parcelable
}
