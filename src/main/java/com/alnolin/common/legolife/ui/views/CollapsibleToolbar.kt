/*
 * A MotionLayout whose transition progress follows the collapse of an AppBarLayout parent. While
 * attached, it listens to the bar's offset and maps it onto progress from 0 to 1. It also
 * remembers whether the bar was fully expanded and saves that flag, so after a restore it expands
 * or collapses the parent bar without animation.
 */
package com.alnolin.common.legolife.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

import androidx.constraintlayout.motion.widget.MotionLayout

class CollapsibleToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : MotionLayout(context, attrs, 0), AppBarLayout.OnOffsetChangedListener {

    private var isExpanded = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offsets run from 0 down to -totalScrollRange, e.g. a range of 200 and an offset of -50
        // give progress 0.25.
        progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange.toFloat()
        isExpanded = verticalOffset == 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is ignored, and the superclass restore is then skipped as
        // well.
        val savedState = state as? SavedState ?: return
        val isExpanded = savedState.isExpanded

        super.onRestoreInstanceState(savedState.state)

        this.isExpanded = isExpanded
        (parent as? AppBarLayout)?.setExpanded(isExpanded, false)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, isExpanded)
    }

    private data class SavedState(
            val state: Parcelable?,
            val isExpanded: Boolean
    ) : BaseSavedState(state) {
        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            /**
             * Reads in the same order writeToParcel writes: the wrapped state first, then the flag
             * as 1 or 0.
             */
            override fun createFromParcel(parcel: Parcel) = SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(state, flags)
            out.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents() = 0
    }
}
