/*
 * Read-only extension properties that give views inside generated data-binding classes a second
 * name, each returning one existing field with no copy or check. inflateBinding wraps
 * DataBindingUtil.inflate for bindings inflated by layout id. setAnswer fills one quiz answer row.
 * Some bindings expose the same view under two names; for example, ButtonBarBinding's
 * secondaryButton is both repostButton and repost.
 */
package app.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.DefaultButtonBaseBinding
import app.binding2.VpcVerificationBaseBinding
import app.databinding.ActionBarBinding2
import app.databinding.ButtonBarBinding
import app.databinding.ButtonBinding2
import app.databinding.ButtonBinding5
import app.databinding.CardTextBinding2
import app.databinding.ContentLikeBinding
import app.databinding.ContentTypeIndicatorBinding
import app.databinding.DialogButtonsBinding
import app.databinding.ExpandCollapseBinding3
import app.databinding.ImageTextBinding2
import app.databinding.IndexedCardBinding
import app.databinding.LegoButtonBinding
import app.databinding.LikeBinding
import app.databinding.TextRowBinding
import app.databinding.TextViewBinding
import app.databinding.TwoTextButtonBinding
import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import quiz.QuizAnswerView

// The detail rows' views under the names DetailAdapter and the holders give them, where the binding
// bases name them by position (which view each is follows the Impl classes' slot tables).

internal val ButtonBarBinding.feelingInspiredButton: LegoLifeButton get() = primaryButton
/**
 * repostButton and repost further down return the same secondaryButton, so a listener set through
 * one name is seen through the other.
 */
internal val ButtonBarBinding.repostButton: LegoLifeButton get() = secondaryButton

internal val ContentLikeBinding.title: TextView get() = titleView
/**
 * The favourite and comment buttons are the binding's thumbnailView and avatarView fields, both
 * typed ImageView, not button views.
 */
internal val ContentLikeBinding.favoriteButton: ImageView get() = thumbnailView
internal val ContentLikeBinding.commentButton: ImageView get() = avatarView

internal val DefaultButtonBaseBinding.codeOfConductButton: LegoLifeButton get() = button

internal val VpcVerificationBaseBinding.spacedButton: LegoLifeButton get() = button

/**
 * card returns the binding's root view, so it covers the whole inflated layout rather than one
 * child.
 */
internal val TwoTextButtonBinding.card: View get() = root

internal val DialogButtonsBinding.card: View get() = root
/**
 * openAlbum is DialogButtonsBinding's secondaryButton, while its card is the root.
 */
internal val DialogButtonsBinding.openAlbum: LegoLifeButton get() = secondaryButton

/**
 * Here card is typed LegoLifeButton, unlike the View-typed card of TwoTextButtonBinding and
 * DialogButtonsBinding, so callers get button methods without a cast.
 */
internal val ButtonBinding5.card: LegoLifeButton get() = button

internal val ButtonBinding2.linkCard: LegoLifeButton get() = actionButton

/**
 * ActionBarBinding2 gets four names in this file (action, unfoldableActionLayout, image,
 * hubCampaignIndicator), each a different field.
 */
internal val ActionBarBinding2.action: LegoLifeButton get() = likeButton
internal val ActionBarBinding2.unfoldableActionLayout: ImageView get() = shareIcon

internal val ImageTextBinding2.npcAuthorName: TextView get() = labelView
internal val ImageTextBinding2.npcAuthorPost: ImageView get() = iconView

internal val IndexedCardBinding.poll: CardView get() = card

internal val LegoButtonBinding.share: LegoLifeButton get() = button

internal val ContentTypeIndicatorBinding.icon: ImageView get() = hubCampaignIndicator

internal val LikeBinding.reactionView: ImageView get() = shareIcon
internal val LikeBinding.reactionText: TextView get() = commentCountText

internal val ExpandCollapseBinding3.viewMore: ExpandCollapseView get() = expandView

/** Inflates [layoutId] through the generated mapper, for binding bases that have no static inflate. */
internal fun <T : ViewDataBinding> inflateBinding(
    layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot)

/**
 * Same field as repostButton above.
 */
internal val ButtonBarBinding.repost: LegoLifeButton get() = secondaryButton

/**
 * description exists on two bindings with different fields: editorialItemLabel here and textView
 * on TextRowBinding.
 */
internal val TextViewBinding.description: TextView get() = editorialItemLabel

internal val TextRowBinding.description: TextView get() = textView

internal val ContentLikeBinding.container: ConstraintLayout get() = bottomSection

internal val CardTextBinding2.image: ImageView get() = imageView

/**
 * Typed ProgressBar, so callers can set progress directly.
 */
internal val IndexedCardBinding.progressBar: ProgressBar get() = progress

/**
 * image reads moreIcon and hubCampaignIndicator reads commentIcon.
 */
internal val ActionBarBinding2.image: ImageView get() = moreIcon
internal val ActionBarBinding2.hubCampaignIndicator: ImageView get() = commentIcon

/** One answer row of the quiz: its number, its text, and whether it is the chosen one. */
internal fun QuizAnswerView.setAnswer(choice: Int, answer: String, selected: Boolean) {
    // The number is shown as plain digits with no offset, so choice 2 shows as "2"; callers pass
    // the number they want displayed.
    binding.title.text = choice.toString()
    // The answer text replaces whatever the subtitle held before.
    binding.subtitle.text = answer
    // Sets the view's selected state, which state-list drawables on the row respond to; passing
    // false clears an earlier selection when a row is rebound.
    isSelected = selected
}
