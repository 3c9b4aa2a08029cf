/*
 * Extension properties that give the related-items cards' generated bindings the names their view
 * holders use, each returning one existing view or nested binding. The same name maps to different
 * fields on different bindings. headerSpace is a Space on most cards but an ImageView on
 * EditorialFeedItemBinding2.
 */
package app.detail.related

import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BaseHeaderBinding
import app.databinding.EditorialCardBinding
import app.databinding.EditorialCardBinding13
import app.databinding.EditorialCardBinding4
import app.databinding.EditorialFeedItemBinding2
import app.databinding.ErrorWithTitleBinding
import app.databinding.FeedCardBinding6
import app.databinding.TitleBinding2
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView

// The related cards' views under their layout ids (header_space, hub_campaign_indicator), where the
// binding bases name them by position.

internal val FeedCardBinding6.headerSpace: Space get() = spacer
/**
 * footerLayout is the card's contentLayout field.
 */
internal val FeedCardBinding6.footerLayout: ConstraintLayout get() = contentLayout
internal val FeedCardBinding6.hubCampaignIndicator: ImageView get() = typeIconView

internal val EditorialCardBinding.headerSpace: Space get() = cardSpacer
internal val EditorialCardBinding.hubCampaignIndicator: ImageView get() = cardImageThree

internal val EditorialCardBinding13.headerSpace: Space get() = spacer
internal val EditorialCardBinding13.hubCampaignIndicator: ImageView get() = thumbImage

internal val EditorialCardBinding4.headerSpace: Space get() = spacer

// ChallengeViewHolder loads the hub campaign image into headerSpace (hub_campaign_indicator, slot 12).
internal val EditorialFeedItemBinding2.headerSpace: ImageView get() = image

/**
 * Nullable: the nested header binding may be absent, so callers need a safe call before reaching
 * its buttonBinding.
 */
internal val BaseHeaderBinding.headerBinding: ErrorWithTitleBinding? get() = mHeaderBinding

/**
 * authorView and headerSpace on EditorialFeedItemBinding2 both return image, the same view.
 */
internal val EditorialFeedItemBinding2.authorView: ImageView get() = image
internal val EditorialCardBinding13.authorView: ImageView get() = thumbImage

/**
 * Also nullable, so a chain from BaseHeaderBinding down to TitleBinding2 has two points where it
 * can stop at null.
 */
internal val ErrorWithTitleBinding.buttonBinding: TitleBinding2? get() = headerBinding
