package com.alnolin.common.legolife.feature.detail.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import colors.setBackIconForColor
import colors.setBackgroundColorHex
import colors.setIconTintForBackground
import colors.setTextColorForBackground
import app.databinding.ImageTextBinding4
import app.model.TeamModel
import infobanner2.layoutInflater

/**
 * Constraint layout for the detail toolbar, its views and bindings
 */
class EditorialDetailHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val binding = ImageTextBinding4.inflate(
        layoutInflater,
        this,
        true
    )
    /**
     * Starts as a no-op, so it is never null before setOnNpcClickListener is called.
     */
    private var npcClickListener: (npcTeam: TeamModel) -> Unit = {}

    init {
        clipChildren = false
    }

    /**
     * A single color string sets the background and, from it, the back icon, the share icon tint
     * and both text colors. This keeps them all matched to the background.
     */
    fun setBackgroundColor(colorString: String?) {
        setBackgroundColorHex(colorString)
        binding.buttonUp.setBackIconForColor(colorString)
        binding.buttonShare.setIconTintForBackground(colorString, null, null)
        binding.npcName.setTextColorForBackground(colorString)
        binding.npcHeaderEditorialTitle.setTextColorForBackground(colorString)
    }

    fun setTitle(title: String?) {
        binding.npcHeaderEditorialTitle.text = title
    }

    fun setOnShareClickListener(function: () -> Unit) {
        // Wraps the callback so callers need not accept the clicked View.
        binding.buttonShare.setOnClickListener { function() }
    }

    fun setOnBackClickListener(function: () -> Unit) {
        binding.buttonUp.setOnClickListener { function() }
    }

    fun setOnNpcClickListener(onNpcClicked: (team: TeamModel) -> Unit) {
        npcClickListener = onNpcClicked
    }
}
