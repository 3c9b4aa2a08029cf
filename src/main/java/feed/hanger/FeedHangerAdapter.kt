/*
 * Binds a list of ten content kinds into a RecyclerView. getItemViewType maps each item's subtype
 * to a layout resource id, and onCreateViewHolder turns that id back into the matching binding and
 * holder. onBindViewHolder then picks a branch by holder class and casts the item at that position
 * to the subtype its layout was chosen for, so these three methods must stay in step. Seven kinds
 * are bound inline here. Of these, video, challenge, quiz and competition share one header pattern
 * that switches between a group box logo and an NPC avatar row, while article, poll and product
 * hand binding to their own holders. DiffCallback gives ListAdapter item identity as subtype plus
 * id, and every holder receives the shared image loader and click callback when it is created.
 */
package feed.hanger

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.featureflag.ClickDispatcher
import app.featureflag.ClickListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import app.databinding.ProfileHeaderBaseBinding as ItemHangerAlbumBinding
import app.databinding.FeedItemBinding as ItemHangerArticleBinding
import app.databinding.EditorialCardBinding3 as ItemHangerChallengeBinding
import app.databinding.FeedItemBaseBinding as ItemHangerCompetitionBinding
import app.databinding.RotatableMediaItemBinding as ItemHangerNpcAlbumBinding
import app.databinding.ArticleCardBinding2 as ItemHangerNpcVideoBinding
import app.databinding.EditorialCardBinding9 as ItemHangerPollBinding
import app.databinding.FeedCardBaseBinding as ItemHangerProductBinding
import app.databinding.EditorialItemBinding2 as ItemHangerQuizBinding
import app.databinding.FeedCardBaseBinding2 as ItemHangerVideoBinding
import ui.decor.UgcInfoShapes
import app.ui.getColorCompat
import app.ui.getItemResources
import app.extensions.layoutInflater
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import com.alnolin.sdk.contentfeed.model.ChallengeType
import app.challenge.mapping.FeedItem as FeedHangerContent
import header.HeaderItem
import app.content.listener.BannerHangerLayoutListener
import app.content.listener.BannerHangerViewHolder
import app.content.listener.ButtonHangerViewHolder
import app.content.listener.CardHangerViewHolder
import app.content.listener.ChallengeClickListener
import app.content.listener.CompetitionClickListener
import app.content.listener.ContentClickListener
import app.content.listener.ContentViewHolder
import app.content.listener.EditorialArticleViewHolder
import app.content.listener.EditorialHangerViewHolder
import app.content.listener.EditorialPollViewHolder
import app.content.listener.HangerCompactViewHolder
import app.content.listener.HangerLayoutListener
import app.content.listener.HangerViewHolder
import app.content.listener.QuizClickListener
import app.content.listener.TextHangerLayoutListener
import app.content.listener.TextHangerViewHolder
import app.content.listener.VideoClickListener
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import textstyle.setTextColorForBackground
import com.alnolin.common.legolife.feature.feed.view.image

/**
 * The image loader is handed to every holder and used for every image below. DiffCallback, the
 * companion object at the end, is the item callback ListAdapter uses to diff submitted lists.
 */
