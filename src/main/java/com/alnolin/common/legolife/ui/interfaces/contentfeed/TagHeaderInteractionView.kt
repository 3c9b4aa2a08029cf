/*
 * A tag header view that shows a follow button and a highlight, and reacts to the button's
 * follow-state callbacks. setTagsContentFeed makes the button visible, registers this view as its
 * listener and asks it to load the tag's follow status. onFollow and onUnfollow then set the label
 * text and re-check the highlight. The highlight depends on two flags together: it shows only when
 * following is true and member is false. A follow click listener, if set, is told once at the next
 * request start and then dropped.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.TagHeaderBinding
import com.alnolin.common.legolife.models.FollowingEntityType
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeImage
import com.alnolin.common.legolife.ui.interfaces.reactions.FollowButtonView

@SuppressLint("ClickableViewAccessibility")
class TagHeaderInteractionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), FollowButtonView.FollowStateListener {

    private lateinit var binding: TagHeaderBinding

    /**
     * Set by setOnFollowClickListener and held only until the next onRequestStart, which calls it
     * once and clears it.
     */
    private var followClickListener: FollowClickListener? = null
    /**
     * With the defaults (following false, member true) the highlight stays hidden until following
     * is true while member is false.
     */
    private var following =false
    private var member =true

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.contentfeed_tagheader_interaction_view, this, true)
        } else {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.contentfeed_tagheader_interaction_view, this, true)
            clipChildren = false
        }
    }

    /**
     * Sets the text and adds a shadow of fixed colour, offset one pixel down with a one-pixel
     * radius. The shadow is applied again on every call.
     */
    private fun TextView.setShadowText(text: String) {
        this.text = text
        setShadowLayer(
            1f, 0f, 1f, Color.parseColor("#f9dbb3")
        )
    }

    /**
     * This reads binding, so it relies on the view having been built outside edit mode.
     */
    fun setTagsContentFeed(tag: ChallengeImage) {
        binding.tagHeaderInteractionFollowButton.visibility= View.VISIBLE
        binding.tagHeaderInteractionFollowButton.setListener(this)
        binding.tagHeaderInteractionFollowButton.loadFollowStatus(tag.id, FollowingEntityType.Tag)
    }

    fun setFollowing(following:Boolean){
        this.following=following
        // For example, following=true and member=false shows the highlight, and every other
        // combination hides it.
        if(following && !member){
            binding.tagHeaderInteractionHighlight.show()
        }
        else{
            binding.tagHeaderInteractionHighlight.hide()
        }
    }

    override fun onFollow() {
        // Since member becomes true, re-running setFollowing with the stored flag always hides the
        // highlight here.
        member = true
        setFollowing(following)
        binding.tagHeaderInteractionFollowText.setShadowText(resources.getString(R.string.memberGroup_button_text))
    }

    override fun onUnfollow() {
        // With member now false, the highlight shows only if following was already true.
        member = false
        setFollowing(following)
        binding.tagHeaderInteractionFollowText.setShadowText(resources.getString(R.string.joinGroup_button_text))
    }


    override fun onRequestStart() {
        // The highlight is hidden at every request start. When a listener is present, both flags
        // are reset before it is called. It is then cleared, so later requests don't call it again
        // unless one is set anew.
        binding.tagHeaderInteractionHighlight.hide()
        followClickListener?.apply {
            member= true
            following= false
            onFollowClicked()
        }
        followClickListener = null
    }

    interface FollowClickListener {

        fun onFollowClicked()

    }

    fun setOnFollowClickListener(listener: FollowClickListener?) {
        followClickListener = listener
    }
}
