/*
 * Binds rows of a related-content RecyclerView list to generated data-binding layouts, and each
 * nested subclass wraps its own binding type. Every holder builds its fixed decoration once, in
 * init: card backgrounds, or a listener that positions a type indicator after the first layout. In
 * bind, the base class first pushes the item into the layout's variable and flushes it, and then
 * the subclass changes views directly for the one item subtype it checks for. An item of any other
 * subtype gets only that base data-binding update. The editorial-style holders repeat one pattern:
 * card color from the group color, a header that switches between a box-logo layout and an NPC
 * layout, and a circular hub-campaign badge that is shown or hidden.
 */
package app.detail.related

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextOnlyButtonBaseBinding
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.databinding.BaseHeaderBinding
import app.databinding.BaseLayoutBinding
import app.databinding.ContentActionBinding3
import app.databinding.EditorialCardBinding
import app.databinding.EditorialCardBinding13
import app.databinding.EditorialCardBinding4
import app.databinding.EditorialFeedItemBinding2
import app.databinding.EditorialItemBinding
import app.databinding.EmptyBinding3
import app.databinding.FeedCardBinding6
import app.databinding.FeedItemBinding6
import app.databinding.FeedItemBinding9
import app.databinding.ImageContainerBinding
import app.databinding.PlainBinding
import app.databinding.RotatableMediaBinding
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder.ResourcePlaceholder
import androidx.core.content.ContextCompat
import app.ui.binding.setTextColorForBackground
import app.ui.formatCountdown
import app.ui.getItemResources
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import infobanner2.createCardShape
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.decor.UgcInfoShapes
import com.alnolin.common.legolife.feature.feed.view.image

/**
 * Base for every holder in this list. B is the concrete generated binding type, so subclasses can
 * reach their views without casting. The holder is also a CoroutineScope of its own.
 */
