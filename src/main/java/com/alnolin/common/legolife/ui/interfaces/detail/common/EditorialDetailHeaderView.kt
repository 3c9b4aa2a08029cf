/*
 * Header for editorial detail screens. bindHeader switches between a logo-only layout and an NPC
 * layout showing avatar, name and title, by setting the visibility of those four elements.
 * setBackgroundColor applies one color string to the background, the up button tint, the NPC name
 * and the title. NPC taps go through a stored callback, so setOnNpcClickListener may be called
 * before or after bindHeader.
 */
package com.alnolin.common.legolife.ui.interfaces.detail.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.main.core.EditorialDetailHeaderViewBinding
import app.base.main.core.infra.image.ImageLoader
import app.base.main.core.infra.image.LoadRequest
import app.base.main.core.infra.image.Placeholder
import app.base.main.core.infra.image.loadImage
import app.base.main.core.model.editorial.header.EditorialHeader
import app.base.main.core.ui.screens.community.model.Npc
import app.base.main.core.ui.util.view.layoutInflater
import app.utils.ext.applyBackgroundColor
import app.utils.ext.loadFromStringUri
import app.utils.ext.setTextColor
import app.utils.ext.setTint
import com.alnolin.common.legolife.R

class EditorialDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: EditorialDetailHeaderViewBinding
    /**
     * Defaults to a no-op. The click lambdas set in bindHeader read this field when clicked, so a
     * later replacement still takes effect.
     */
    private var onNpcClickListener: (Npc) -> Unit = {}

    init {
        binding = EditorialDetailHeaderViewBinding.inflate(layoutInflater, this, true)
        clipChildren = false
    }

    /**
     * Parsing the color string is left to the applyBackgroundColor, setTint and setTextColor
     * extensions.
     */
    fun setBackgroundColor(color: String?) {
        this.applyBackgroundColor(color)
        binding.buttonUp.setTint(color)
        binding.npcName.setTextColor(color)
        binding.npcHeaderEditorialTitle.setTextColor(color)
    }

    fun setOnBackClickListener(function: () -> Unit) {
        binding.buttonUp.setOnClickListener {
            function.invoke()
        }
    }

    /**
     * Only stores the callback; bindHeader attaches the view listeners that call it.
     */
    fun setOnNpcClickListener(onNpcClicked: (Npc) -> Unit) {
        onNpcClickListener = onNpcClicked
    }

    fun setTitle(title: String?) {
        binding.npcHeaderEditorialTitle.text = title
    }

    /**
     * The logo branch hides the title, so text from setTitle is visible only for NPC headers.
     */
    fun bindHeader(header: EditorialHeader, imageLoader: ImageLoader) {
        when (header) {
            is EditorialHeader.LogoHeader -> {
                with(binding) {
                    headerLogo.visibility = View.VISIBLE
                    npcHeaderEditorialTitle.visibility = View.GONE
                    npcAvatar.visibility = View.GONE
                    npcName.visibility = View.GONE
                }
                // The logo is loaded from its string URI through the given loader.
                binding.headerLogo.loadFromStringUri(header.logoUri, imageLoader)
            }
            is EditorialHeader.NpcHeader -> {
                with(binding) {
                    headerLogo.visibility = View.GONE
                    npcHeaderEditorialTitle.visibility = View.VISIBLE
                    npcAvatar.visibility = View.VISIBLE
                    npcName.visibility = View.VISIBLE
                }

                // Shows the avatar placeholder until the NPC image loads.
                imageLoader.loadImage(
                    binding.npcAvatar,
                    header.npc.avatarUri,
                    LoadRequest(Placeholder.Resource(R.drawable.ic_avatarplaceholder))
                )
                binding.npcName.text = header.npc.name
                // Both the avatar and the name pass the NPC from this bind to the stored callback.
                binding.npcAvatar.setOnClickListener { onNpcClickListener(header.npc) }
                binding.npcName.setOnClickListener { onNpcClickListener(header.npc) }
            }
        }
    }
}
