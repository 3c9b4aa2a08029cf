/*
 * Shows a notification setting as a title, a description and a checked state. It inflates its
 * layout once and binds it to the ProfileFormState it owns. The setters write into that state's
 * fields rather than touching views, and the bound layout shows them from there.
 */
package com.alnolin.common.legolife.ui.interfaces.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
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


    val state = ProfileFormState()

    init {

        LayoutInflater.from(context).let { inflater: LayoutInflater ->
            DataBindingUtil.inflate<ToggleItemBinding>(
                inflater, R.layout.view_notification_settings_entry,
                this,
                true
            ).apply {
                setState(state)
            }
        }
    }

    fun setTitle(title: String) {
        // The title goes into displayName, the description into email and the checked flag into
        // isBusy. The bound layout reads those same fields.
        state.displayName.set(title)
    }

    fun setDescription(description: String) {
        state.email.set(description)
    }

    fun setChecked(checked: Boolean) {
        state.isBusy.set(checked)
    }
}