abstract class FeedViewHolder<B : ViewDataBinding>(
    binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root), CoroutineScope {

    /**
     * B is erased at runtime, so this cast is not checked here. Each subclass passes a binding
     * whose class matches its own B, which keeps later typed access valid. A mismatch would only
     * surface as a ClassCastException where a subclass uses a B-specific member.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: B = binding as B

    /**
     * The SupervisorJob keeps the failure of one child coroutine from cancelling the others
     * started in this holder. The Main dispatcher runs them on the UI thread, where view access is
     * allowed.
     */
    private val scope: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Returns the same context object on every access, so all coroutines launched from this holder
     * share one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * Subclasses must call this first. Their direct view changes come after the data-binding pass,
     * so those changes are not overwritten by binding expressions that evaluate the same item.
     */
    @CallSuper
    open fun bind(item: RelatedItem) {
        // 24 is the generated data binding id of the bound item variable
        binding.setVariable(24, item)
        // Applies the binding expressions now instead of on the next frame. Views are therefore
        // fully populated from the item before the subclass's direct changes run in the same bind
        // call.
        binding.executePendingBindings()
    }


    /**
     * Rotated media tile with a raised white card background. It loads an image only for album
     * items, but it tilts the tile for every item it binds.
     */
    class MediaViewHolder(
        binding: ContentActionBinding3,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<ContentActionBinding3>(binding) {

        /**
         * Runs once per holder, not per bind. The background drawable is reused across every item
         * this recycled holder shows.
         */
        init {
            binding.viewModel = imageLoader

            // The elevation converts a pixel-size dimension to Float because MaterialShapeDrawable
            // takes elevation as a float. The fill is a single-color ColorStateList, so it looks
            // the same in every view state.
            val card = MaterialShapeDrawable()
            card.elevation = binding.contentLayout.resources.getDimensionPixelSize(
                R.dimen.high_elevation
            ).toFloat()
            card.fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(binding.contentLayout.context, R.color.white)
            )
            // The shape comes from UgcInfoShapes, built from this layout's resources. It replaces
            // any background set in the layout XML.
            card.shapeAppearanceModel = UgcInfoShapes.createHangerUgcInfoShape(binding.contentLayout.resources)
            binding.contentLayout.background = card

        }

        /**
         * Image loading is tied to the album subtype, but the rotation below applies to any item
         * bound here.
         */
        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Loads the album's image into the image view inside the media view, with a general
            // placeholder shown until the load finishes.
            if (item is RelatedItem.RelatedAlbumItem) {
                imageLoader.loadWithDefaults(
                    view = binding.mediaView.image,
                    url = item.image,
                    options = ImageOptions(
                        placeholder = ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    )
                )
            }

            // Adjacent rows tilt in opposite directions. Position 0 gives LEFT, 1 gives RIGHT and
            // 2 gives LEFT again. When the holder has no adapter position, the value is -1, and -1
            // % 2 is -1 in Kotlin, so the tile tilts RIGHT.
            val rotation = if (bindingAdapterPosition % 2 == 0) RotatableMediaView.Rotation.LEFT else RotatableMediaView.Rotation.RIGHT

            binding.mediaView.setRotation(rotation)
        }

    }

    /**
     * Static card container. It has no bind override, so the layout receives the item only through
     * the base data-binding variable.
     */
    class CardViewHolder(binding: ImageContainerBinding) :
        FeedViewHolder<ImageContainerBinding>(binding) {

        init {

            val card = MaterialShapeDrawable()
            card.elevation = binding.container.resources.getDimensionPixelSize(
                R.dimen.content_elevation
            ).toFloat()
            card.fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(binding.container.context, R.color.white)
            )
            // Card shape built with a null second argument. The fill color and content elevation
            // are set once here, as in the other card holders.
            card.shapeAppearanceModel = createCardShape(binding.container.resources, null)

            binding.container.background = card
        }
    }

    /**
     * Empty spacing row. The base bind still sets the item variable and flushes the binding.
     */
    class SpacerViewHolder(binding: EmptyBinding3) :
        FeedViewHolder<EmptyBinding3>(binding)

    /**
     * NPC album tile with the same raised white card background as MediaViewHolder. Unlike that
     * holder, it rotates only when the item is an RelatedNpcAlbum.
     */
    class ImageViewHolder(
        binding: RotatableMediaBinding,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<RotatableMediaBinding>(binding) {

        /**
         * Built once per holder. The shape and elevation match MediaViewHolder, so both tile kinds
         * look alike in the list.
         */
        init {
            binding.item = imageLoader

            val card = MaterialShapeDrawable()
            card.elevation = binding.contentLayout.resources.getDimensionPixelSize(
                R.dimen.high_elevation
            ).toFloat()
            card.fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(binding.contentLayout.context, R.color.white)
            )
            card.shapeAppearanceModel = UgcInfoShapes.createHangerUgcInfoShape(binding.contentLayout.resources)
            binding.contentLayout.background = card


        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Items that are not an NPC album change nothing else in this holder. The item reaches
            // the layout through model.
            if (item is RelatedItem.RelatedNpcAlbum) {
                binding.model = item

                imageLoader.loadWithDefaults(
                    view = binding.mediaView.image,
                    url = item.image,
                    options = ImageOptions(
                        placeholder = ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    )
                )
                // Same alternation as MediaViewHolder: even positions tilt LEFT, odd positions
                // tilt RIGHT, and -1 tilts RIGHT. Here it only happens for NPC albums.
                val rotation = if (bindingAdapterPosition % 2 == 0) RotatableMediaView.Rotation.LEFT else RotatableMediaView.Rotation.RIGHT
                binding.mediaView.setRotation(rotation)
            }
        }
    }

    /**
     * Editorial card for poll items. The type indicator is placed once, just below the header
     * area, and each bind switches the header between box-logo style and NPC style.
     */
    class GroupViewHolder(
        binding: FeedCardBinding6,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<FeedCardBinding6>(binding) {

        init {
            binding.listener = imageLoader

            val view = binding.root
            // A view that is laid out and has no pending layout request already has final sizes,
            // so the indicator can be placed at once. Otherwise the heights read below would still
            // be zero, and the code waits for the next layout.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                // The target line sits a fixed margin below the header and the header space. With
                // a header of 120 px, a space of 16 px and a margin of 8 px, the target is 144. An
                // indicator 40 px tall gets translationY 104, which puts its bottom edge on that
                // line if its layout top is 0.
                val placement = binding.headerLayout.height + binding.headerSpace.height + margin
                binding.typeIndicatorView.translationY = placement - binding.typeIndicatorView.height
            } else {
                // Runs the same placement after the next layout pass, once the real heights are
                // known.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removes the listener before it does its work, so placement runs only
                        // once per holder. Later layout passes, including those caused by a
                        // rebind, do not move the indicator again.
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.headerLayout.height + binding.headerSpace.height + margin
                        binding.typeIndicatorView.translationY = placement - binding.typeIndicatorView.height
                    }
                })
            }
        }

        /**
         * Only poll items change the card. Every branch below sets padding, header height, spacer
         * margin and visibility, because a recycled holder may still carry the other header style.
         */
        override fun bind(item: RelatedItem) {
            super.bind(item)

            if (item is RelatedItem.RelatedPollItem) {
                // The group color must be a string that Color.parseColor accepts, such as #RRGGBB.
                // Any other string throws IllegalArgumentException from bind.
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // Picks the header layout by header subtype. A header that matches neither branch
                // leaves these views as the previous bind left them.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.avatarView,
                            url = header.boxLogo,
                        )

                        // Keeps left, right and bottom padding, and sets top padding to zero. The
                        // box logo therefore sits flush with the top of the row.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        // Header height for the box-logo style. This changes the height that the
                        // indicator placement reads at first layout.
                        binding.headerLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        // Box-logo style: the NPC image and name are hidden and take no space, and
                        // the logo view is shown.
                        binding.imageView.isGone = true
                        binding.titleView.isGone = true
                        binding.avatarView.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style: adds top padding, sets a taller header and offsets the
                        // spacer, so the NPC image has room above the card.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.headerLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.imageView.isVisible = true
                        binding.titleView.isVisible = true
                        binding.avatarView.isGone = true

                        // Loads the NPC picture with an avatar placeholder. This image view is
                        // only visible in this branch.
                        imageLoader.loadWithDefaults(
                            view = binding.imageView,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Turns off outline clipping on the card, the root and the footer, so the
                        // NPC image can draw outside their rounded outlines.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.footerLayout.setClipToOutline(false)
                        binding.titleView.text = header.npc.name
                        // Passes the same group color string that tinted the card, so the name's
                        // text color is chosen against that background.
                        setTextColorForBackground(binding.titleView, item.groupColor.primary)
                    }
                }

                // A hub campaign shows its link image in a circular crop. When there is no
                // campaign, the badge is removed from layout entirely, not just hidden.
                item.hubCampaignModel?.let {
                    binding.hubCampaignIndicator.isInvisible = false
                    imageLoader.loadWithDefaults(
                        view = binding.hubCampaignIndicator,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.hubCampaignIndicator.isGone = true
                }
            }
        }

    }

    /**
     * NPC video card. Unlike the other editorial holders, it has no header switch and always uses
     * the NPC header layout with the author's avatar and name.
     */
    class UserViewHolder(
        binding: FeedItemBinding9,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<FeedItemBinding9>(binding) {

        init {
            binding.item = imageLoader
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only RelatedNpcVideo items change views here. The card color string must be
            // parseable by Color.parseColor, or bind throws.
            if (item is RelatedItem.RelatedNpcVideo) {
                binding.card.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // Same NPC header geometry as the NPC branches elsewhere in this file: top
                // padding, a taller header and a spacer offset.
                binding.root.updatePadding(
                    left = binding.root.paddingLeft,
                    right = binding.root.paddingRight,
                    top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                    bottom = binding.root.paddingBottom
                )
                binding.headerLayout.updateLayoutParams {
                    height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                }
                binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                }

                // Shows the avatar and title and hides the banner. The NPC layout is the only
                // header style this holder uses.
                binding.avatar.isVisible = true
                binding.titleText.isVisible = true
                binding.banner.isGone = true

                // The avatar URI must be non-null for these items: !! throws NullPointerException
                // when it is null, which aborts bind.
                imageLoader.loadWithDefaults(
                    view = binding.avatar,
                    url = item.author.avatarUri!!,
                    options = ImageOptions(
                        placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                    )
                )
                binding.card.setClipToOutline(false)
                binding.root.setClipToOutline(false)
                binding.contentLayout.setClipToOutline(false)
                // The author's display name becomes the header title, colored for contrast against
                // the group color.
                binding.titleText.text = item.author.displayName
                setTextColorForBackground(binding.titleText, item.groupColor.primary)

                // The thumbnail is hidden on every NPC video bind.
                binding.thumbnail.isGone = true
            }
        }

    }

    /**
     * Editorial card for product items. It follows the same pattern as GroupViewHolder, with its
     * own view names: cardLayoutOne is the header and cardSpacer is the spacer.
     */
    class RelatedViewHolder(
        binding: EditorialCardBinding,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<EditorialCardBinding>(binding) {

        init {
            binding.editorialViewState = imageLoader

            val view = binding.root
            // Same one-time indicator placement. Here the header height comes from cardLayoutOne,
            // plus headerSpace and the margin.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                val placement = binding.cardLayoutOne.height + binding.headerSpace.height + margin
                binding.editorialTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.cardLayoutOne.height + binding.headerSpace.height + margin
                        binding.editorialTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
                    }
                })
            }
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only product items change views. The group color string must be parseable by
            // Color.parseColor.
            if (item is RelatedItem.RelatedProductItem) {
                binding.cardContainer.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader shows the box logo in cardImageTwo. NpcHeader shows the NPC picture
                // in cardImageOne with its name. Every other header leaves these views unchanged.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.cardImageTwo,
                            url = header.boxLogo,
                        )

                        // Top padding is cleared for the box-logo header. The other three sides
                        // keep their current values.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.cardLayoutOne.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.cardSpacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.cardImageOne.isGone = true
                        binding.cardTitleText.isGone = true
                        binding.cardImageTwo.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC header geometry, the same as in the other holders.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.cardLayoutOne.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.cardSpacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.cardImageOne.isVisible = true
                        binding.cardTitleText.isVisible = true
                        binding.cardImageTwo.isGone = true

                        // NPC picture into cardImageOne, with an avatar placeholder while it
                        // loads.
                        imageLoader.loadWithDefaults(
                            view = binding.cardImageOne,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Disables outline clipping so the NPC picture can overhang the card
                        // edges.
                        binding.cardContainer.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.cardLayoutTwo.setClipToOutline(false)
                        binding.cardTitleText.text = header.npc.name
                        setTextColorForBackground(binding.cardTitleText, item.groupColor.primary)
                    }
                }

                // Circular hub-campaign badge when a campaign is present. Otherwise the badge is
                // removed from layout.
                item.hubCampaignModel?.let {
                    binding.hubCampaignIndicator.isInvisible = false
                    imageLoader.loadWithDefaults(
                        view = binding.hubCampaignIndicator,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.hubCampaignIndicator.isGone = true
                }
            }
        }

    }

    /**
     * Empty-state row. It relies only on the base data-binding update.
     */
    class EmptyViewHolder(binding: BaseLayoutBinding) :
        FeedViewHolder<BaseLayoutBinding>(binding)

    /**
     * Error row. It picks an icon and a message from the kind of failure.
     */
    class ErrorViewHolder(binding: BaseHeaderBinding) :
        FeedViewHolder<BaseHeaderBinding>(binding) {

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Non-error items leave the icon and label as the layout's bindings set them.
            if (item is RelatedItem.RelatedErrorItem) {
                // A missing connection gets its own illustration and message. Every other error
                // shares the generic pair.
                if (item.isNoInternetError) {
                    // Each safe call skips the update when a nested binding or view is null, so
                    // bind does not throw for layouts without them.
                    binding.headerBinding?.headerBinding?.icon?.setImageResource(R.drawable.img_cable_chief)
                    binding.headerBinding?.headerBinding?.label?.setText(R.string.embeddedError_noConnection)
                } else {
                    binding.headerBinding?.headerBinding?.icon?.setImageResource(R.drawable.img_something_went_wrong)
                    // Sets the label from a string read through getItemResources instead of by
                    // resource id. The visible result is the same kind of text assignment.
                    binding.headerBinding?.headerBinding?.label?.text = getItemResources().getString(R.string.errorDialog_commonErrorDescription)
                }
            }
        }
    }


    /**
     * Editorial card for competition items. rootLayout serves as the header and captionText as the
     * header space in the placement and header switch.
     */
    class EditorialViewHolder(
        binding: EditorialCardBinding13,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<EditorialCardBinding13>(binding) {

        init {
            binding.detailState = imageLoader

            val view = binding.root
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                // The target line is rootLayout height plus captionText height plus the margin.
                // The indicator is shifted up by its own height so its bottom edge lands on that
                // line.
                val placement = binding.rootLayout.height + binding.captionText.height + margin
                binding.typeIndicator.translationY = placement - binding.typeIndicator.height
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.rootLayout.height + binding.captionText.height + margin
                        binding.typeIndicator.translationY = placement - binding.typeIndicator.height
                    }
                })
            }
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only competition items change views. The group color string must be valid for
            // Color.parseColor.
            if (item is RelatedItem.RelatedCompetitionItem) {
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader loads the box logo into thumbImage. NpcHeader uses backgroundImage
                // and titleText. Any other header leaves the views unchanged.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.thumbImage,
                            url = header.boxLogo,
                        )

                        // Box-logo style clears top padding and the spacer's top margin, so the
                        // header starts at the top of the row.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.rootLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.backgroundImage.isGone = true
                        binding.titleText.isGone = true
                        binding.thumbImage.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style: header padding, a taller header and a spacer offset taken
                        // from the shared dimensions.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.rootLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.backgroundImage.isVisible = true
                        binding.titleText.isVisible = true
                        binding.thumbImage.isGone = true

                        // Loads the NPC picture into backgroundImage, with the avatar placeholder.
                        imageLoader.loadWithDefaults(
                            view = binding.backgroundImage,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Outline clipping is disabled on the card, the root and the content
                        // layout, so the NPC image can extend beyond them.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.contentLayout.setClipToOutline(false)
                        binding.titleText.text = header.npc.name
                        setTextColorForBackground(binding.titleText, item.groupColor.primary)
                    }
                }

                // The circular campaign badge is shown only when a hub campaign exists, and is
                // removed from layout otherwise.
                item.hubCampaignModel?.let {
                    binding.hubCampaignIndicator.isInvisible = false
                    imageLoader.loadWithDefaults(
                        view = binding.hubCampaignIndicator,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.hubCampaignIndicator.isGone = true
                }
            }
        }

    }

    /**
     * Editorial card for quiz items, with topContainer as the header and bottomContainer as the
     * footer.
     */
    class ArticleViewHolder(
        binding: EditorialCardBinding4,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<EditorialCardBinding4>(binding) {

        init {
            binding.listener = imageLoader

            val view = binding.root
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                // Same one-time placement, measured from topContainer and headerSpace heights plus
                // the shared margin.
                val placement = binding.topContainer.height + binding.headerSpace.height + margin
                binding.typeIndicator.translationY = placement - binding.typeIndicator.height
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.topContainer.height + binding.headerSpace.height + margin
                        binding.typeIndicator.translationY = placement - binding.typeIndicator.height
                    }
                })
            }
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only quiz items change views. An unparseable group color string makes bind throw.
            if (item is RelatedItem.RelatedQuizItem) {
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader shows imageView with the box logo. NpcHeader shows iconImage and
                // titleText. Any other header changes nothing here.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.imageView,
                            url = header.boxLogo,
                        )

                        // Box-logo style removes the top padding and the spacer margin.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.topContainer.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.iconImage.isGone = true
                        binding.titleText.isGone = true
                        binding.imageView.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style adds the NPC header padding, height and spacer offset.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.topContainer.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.iconImage.isVisible = true
                        binding.titleText.isVisible = true
                        binding.imageView.isGone = true

                        // NPC picture goes into iconImage, which only this branch makes visible.
                        imageLoader.loadWithDefaults(
                            view = binding.iconImage,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Clipping is turned off so the NPC picture is not cut at the card, root
                        // or bottom container outline.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.bottomContainer.setClipToOutline(false)
                        binding.titleText.text = header.npc.name
                        setTextColorForBackground(binding.titleText, item.groupColor.primary)
                    }
                }

                // In this layout the campaign badge is the thumbnail view, loaded circular when a
                // hub campaign exists and gone otherwise.
                item.hubCampaignModel?.let {
                    binding.thumbnail.isInvisible = false
                    imageLoader.loadWithDefaults(
                        view = binding.thumbnail,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.thumbnail.isGone = true
                }
            }
        }

    }

    /**
     * Editorial card for article items. It adds a second indicator that can show a countdown for
     * an active challenge campaign.
     */
    class EditorialRelatedViewHolder(
        binding: FeedItemBinding6,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<FeedItemBinding6>(binding) {

        init {
            binding.item = imageLoader

            val view = binding.root
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                // The target line is contentLayout height plus imageView height plus the shared
                // margin.
                val placement = binding.contentLayout.height + binding.imageView.height + margin
                binding.editorialTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
                // Both indicators get the same translation, computed from the main indicator's
                // height.
                binding.alternateTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first, so both indicators are placed once per holder and do not
                        // move on later layouts.
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.contentLayout.height + binding.imageView.height + margin
                        binding.editorialTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
                        binding.alternateTypeIndicator.translationY = placement - binding.editorialTypeIndicator.height
                    }
                })
            }
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only article items change views. The group color must parse with Color.parseColor.
            if (item is RelatedItem.RelatedArticleItem) {
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader loads the box logo into badgeImage. NpcHeader uses overlayImage and
                // titleView. Any other header changes nothing here.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.badgeImage,
                            url = header.boxLogo,
                        )

                        // Box-logo style sets top padding to zero and the header space's top
                        // margin to zero.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.contentLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.overlayImage.isGone = true
                        binding.titleView.isGone = true
                        binding.badgeImage.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style sets the shared NPC padding, header height and header-space
                        // offset.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.contentLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.overlayImage.isVisible = true
                        binding.titleView.isVisible = true
                        binding.badgeImage.isGone = true

                        // NPC picture into overlayImage, with the avatar placeholder while it
                        // loads.
                        imageLoader.loadWithDefaults(
                            view = binding.overlayImage,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Disables outline clipping on the card, the root and the footer, so the
                        // NPC image can overhang.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.footerLayout.setClipToOutline(false)
                        binding.titleView.text = header.npc.name
                        setTextColorForBackground(binding.titleView, item.groupColor.primary)
                    }
                }

                (item.campaignData[CampaignState.CampaignStateIdle] as? CampaignData.LeafCampaignData)?.let { campaignData ->
                    if (campaignData.isActiveChallenge) {
                        // Reached only when the idle-state entry exists, is a LeafCampaignData and
                        // has isActiveChallenge set. The second indicator is tinted with the same
                        // group color as the card.
                        binding.alternateTypeIndicator.setTypeBackgroundColor(item.groupColor.primary)
                        // The label is a countdown formatted from the campaign timer with the
                        // row's context. It is computed once per bind and is not refreshed while
                        // the row stays on screen.
                        binding.alternateTypeIndicator.setTypeText(
                            formatCountdown(
                                context = binding.root.context,
                                activeUntil = campaignData.timer,
                            )
                        )

                        binding.alternateTypeIndicator.isVisible = true
                    } else {
                        // An idle campaign that is not an active challenge hides the second
                        // indicator.
                        binding.alternateTypeIndicator.isGone = true
                    }
                } ?: run {
                    // Reached when the map has no idle entry or the entry is another CampaignData
                    // subtype. Either way the second indicator is hidden.
                    binding.alternateTypeIndicator.isGone = true
                }

                // Here iconImage holds the circular hub-campaign badge, and it is removed from
                // layout when there is no campaign.
                item.hubCampaignModel?.let {
                    binding.iconImage.isVisible = true
                    imageLoader.loadWithDefaults(
                        view = binding.iconImage,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.iconImage.isGone = true
                }
            }
        }

    }

    /**
     * Editorial card for challenge items. It also sets the type indicator's icon from the
     * challenge type.
     */
    class ChallengeViewHolder(
        binding: EditorialFeedItemBinding2,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<EditorialFeedItemBinding2>(binding) {

        init {
            binding.item = imageLoader

            val view = binding.root
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                // The target line is container height plus avatar height plus the margin, with the
                // indicator shifted up by its own height.
                val placement = binding.container.height + binding.avatar.height + margin
                binding.typeIndicator.translationY = placement - binding.typeIndicator.height
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val margin = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_related_vertical_margin).toFloat()
                        val placement = binding.container.height + binding.avatar.height + margin
                        binding.typeIndicator.translationY = placement - binding.typeIndicator.height
                    }
                })
            }
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only challenge items change views. The group color string must be valid for
            // Color.parseColor.
            if (item is RelatedItem.RelatedChallengeItem) {
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader puts the box logo in image. NpcHeader shows thumbnail and title. Any
                // other header leaves them unchanged.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.image,
                            url = header.boxLogo,
                        )

                        // Box-logo style: no top padding and no spacer top margin.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.container.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.thumbnail.isGone = true
                        binding.title.isGone = true
                        binding.image.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style uses the shared NPC padding, header height and spacer offset.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.container.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.thumbnail.isVisible = true
                        binding.title.isVisible = true
                        binding.image.isGone = true

                        // NPC picture into thumbnail, with the avatar placeholder.
                        imageLoader.loadWithDefaults(
                            view = binding.thumbnail,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Outline clipping is turned off on the card, the root and the info
                        // layout, so the NPC image can draw outside them.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.infoLayout.setClipToOutline(false)
                        binding.title.text = header.npc.name
                        setTextColorForBackground(binding.title, item.groupColor.primary)
                    }
                }

                // Used as an expression with no else branch, this when must cover every
                // ChallengeType. Adding a type means adding its icon here.
                binding.typeIndicator.setIcon(
                    when (item.challengeType) {
                        ChallengeType.BUILD -> R.drawable.ic_challenge_build
                        ChallengeType.DECORATE -> R.drawable.ic_challenge_decorate
                    }
                )

                // In this layout the view named headerSpace is the target for the circular
                // campaign image. It is removed from layout when there is no hub campaign.
                item.hubCampaignModel?.let {
                    binding.headerSpace.isVisible = true
                    imageLoader.loadWithDefaults(
                        view = binding.headerSpace,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.headerSpace.isGone = true
                }
            }
        }

    }

    /**
     * Editorial card for video items. It uses the same header switch and campaign badge, but has
     * no type-indicator placement.
     */
    class PostViewHolder(
        binding: EditorialItemBinding,
        val imageLoader: ImageLoader,
    ) : FeedViewHolder<EditorialItemBinding>(binding) {

        init {
            binding.item = imageLoader
        }

        override fun bind(item: RelatedItem) {
            super.bind(item)

            // Only video items change views. The card color comes from the group color string,
            // which must parse.
            if (item is RelatedItem.RelatedVideoItem) {
                binding.cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                // GroupHeader loads the box logo into imageView. NpcHeader uses avatarImage and
                // titleText. Any other header changes nothing here.
                when (val header = item.header) {
                    is HeaderItem.GroupHeader -> {
                        imageLoader.loadWithDefaults(
                            view = binding.imageView,
                            url = header.boxLogo,
                        )

                        // Box-logo style clears top padding and the spacer's top margin.
                        binding.root.updatePadding(left = binding.root.paddingLeft, right = binding.root.paddingRight, top = 0, bottom = binding.root.paddingBottom)
                        binding.contentLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = 0
                        }

                        binding.avatarImage.isGone = true
                        binding.titleText.isGone = true
                        binding.imageView.isVisible = true
                    }
                    is HeaderItem.NpcHeader -> {
                        // NPC style applies the shared NPC padding, header height and spacer
                        // offset.
                        binding.root.updatePadding(
                            left = binding.root.paddingLeft,
                            right = binding.root.paddingRight,
                            top = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_related_npc_header_padding),
                            bottom = binding.root.paddingBottom
                        )
                        binding.contentLayout.updateLayoutParams {
                            height = getItemResources().getDimensionPixelSize(R.dimen.feed_related_editorial_npc_header_size)
                        }
                        binding.spacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        }

                        binding.avatarImage.isVisible = true
                        binding.titleText.isVisible = true
                        binding.imageView.isGone = true

                        // NPC picture into avatarImage, with the avatar placeholder.
                        imageLoader.loadWithDefaults(
                            view = binding.avatarImage,
                            url = header.npc.image,
                            options = ImageOptions(
                                placeholder = ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                            )
                        )
                        // Disables outline clipping on the card, the root and the bottom
                        // container, so the NPC picture is not cut off.
                        binding.cardView.setClipToOutline(false)
                        binding.root.setClipToOutline(false)
                        binding.bottomContainer.setClipToOutline(false)
                        binding.titleText.text = header.npc.name
                        setTextColorForBackground(binding.titleText, item.groupColor.primary)
                    }
                }

                // Circular hub-campaign image in iconImage when a campaign exists. The view is
                // gone otherwise.
                item.hubCampaignModel?.let {
                    binding.iconImage.isVisible = true
                    imageLoader.loadWithDefaults(
                        view = binding.iconImage,
                        url = Uri.parse(it.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop,
                        )
                    )
                } ?: run {
                    binding.iconImage.isGone = true
                }
            }
        }

    }

    /**
     * Plain row whose content comes only from the base data-binding update.
     */
    class BasicViewHolder(binding: PlainBinding) :
        FeedViewHolder<PlainBinding>(binding)

    /**
     * Footer row. It has no bind override, so the item reaches the layout only through the base
     * binding variable.
     */
    class FooterViewHolder(binding: TextOnlyButtonBaseBinding) :
        FeedViewHolder<TextOnlyButtonBaseBinding>(binding)

}
