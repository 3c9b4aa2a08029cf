/*
 * Shows a settings row with a title, a checkable flag and a checked state. It inflates its layout
 * once and binds it to the SettingsFormState it owns. The setters update that state's fields
 * rather than the views, and the bound layout picks up the values.
 */
package com.alnolin.common.legolife.ui.interfaces.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import app.databinding.ToggleSettingBinding
import app.profile.settings.SettingsFormState

class SettingsEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
) {

    val state = SettingsFormState()

    init {

        LayoutInflater.from(context).let { inflater: LayoutInflater ->
            DataBindingUtil.inflate<ToggleSettingBinding>(
                inflater, R.layout.view_settings_entry,
                this,
                true
            ).apply {
                setSettingsItem(state)
            }
        }
    }

    fun setTitle(title: String) {
        // The title goes into statusMessage, checkable into isSoundOn and checked into
        // isProcessing. The bound layout reads those same fields.
        state.statusMessage.set(title)
    }

    fun setIsCheckable(checkable: Boolean) {
        state.isSoundOn.set(checkable)
    }

    fun setChecked(checked: Boolean) {
        state.isProcessing.set(checked)
    }
}