class FeedHangerAdapter(
    val imageLoader: ImageLoader
) : ListAdapter<FeedHangerContent, BaseViewHolder.Base>(DiffCallback) {

    /**
     * Read only when a holder is created and passed into its constructor. Holders that already
     * exist keep whatever function, or null, this held at that moment, so assign it before the
     * list first lays out rows if every row is to receive it.
     */
    var clickListener: ((UiEvent) -> Unit)? = null

    /**
     * The layout resource id doubles as the view type, so each subtype gets a distinct, stable
     * integer without a separate table of constants.
     */
    override fun getItemViewType(position: Int): Int {
        // Used as an expression without else, this when compiles only while it covers every
        // subtype of FeedHangerContent. A new subtype therefore forces a new layout here, a new
        // branch in onCreateViewHolder and a new cast in onBindViewHolder.
        return when (getItem(position)) {
            is FeedHangerContent.Album -> R.layout.item_hanger_album
            is FeedHangerContent.NpcAlbum -> R.layout.item_hanger_npc_album
            is FeedHangerContent.NpcVideo -> R.layout.item_hanger_npc_video
            is FeedHangerContent.Video -> R.layout.item_hanger_video
            is FeedHangerContent.Challenge -> R.layout.item_hanger_challenge
            is FeedHangerContent.Quiz -> R.layout.item_hanger_quiz
            is FeedHangerContent.Competition -> R.layout.item_hanger_competition
            is FeedHangerContent.Article -> R.layout.item_hanger_article
            is FeedHangerContent.Poll -> R.layout.item_hanger_poll
            is FeedHangerContent.Product -> R.layout.item_hanger_product
        }
    }

    /**
     * Creates the holder for a view type produced by getItemViewType. Each branch passes the same
     * imageLoader and the current clickListener value, and any id not listed ends in the
     * IllegalArgumentException below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder.Base {
        return when (viewType) {
            // Rows are inflated with attachToParent false because RecyclerView attaches each row
            // itself. The album and NPC album bindings use their generated inflate methods.
            R.layout.item_hanger_album ->
                ContentViewHolder(parent.layoutInflater.let {
                    ItemHangerAlbumBinding.inflate(it, parent, false)
                }, imageLoader, clickListener)
            R.layout.item_hanger_npc_album ->
                ButtonHangerViewHolder(
                    parent.layoutInflater.let {
                        ItemHangerNpcAlbumBinding.inflate(it, parent, false)
                    },
                    imageLoader,
                    clickListener
                )
            // From here on, DataBindingUtil.inflate is given the layout id explicitly, and that id
            // must be the same one the branch matches on, or the binding class will not fit the
            // inflated layout.
            R.layout.item_hanger_npc_video ->
                CardHangerViewHolder(
                    parent.layoutInflater.let {
                        DataBindingUtil.inflate<ItemHangerNpcVideoBinding>(it, R.layout.item_hanger_npc_video, parent, false)
                    },
                    imageLoader,
                    clickListener
                )
            R.layout.item_hanger_video ->
                HangerCompactViewHolder(
                    parent.layoutInflater.let {
                        DataBindingUtil.inflate<ItemHangerVideoBinding>(it, R.layout.item_hanger_video, parent, false)
                    },
                    imageLoader,
                    clickListener
                )
            R.layout.item_hanger_challenge ->
                TextHangerViewHolder(
                    parent.layoutInflater.let {
                        DataBindingUtil.inflate<ItemHangerChallengeBinding>(it, R.layout.item_hanger_challenge, parent, false)
                    },
                    imageLoader,
                    clickListener
                )
            R.layout.item_hanger_quiz ->
                HangerViewHolder(parent.layoutInflater.let {
                    DataBindingUtil.inflate<ItemHangerQuizBinding>(it, R.layout.item_hanger_quiz, parent, false)
                }, imageLoader, clickListener)
            R.layout.item_hanger_competition ->
                BannerHangerViewHolder(
                    parent.layoutInflater.let {
                        DataBindingUtil.inflate<ItemHangerCompetitionBinding>(it, R.layout.item_hanger_competition, parent, false)
                    },
                    imageLoader,
                    clickListener
                )
            R.layout.item_hanger_article ->
                EditorialArticleViewHolder(parent.layoutInflater.let {
                    DataBindingUtil.inflate<ItemHangerArticleBinding>(it, R.layout.item_hanger_article, parent, false)
                }, imageLoader, clickListener)
            R.layout.item_hanger_poll ->
                EditorialPollViewHolder(parent.layoutInflater.let {
                    DataBindingUtil.inflate<ItemHangerPollBinding>(it, R.layout.item_hanger_poll, parent, false)
                }, imageLoader, clickListener)
            R.layout.item_hanger_product ->
                EditorialHangerViewHolder(parent.layoutInflater.let {
                    DataBindingUtil.inflate<ItemHangerProductBinding>(it, R.layout.item_hanger_product, parent, false)
                }, imageLoader, clickListener)
            else ->
                throw IllegalArgumentException(
                    "${FeedHangerAdapter::class.java.simpleName} cannot " +
                        "handle this type. Check getItemViewType() for available types."
                )
        }
    }

    /**
     * The branch is chosen by the holder's class, not by the view type, and getItem(position) is
     * then cast to the subtype paired with that holder in onCreateViewHolder. A holder bound to
     * another kind would throw ClassCastException. Each branch sets its views again on every bind
     * because recycled holders still carry the previous item's state.
     */
    override fun onBindViewHolder(holder: BaseViewHolder.Base, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = getItem(position) as FeedHangerContent.Album

                with(holder.binding) {
                    // The header receives the author's avatar uri, the loader that fetches it and
                    // author.backgroundColor through three setters, before the display name is set
                    // below.
                    with(contentHeader) {
                        setImageUri(item.author.avatarUri)
                        setImageModel(holder.imageLoader)
                        setImageResId(item.author.backgroundColor)
                    }
                    subtitleView.text = item.author.displayName

                    // The general placeholder is shown while primaryImage loads.
                    holder.imageLoader.loadWithDefaults(
                        rotatableMedia.image,
                        item.primaryImage,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                    )

                    with(rotatableMedia) {
                        // The multi-image indicator is on only when the album has more than one
                        // asset, so assetCount 1 passes false and assetCount 3 passes true.
                        // shouldPlayAsGif is passed through as is.
                        updateMultipleImageIndicator(item.assetCount > 1, item.shouldPlayAsGif)
                        // The tilt alternates with layoutPosition parity, so positions 0 and 2
                        // tilt LEFT and 1 and 3 tilt RIGHT. It reads layoutPosition rather than
                        // the position argument, so the tilt follows where the holder sits in the
                        // current layout.
                        setRotation(
                            if (holder.layoutPosition % 2 == 0) {
                                RotatableMediaView.Rotation.LEFT
                            } else {
                                RotatableMediaView.Rotation.RIGHT
                            }
                        )
                    }

                    titleView.text = item.title
                    // The whole row is the click target. Its listener is built from the holder, a
                    // fixed integer and the album item.
                    root.setOnClickListener(ClickListener(holder, 29, item))

                    with(mediaContainer) {
                        // A new MaterialShapeDrawable is built on each bind. Its elevation is the
                        // content_elevation dimension as float pixels, its fill is the white color
                        // resource, and its outline comes from createHangerUgcInfoShape, so the
                        // drawn shadow follows that shape rather than a plain rectangle.
                        background = MaterialShapeDrawable().apply {
                            elevation = resources.getDimensionPixelSize(R.dimen.content_elevation)
                                .toFloat()
                            fillColor = ColorStateList.valueOf(
                                context.getColorCompat(R.color.white)
                            )
                            setShapeAppearanceModel(
                                UgcInfoShapes.createHangerUgcInfoShape(resources)
                            )
                        }
                    }
                }
            }
            is ButtonHangerViewHolder -> {
                val item = getItem(position) as FeedHangerContent.NpcAlbum
                // NPC album rows show an avatar over a colored overlay, the username, rotated
                // media and a title, with separate click targets for the row and the avatar.
                val authorAvatarUri = item.author.avatarUri
                with(holder.binding) {
                    // The avatar is loaded only when the author has an avatar uri. With a null
                    // uri, no load call is made on this bind.
                    authorAvatarUri?.let {
                        holder.imageLoader.loadWithDefaults(
                            avatar,
                            authorAvatarUri,
                            ImageOptions(
                                placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                            )
                        )
                    }

                    // profileColor.primary must be a string Color.parseColor accepts, such as
                    // "#RRGGBB" or "#AARRGGBB". Anything else throws IllegalArgumentException in
                    // the middle of binding.
                    overlay.setBackgroundColor(Color.parseColor(item.profileColor.primary))
                    // setTextColorForBackground receives the same primary string the overlay is
                    // painted with.
                    username.setTextColorForBackground(item.profileColor.primary)
                    username.text = item.author.displayName

                    holder.imageLoader.loadWithDefaults(
                        mediaView.image,
                        item.image,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
                        )
                    )
                    // Same parity rule as album rows: an even layoutPosition tilts LEFT and an odd
                    // one tilts RIGHT.
                    mediaView.setRotation(
                        if (holder.layoutPosition % 2 == 0) {
                            RotatableMediaView.Rotation.LEFT
                        } else {
                            RotatableMediaView.Rotation.RIGHT
                        }
                    )
                    title.text = item.title
                    // The row and the avatar get separate listeners, each built from the holder,
                    // the item and its own fixed integer. A tap on the avatar goes to the avatar's
                    // listener, not to the row's.
                    root.setOnClickListener(ContentClickListener(holder, 2, item))
                    avatar.setOnClickListener(
                        ClickDispatcher(
                            holder,
                            24,
                            item
                        )
                    )
                    // Same shape background as the album card, rebuilt on every bind.
                    with(container) {
                        background = MaterialShapeDrawable().apply {
                            elevation = resources.getDimensionPixelSize(
                                R.dimen.content_elevation
                            ).toFloat()
                            fillColor = ColorStateList.valueOf(
                                context.getColorCompat(R.color.white)
                            )
                            setShapeAppearanceModel(
                                UgcInfoShapes.createHangerUgcInfoShape(resources)
                            )
                        }
                    }
                }
            }
            is CardHangerViewHolder -> {
                // NPC video rows always use the NPC header form. This branch sets the same
                // padding, header height, spacer offset and visibility values as the NpcHeader
                // branches of the other editorial kinds, but reads the avatar and name from
                // item.author.
                val item = getItem(position) as FeedHangerContent.NpcVideo

                with(holder.binding) {
                    // groupColor.primary must parse with Color.parseColor, or binding throws
                    // IllegalArgumentException.
                    cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                    // Only the top padding changes, to the NPC header padding dimension. Left,
                    // right and bottom are read back from the view so the layout's own values
                    // survive.
                    root.setPadding(
                        root.paddingLeft,
                        holder.getItemResources()
                            .getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding),
                        root.paddingRight,
                        root.paddingBottom
                    )
                    // The header height is set to the NPC header size. Reassigning layoutParams is
                    // what makes the view request a new layout; changing height on the params
                    // object alone does not. A header without layout params ends in the
                    // NullPointerException below.
                    header.apply {
                        val lp = layoutParams
                        if (lp != null) {
                            lp.height = holder.getItemResources()
                                .getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                            layoutParams = lp
                        } else {
                            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        }
                    }
                    (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The spacer's top margin takes the NPC offset. The cast requires
                        // headerSpace's parent to be a ConstraintLayout; any other parent throws
                        // ClassCastException.
                        topMargin =
                            holder.getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                        headerSpace.layoutParams = this
                    }

                    // GONE takes the group banner out of layout, leaving the avatar and name as
                    // the header content. The avatar load that follows requires author.avatarUri
                    // to be non-null and throws NullPointerException otherwise.
                    avatar.visibility = View.VISIBLE
                    name.visibility = View.VISIBLE
                    groupBanner.visibility = View.GONE
                    // Npc header image
                    holder.imageLoader.loadWithDefaults(
                        avatar,
                        item.author.avatarUri!!,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                        )
                    )

                    // Outline clipping is turned off on the card, the root and the footer, so
                    // content reaching past these views' outlines is drawn rather than cut off.
                    cardView.setClipToOutline(false)
                    root.setClipToOutline(false)
                    footerLayout.setClipToOutline(false)

                    name.text = item.author.displayName
                    name.setTextColorForBackground(item.groupColor.primary)

                    header.setOnClickListener(ContentClickListener(item, 3, holder))

                    holder.imageLoader.loadWithDefaults(
                        videoThumbnail,
                        item.image,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
                        )
                    )
                    videoTitle.text = item.title
                    // The header and the row each carry their own listener. A tap on the header
                    // reaches only the header's listener.
                    root.setOnClickListener(ClickDispatcher(holder, 25, item))
                    // The image badge is hidden on every NPC video row.
                    imageBadge.visibility = View.GONE
                }
            }
            is HangerCompactViewHolder -> {
                // Video rows set the card color, a header chosen by the item's header kind, the
                // thumbnail, the title and an optional hub icon.
                val item = getItem(position) as FeedHangerContent.Video

                with(holder.binding) {
                    cardView.setCardBackgroundColor(Color.parseColor(item.groupColor.primary))

                    // Every branch evaluates to item itself, so updatedItem is the same object as
                    // item and only the header views differ. A header that is neither GroupHeader
                    // nor NpcHeader leaves padding, header height, spacer margin, visibility and
                    // the header listener as the previous bind of this holder set them.
                    val updatedItem = when (val headerItem = item.header) {
                        is HeaderItem.GroupHeader -> {
                            // Group headers show the box logo in groupBanner, loaded without any
                            // placeholder option.
                            holder.imageLoader.loadWithDefaults(
                                groupBanner,
                                headerItem.boxLogo
                            )
                            // Top padding is reset to 0, undoing the NPC header padding that an
                            // earlier NpcHeader bind of this holder may have applied.
                            root.setPadding(
                                root.paddingLeft,
                                0,
                                root.paddingRight,
                                root.paddingBottom
                            )
                            // Header height switches to the box-logo header height. The
                            // layoutParams reassignment requests the relayout, and missing layout
                            // params throw NullPointerException.
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // The spacer margin returns to 0, the counterpart of the NPC
                                // offset set in the NpcHeader branch.
                                topMargin = 0
                                headerSpace.layoutParams = this
                            }

                            // Avatar and name are removed and the banner is shown, the exact
                            // inverse of the NpcHeader branch. A holder reused across header kinds
                            // therefore ends with the right views visible.
                            avatar.visibility = View.GONE
                            name.visibility = View.GONE
                            groupBanner.visibility = View.VISIBLE
                            // setOnClickListener(null) leaves isClickable true if it was true,
                            // because clearing the listener does not reset clickability. Setting
                            // it false stops the header from taking taps and showing press
                            // feedback.
                            header.setOnClickListener(null)
                            header.isClickable = false

                            item
                        }
                        is HeaderItem.NpcHeader -> {
                            // NPC headers restore the NPC top padding, header height and spacer
                            // offset, which are every value the GroupHeader branch resets. A
                            // reused holder therefore keeps no group-header geometry.
                            root.setPadding(
                                root.paddingLeft,
                                holder.getItemResources()
                                    .getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding),
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin =
                                    holder.getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                                headerSpace.layoutParams = this
                            }
                            // Here the avatar comes from headerItem.npc, not from the item's
                            // author as in NPC video rows.
                            avatar.visibility = View.VISIBLE
                            name.visibility = View.VISIBLE
                            groupBanner.visibility = View.GONE
                            // Npc header image
                            holder.imageLoader.loadWithDefaults(
                                avatar,
                                headerItem.npc.avatarUri,
                                ImageOptions(
                                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                                )
                            )

                            // Outline clipping is turned off only in this branch. The GroupHeader
                            // branch does not change it.
                            cardView.setClipToOutline(false)
                            root.setClipToOutline(false)
                            footerLayout.setClipToOutline(false)

                            // The name's text color is chosen against groupColor.primary, the same
                            // string that colors the card.
                            name.text = headerItem.npc.displayName
                            name.setTextColorForBackground(item.groupColor.primary)

                            // The header click listener is set only in the NPC branch. A
                            // group-header bind clears a listener an earlier NPC bind left on
                            // header.
                            header.setOnClickListener(
                                VideoClickListener(
                                    item,
                                    holder,
                                    0
                                )
                            )

                            item
                        }
                        else -> item
                    }

                    // Thumbnail, title and row listener are set for every header kind, after the
                    // header branch has run.
                    holder.imageLoader.loadWithDefaults(
                        videoThumbnail,
                        updatedItem.primaryImage,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
                        )
                    )
                    videoTitle.text = updatedItem.title
                    root.setOnClickListener(ContentClickListener(holder, 5, updatedItem))

                    // The hub icon appears only when the item carries a hub campaign model. Its
                    // hubLink is parsed as a Uri and loaded with a circular crop, and the icon
                    // gets a listener built with 1, where the NPC header listener uses 0. Without
                    // a model the icon is GONE, and a GONE view receives no taps even with a
                    // listener still attached.
                    val hubCampaignModel = updatedItem.hubCampaignModel
                    hubImage.apply {
                        if (hubCampaignModel != null) {
                            visibility = View.VISIBLE
                            holder.imageLoader.loadWithDefaults(
                                this,
                                Uri.parse(hubCampaignModel.hubLink),
                                ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                            )
                            setOnClickListener(VideoClickListener(updatedItem, holder, 1))
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
            is TextHangerViewHolder -> {
                // Challenge rows follow the video pattern and add a type indicator. The
                // indicator's icon depends on the challenge type, and its vertical position
                // depends on measured view heights.
                val item = getItem(position) as FeedHangerContent.Challenge
                // Parsed once and reused for both the card background and the indicator's icon
                // background, so the two always match. A string that Color.parseColor rejects
                // throws before any view is touched.
                val indicatorColor = Color.parseColor(item.groupColor.primary)

                with(holder.binding) {
                    cardView.setCardBackgroundColor(indicatorColor)
                    typeIndicator.setIconBackgroundColor(indicatorColor)

                    // Same two header branches as video rows. Only the views whose clipping is
                    // turned off and the header listener type differ.
                    val updatedItem = when (val headerItem = item.header) {
                        is HeaderItem.GroupHeader -> {
                            holder.imageLoader.loadWithDefaults(
                                groupBanner,
                                headerItem.boxLogo
                            )

                            root.setPadding(
                                root.paddingLeft,
                                0,
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 0
                                headerSpace.layoutParams = this
                            }

                            avatar.visibility = View.GONE
                            name.visibility = View.GONE
                            groupBanner.visibility = View.VISIBLE
                            header.setOnClickListener(null)
                            header.isClickable = false

                            item
                        }
                        is HeaderItem.NpcHeader -> {
                            root.setPadding(
                                root.paddingLeft,
                                holder.getItemResources()
                                    .getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding),
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin =
                                    holder.getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                                headerSpace.layoutParams = this
                            }
                            avatar.visibility = View.VISIBLE
                            name.visibility = View.VISIBLE
                            groupBanner.visibility = View.GONE
                            // Npc header image
                            holder.imageLoader.loadWithDefaults(
                                avatar,
                                headerItem.npc.avatarUri,
                                ImageOptions(
                                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                                )
                            )

                            cardView.setClipToOutline(false)
                            root.setClipToOutline(false)
                            // In this layout, the third view with outline clipping turned off is
                            // imageSpace rather than a footer.
                            imageSpace.setClipToOutline(false)

                            name.text = headerItem.npc.displayName
                            name.setTextColorForBackground(item.groupColor.primary)

                            // Header taps go to a ChallengeClickListener built with 0. The hub
                            // icon below uses the same listener type built with 1.
                            header.setOnClickListener(ChallengeClickListener(item, holder, 0))

                            item
                        }
                        else -> item
                    }

                    holder.imageLoader.loadWithDefaults(
                        challengeImage,
                        updatedItem.primaryImage,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
                        )
                    )
                    subtitleText.text = updatedItem.title
                    root.setOnClickListener(ClickDispatcher(holder, 23, updatedItem))
                    // This when has no else, so it must cover every ChallengeType value; it
                    // compiles only while BUILD and DECORATE are the only ones. A new type needs
                    // an icon here.
                    typeIndicator.setIcon(
                        when (updatedItem.challengeType) {
                            ChallengeType.BUILD -> R.drawable.ic_challenge_build
                            ChallengeType.DECORATE -> R.drawable.ic_challenge_decorate
                        }
                    )

                    // Ensure layout is done measuring
                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        // translationY is header height plus image height plus the vertical margin
                        // dimension, minus the indicator's own height. For example, a 120 px
                        // header, 400 px image, 24 px margin and 48 px indicator give 120 + 400 +
                        // 24 − 48 = 496 px. The indicator's bottom edge then lies 544 px below its
                        // laid-out top.
                        typeIndicator.translationY =
                            (header.height + challengeImage.height + root.resources.getDimensionPixelSize(
                                R.dimen.editorial_indicator_hanger_vertical_margin
                            ).toFloat() - typeIndicator.height)
                    } else {
                        // Before root has been laid out, or while a layout is pending, the heights
                        // are not final. A TextHangerLayoutListener built with the holder is
                        // registered on root instead and is called when root's layout changes.
                        root.addOnLayoutChangeListener(TextHangerLayoutListener(holder))
                    }

                    // Same hub icon rule as video rows, with a ChallengeClickListener built with
                    // 1.
                    val hubCampaignModel = updatedItem.hubCampaignModel
                    hubImage.apply {
                        if (hubCampaignModel != null) {
                            visibility = View.VISIBLE
                            holder.imageLoader.loadWithDefaults(
                                this,
                                Uri.parse(hubCampaignModel.hubLink),
                                ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                            )
                            setOnClickListener(ChallengeClickListener(updatedItem, holder, 1))
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
            is HangerViewHolder -> {
                // Quiz rows share the challenge pattern: one parsed color for the card and the
                // indicator, the header branch, the image, the title, the measured indicator
                // position and an optional icon.
                val item = getItem(position) as FeedHangerContent.Quiz
                val indicatorColor = Color.parseColor(item.groupColor.primary)

                with(holder.binding) {
                    cardView.setCardBackgroundColor(indicatorColor)
                    typeIndicator.setIconBackgroundColor(indicatorColor)
                    val updatedItem = when (val headerItem = item.header) {
                        is HeaderItem.GroupHeader -> {
                            holder.imageLoader.loadWithDefaults(
                                groupBanner,
                                headerItem.boxLogo
                            )
                            root.setPadding(
                                root.paddingLeft,
                                0,
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 0
                                headerSpace.layoutParams = this
                            }
                            avatar.visibility = View.GONE
                            name.visibility = View.GONE
                            groupBanner.visibility = View.VISIBLE
                            header.setOnClickListener(null)
                            header.isClickable = false

                            item
                        }
                        is HeaderItem.NpcHeader -> {
                            root.setPadding(
                                root.paddingLeft,
                                holder.getItemResources()
                                    .getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding),
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin =
                                    holder.getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                                headerSpace.layoutParams = this
                            }
                            avatar.visibility = View.VISIBLE
                            name.visibility = View.VISIBLE
                            groupBanner.visibility = View.GONE
                            // Npc header image
                            holder.imageLoader.loadWithDefaults(
                                avatar,
                                headerItem.npc.avatarUri,
                                ImageOptions(
                                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                                )
                            )

                            cardView.setClipToOutline(false)
                            root.setClipToOutline(false)
                            footerLayout.setClipToOutline(false)

                            name.text = headerItem.npc.displayName
                            name.setTextColorForBackground(item.groupColor.primary)

                            header.setOnClickListener(QuizClickListener(item, holder, 0))

                            item
                        }
                        else -> item
                    }

                    // The quiz image shows the general placeholder while it loads.
                    holder.imageLoader.loadWithDefaults(quizImage, updatedItem.primaryImage, ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))
                    subtitleText.text = updatedItem.title
                    root.setOnClickListener(ClickDispatcher(holder, 27, updatedItem))

                    // Ensure layout is done measuring
                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        // Same formula as the challenge indicator, using quizImage's height. With
                        // a 100 px header, 300 px image, 16 px margin and 40 px indicator, the
                        // offset is 376 px.
                        typeIndicator.translationY = (header.height + quizImage.height + root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin).toFloat() - typeIndicator.height)
                    } else {
                        // When root is not laid out yet or has a layout pending, a
                        // HangerLayoutListener built with the holder is registered on root
                        // instead.
                        root.addOnLayoutChangeListener(HangerLayoutListener(holder))
                    }

                    // This reads item rather than updatedItem, but they are the same object, so
                    // the result matches the other kinds. The hub icon view here is iconView, and
                    // its listener is a QuizClickListener built with 1.
                    val hubCampaignModel = item.hubCampaignModel
                    iconView.apply {
                        if (hubCampaignModel != null) {
                            visibility = View.VISIBLE
                            holder.imageLoader.loadWithDefaults(
                                this,
                                Uri.parse(hubCampaignModel.hubLink),
                                ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                            )
                            setOnClickListener(QuizClickListener(item, holder, 1))
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
            is BannerHangerViewHolder -> {
                // Competition rows use the same pattern with competitionImage, the description
                // text, and CompetitionClickListener for both the header and the hub icon.
                val item = getItem(position) as FeedHangerContent.Competition
                val indicatorColor = Color.parseColor(item.groupColor.primary)

                with(holder.binding) {
                    cardView.setCardBackgroundColor(indicatorColor)
                    typeIndicator.setIconBackgroundColor(indicatorColor)

                    val updatedItem = when (val headerItem = item.header) {
                        is HeaderItem.GroupHeader -> {
                            holder.imageLoader.loadWithDefaults(
                                groupBanner,
                                headerItem.boxLogo
                            )
                            root.setPadding(
                                root.paddingLeft,
                                0,
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 0
                                headerSpace.layoutParams = this
                            }

                            avatar.visibility = View.GONE
                            name.visibility = View.GONE
                            groupBanner.visibility = View.VISIBLE
                            header.setOnClickListener(null)
                            header.isClickable = false

                            item
                        }
                        is HeaderItem.NpcHeader -> {
                            root.setPadding(
                                root.paddingLeft,
                                holder.getItemResources()
                                    .getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding),
                                root.paddingRight,
                                root.paddingBottom
                            )
                            header.apply {
                                val lp = layoutParams
                                if (lp != null) {
                                    lp.height =
                                        holder.getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                                    layoutParams = lp
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                            }
                            (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin =
                                    holder.getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                                headerSpace.layoutParams = this
                            }
                            avatar.visibility = View.VISIBLE
                            name.visibility = View.VISIBLE
                            groupBanner.visibility = View.GONE
                            // Npc header image
                            holder.imageLoader.loadWithDefaults(
                                avatar,
                                headerItem.npc.avatarUri,
                                ImageOptions(
                                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                                )
                            )

                            cardView.setClipToOutline(false)
                            root.setClipToOutline(false)
                            footerLayout.setClipToOutline(false)

                            name.text = headerItem.npc.displayName
                            name.setTextColorForBackground(item.groupColor.primary)

                            header.setOnClickListener(CompetitionClickListener(item, holder, 0))

                            item
                        }
                        else -> item
                    }

                    holder.imageLoader.loadWithDefaults(
                        competitionImage,
                        updatedItem.primaryImage,
                        ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
                        )
                    )
                    description.text = updatedItem.title
                    // The row listener is a ContentClickListener built from the holder, a fixed
                    // integer and the item.
                    root.setOnClickListener(ContentClickListener(holder, 1, updatedItem))

                    // Ensure layout is done measuring
                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        // The offset formula matches the challenge and quiz rows, with
                        // competitionImage's height as the middle term.
                        typeIndicator.translationY =
                            (header.height + competitionImage.height + root.resources.getDimensionPixelSize(
                                R.dimen.editorial_indicator_hanger_vertical_margin
                            ).toFloat() - typeIndicator.height)
                    } else {
                        // While root is unmeasured, a BannerHangerLayoutListener built with the
                        // holder is registered on root instead.
                        root.addOnLayoutChangeListener(BannerHangerLayoutListener(holder))
                    }

                    val hubCampaignModel = updatedItem.hubCampaignModel
                    hubImage.apply {
                        if (hubCampaignModel != null) {
                            visibility = View.VISIBLE
                            holder.imageLoader.loadWithDefaults(
                                this,
                                Uri.parse(hubCampaignModel.hubLink),
                                ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                            )
                            setOnClickListener(CompetitionClickListener(updatedItem, holder, 1))
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
            is EditorialArticleViewHolder -> holder.bind(
                getItem(position) as FeedHangerContent.Article
            )
            is EditorialPollViewHolder -> holder.bind(
                getItem(position) as FeedHangerContent.Poll
            )
            is EditorialHangerViewHolder -> holder.bindProduct(
                getItem(position) as FeedHangerContent.Product
            )
        }
    }

    /**
     * This named companion object is what the constructor passes to ListAdapter.
     * areContentsTheSame relies on FeedHangerContent's equals, so a change that equals does not
     * see triggers no rebind.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<FeedHangerContent>() {
        // Same contents when both items are equal
        override fun areContentsTheSame(oldItem: FeedHangerContent, newItem: FeedHangerContent): Boolean =
            oldItem == newItem

        // Same item when both are of one kind and share the id
        override fun areItemsTheSame(oldItem: FeedHangerContent, newItem: FeedHangerContent): Boolean {
            // Two items are the same only when they share a subtype and an id. An Album and a
            // Video with equal ids are different items, so ListAdapter removes one row and inserts
            // the other with its own view type.
            return when {
                oldItem is FeedHangerContent.Album && newItem is FeedHangerContent.Album -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.NpcAlbum && newItem is FeedHangerContent.NpcAlbum -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.NpcVideo && newItem is FeedHangerContent.NpcVideo -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Video && newItem is FeedHangerContent.Video -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Challenge && newItem is FeedHangerContent.Challenge -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Quiz && newItem is FeedHangerContent.Quiz -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Competition && newItem is FeedHangerContent.Competition -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Article && newItem is FeedHangerContent.Article -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Poll && newItem is FeedHangerContent.Poll -> oldItem.id == newItem.id
                oldItem is FeedHangerContent.Product && newItem is FeedHangerContent.Product -> oldItem.id == newItem.id
                else -> {
                    // Reached only when the pair matched none of the subtype checks above. Two
                    // items of the same class here mean a subtype missing from this list, and that
                    // throws IllegalStateException instead of returning false.
                    if (oldItem::class.java == newItem::class.java) {
                        throw IllegalStateException(
                            "{${oldItem::class.java.simpleName}} type is not handled. " +
                                "Please update diffUtilCallback."
                        )
                    } else {
                        false
                    }
                }
            }
        }
    }
}
