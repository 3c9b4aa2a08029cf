/*
 * Builds a collapsible row whose expanded flag decides what it shows. A tap on the root layout
 * flips the flag, and updateViews then shows or hides the description, switches between the
 * underlined read-more and read-less labels and flips the thumbnail. Callers fill in the text and
 * icon through the setters. The flag survives recreation through SavedState, which wraps the
 * superclass state. On restore the flag is set first and the views are refreshed, and only then
 * does the wrapped parent state go to the superclass.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ItemDetailBinding2
import app.ui.binding.setRotationFlip
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R

class SignedCodeOfConductView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * Starts collapsed. It changes only on a tap or when saved state is restored.
     */
    private var isExpanded: Boolean = false
    @JvmField
    val binding: ItemDetailBinding2

    init {
        // With attachToRoot set to true, the layout's children go straight into this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_signed_code_of_conduct,
            this,
            true
        )

        // Applies the collapsed state before the first layout, so the description starts hidden.
        updateViews()

        binding.rootLayout.setOnClickListener {
            isExpanded = !isExpanded
            updateViews()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState produced by onSaveInstanceState is unpacked here.
        val savedState = state as? SavedState
        if (savedState != null) {
            isExpanded = savedState.isExpanded
            updateViews()
            super.onRestoreInstanceState(savedState.parentState)
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        SavedState(
            super.onSaveInstanceState(),
            isExpanded
        )

    fun setDescription(description: String) {
        binding.titleView.text = description
    }

    fun setIcon(icon: Drawable) {
        binding.iconView.setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        binding.subtitleView.text = title
    }

    /**
     * When expanded, the description is visible, the label reads "read less" and the thumbnail is
     * flipped. Collapsing reverses all three.
     */
    private fun updateViews() {
        binding.titleView.visibility = if (isExpanded) View.VISIBLE else View.GONE

        val labelId = if (isExpanded) R.string.codeOfConduct_detailSigned_readLess else R.string.codeOfConduct_detailSigned_readMore
        val label = resources.getString(labelId)
        binding.captionView.text = SpannableString(label).apply {
            // The underline covers the whole label, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, label.length, DEFAULT_FLAGS)
        }
        binding.thumbnailView.setRotationFlip(isExpanded)
    }

    /**
     * Parcel layout: the parent state first, then the flag as an int.
     */
    private class SavedState(
        val parentState: Parcelable?,
        val isExpanded: Boolean
    ) : View.BaseSavedState(parentState), Parcelable {

        override fun describeContents() = DEFAULT_FLAGS

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false
            if (parentState != other.parentState) return false
            if (isExpanded != other.isExpanded) return false
            return true
        }

        override fun hashCode(): Int {
            var result = parentState?.hashCode() ?: 0
            // Standard 31-multiplier combination. For example, a null parent state with an
            // expanded row gives 31*0+1 = 1.
            result = 31 * result + if (isExpanded) 1 else 0
            return result
        }

        override fun toString() = "SavedState(state=$parentState, isExpanded=$isExpanded)"

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            out.writeParcelable(parentState, flags)
            // The flag is written as 1 or 0, and createFromParcel treats any nonzero value as
            // true.
            out.writeInt(if (isExpanded) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
         * mechanism looks up.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) =
                SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    private companion object {
        /**
         * Zero serves as the no-style default for the ConstraintLayout constructor, as the span
         * flags and as the describeContents result.
         */
        const val DEFAULT_FLAGS: Int = 0
    }
}
