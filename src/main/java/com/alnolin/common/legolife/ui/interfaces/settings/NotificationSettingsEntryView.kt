package com.alnolin.common.legolife.ui.interfaces.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.R
import app.databinding.ToggleItemBinding
import app.profile.settings.ProfileFormState

class NotificationSettingsEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
) {


    /**
     * One state per view, bound at inflation. The setters below write into it instead of touching
     * child views.
     */
    val state = ProfileFormState()

    init {

        // attachToRoot is true, so the inflated item becomes a child of this view.
        LayoutInflater.from(context).let { inflater: LayoutInflater ->
            ToggleItemBinding.inflate(
                inflater,
                this,
                true
            ).apply {
                setState(state)
            }
        }
    }

    fun setTitle(title: String) {
        state.displayName.f(title)
    }

    fun setDescription(description: String) {
        state.email.f(description)
    }

    fun setChecked(s: Boolean) {
        state.isBusy.f(s)
    }
}
