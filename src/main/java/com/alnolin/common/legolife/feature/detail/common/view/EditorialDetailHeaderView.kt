/*
 * Header bar for an editorial detail screen. It inflates its own layout, recolours the back and
 * share buttons and both text views to match a hex background colour, and exposes setters for the
 * title and for back, share and team clicks.
 */
package com.alnolin.common.legolife.feature.detail.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.setBackIconForColor
import app.ui.binding.setBackgroundColorHex
import app.ui.binding.setIconTintForBackground
import app.ui.binding.setTextColorForBackground
import app.databinding.ImageTextBinding4
import app.model.TeamModel
import app.extensions.layoutInflater

/**
 * Constraint layout for the detail toolbar, its views and bindings
 */
class EditorialDetailHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    internal val binding = ImageTextBinding4.inflate(
        layoutInflater,
        this,
        true
    )
    /**
     * Starts as a no-op until setOnNpcClickListener replaces it.
     */
    @JvmField var npcClickListener: (npcTeam: TeamModel) -> Unit = {}

    init {
        clipChildren = false
    }

    /**
     * Passes the same colour string to the view's background and to the back icon, the share icon
     * tint and both text colours, so each child is styled for that background.
     */
    fun setBackgroundColor(colorString: String?) {
        setBackgroundColorHex(this, colorString)
        setBackIconForColor(binding.buttonUp, colorString)
        setIconTintForBackground(binding.buttonShare, colorString, null, null)
        setTextColorForBackground(binding.npcName, colorString)
        setTextColorForBackground(binding.npcHeaderEditorialTitle, colorString)
    }

    fun setTitle(title: String?) {
        binding.npcHeaderEditorialTitle.text = title
    }

    fun setOnShareClickListener(function: () -> Unit) {
        binding.buttonShare.setOnClickListener { function() }
    }

    fun setOnBackClickListener(function: () -> Unit) {
        binding.buttonUp.setOnClickListener { function() }
    }

    fun setOnNpcClickListener(onNpcClicked: (team: TeamModel) -> Unit) {
        npcClickListener = onNpcClicked
    }
}
