/*
 * Gives the feed adapter names that match each row's role, such as title, saveButton or
 * likesCount, over generated bindings whose own field names differ, so the adapter can bind the
 * album, article and product cards the same way. The receiver type decides which view a shared
 * name returns. The file also aliases model fields, forwards setters to the bindings' generic
 * setItem/setText-style variables, and names the holders' listeners and configuration alike. Every
 * accessor is computed on each read and stores nothing itself; only
 * FeedHangerAdapter.uiEventListener writes, and it writes through to that adapter's clickListener.
 */
package feed2

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.binding2.EditorialItemBinding
import app.databinding.AlternateCardBinding
import app.databinding.CarouselBinding
import app.databinding.EditorialCardBinding10
import app.databinding.ExpandableListBinding
import app.databinding.FeedItemBinding8
import app.databinding.IconBinding
import app.databinding.ImageBindingBase
import app.databinding.ImageOnlyBinding2
import app.databinding.OverlayBinding
import app.databinding.TextValueBinding
import app.databinding.TitleBinding2
import app.feed.model.FeedItem
import app.group.GroupColor
import app.feed3.AppConfigViewHolder
import app.feed3.ArticleViewHolder
import app.feed3.ProductViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.R
import app.model.AuthorModel
import feed.hanger.FeedHangerAdapter
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.common.legolife.ui.views.CarouselRecyclerView

// The views FeedAdapter binds, under their layout ids, on the bindings of the feed rows (each
// binding's implementation maps the layout ids onto these fields).

// item_feed_album
internal val FeedItemBinding8.authorLayout: ImageBindingBase get() = actionSheetButton
/**
 * Each getter returns the binding field named on its right, whatever that field's name suggests,
 * so changing a mapping only changes which view the adapter binds.
 */
internal val FeedItemBinding8.authorName: TextView get() = timeView
internal val FeedItemBinding8.media: RotatableMediaView get() = mediaView
internal val FeedItemBinding8.contentActions: ContentActionView get() = contentActionView
internal val FeedItemBinding8.title: TextView get() = captionView
internal val FeedItemBinding8.description: TextView get() = subtitleView
internal val FeedItemBinding8.saveButton: ImageView get() = thumbnailView
internal val FeedItemBinding8.commentButton: ImageView get() = avatarView
internal val FeedItemBinding8.commentCount: TextView get() = titleView
internal val FeedItemBinding8.likesCount: TextView get() = countView
/**
 * The album card's card is the binding root typed as View, while the article and product cards
 * return a CardView field.
 */
internal val FeedItemBinding8.card: View get() = getRoot()

// item_feed_article
internal val AlternateCardBinding.card: CardView get() = cardView
/**
 * Only the article card exposes the two type indicator views; the product card has no such
 * accessors.
 */
internal val AlternateCardBinding.typeIndicator: EditorialTypeIndicatorView get() = editorialIndicator
internal val AlternateCardBinding.alternateTypeIndicator: AlternateTypeIndicatorView get() = alternateIndicator
internal val AlternateCardBinding.header: ConstraintLayout get() = contentLayout
internal val AlternateCardBinding.groupBanner: ImageView get() = imageBottom
internal val AlternateCardBinding.avatar: ImageView get() = thumb
internal val AlternateCardBinding.name: TextView get() = dateText
internal val AlternateCardBinding.headerSpace: Space get() = spacer
internal val AlternateCardBinding.content: ConstraintLayout get() = footerLayout
/**
 * articleImage and productImage are the only image roles the two cards do not share; the rest of
 * their names match, so shared binding code can cover both.
 */
internal val AlternateCardBinding.articleImage: ImageView get() = image
internal val AlternateCardBinding.hubCampaignImage: ImageView get() = likeIcon
internal val AlternateCardBinding.title: TextView get() = captionText
internal val AlternateCardBinding.description: TextView get() = subtitleText
internal val AlternateCardBinding.saveButton: ImageView get() = imageTop
internal val AlternateCardBinding.commentButton: ImageView get() = overlay
internal val AlternateCardBinding.commentCount: TextView get() = titleText
internal val AlternateCardBinding.likesCount: TextView get() = countText

// item_feed_product
internal val EditorialCardBinding10.card: CardView get() = cardView
internal val EditorialCardBinding10.header: ConstraintLayout get() = contentLayout
internal val EditorialCardBinding10.groupBanner: ImageView get() = thumbFrame
internal val EditorialCardBinding10.avatar: ImageView get() = imageView
internal val EditorialCardBinding10.name: TextView get() = commentCountView
internal val EditorialCardBinding10.headerSpace: Space get() = spacer
internal val EditorialCardBinding10.content: ConstraintLayout get() = infoLayout
internal val EditorialCardBinding10.productImage: ImageView get() = typeIcon
internal val EditorialCardBinding10.hubCampaignImage: ImageView get() = shareIcon
internal val EditorialCardBinding10.title: TextView get() = typeLabel
internal val EditorialCardBinding10.description: TextView get() = subtitleView
internal val EditorialCardBinding10.saveButton: ImageView get() = thumbImage
internal val EditorialCardBinding10.commentButton: ImageView get() = badgeImage
internal val EditorialCardBinding10.commentCount: TextView get() = titleView
internal val EditorialCardBinding10.likesCount: TextView get() = likeCountView

// item_feed_hanger
internal val CarouselBinding.feedHangerTitle: TextView get() = headerTitle
internal val CarouselBinding.background: ConstraintLayout get() = constraintLayout
internal val CarouselBinding.list: CarouselRecyclerView get() = carouselRecyclerView
/**
 * groupColor can be null, so the hanger background needs a fallback before accentColor, which
 * reads accentDark, can be used.
 */
internal val FeedItem.HangerContent.groupColor: GroupColor? get() = hangerBackgroundColor
internal val GroupColor.accentColor: String get() = accentDark

// item_feed_reported, item_feed_deleted (the close button)
internal val IconBinding.actionButton: ImageView get() = icon
/**
 * The reported and deleted rows use different bindings, but both expose the close button as
 * actionButton, so one click setup covers both.
 */
internal val ImageOnlyBinding2.actionButton: ImageView get() = image

// item_detail_error, item_empty_state: the bound string is the context colour the texts follow
internal val TitleBinding2.message: TextView get() = label
internal val TitleBinding2.image: ImageView get() = icon
/**
 * The nullable string is passed through unchanged into the binding's title variable; the empty
 * state does the same through setText.
 */
internal fun TitleBinding2.setError(contextColor: String?) = setTitle(contextColor)
internal val FeedItem.GroupDetailError.error: String? get() = contextColor
internal fun TextValueBinding.setEmptyState(contextColor: String?) = setText(contextColor)
internal val FeedItem.EmptyState.emptyState: String? get() = contextColor

// item_group_detail_set
internal fun EditorialItemBinding.setGroupSet(groupSet: FeedItem.GroupSet) = setItem(groupSet)
internal val EditorialItemBinding.title: TextView get() = subtitleView
/**
 * True exactly when the set has a build idea.
 */
internal val FeedItem.GroupSet.showTypeIndicator: Boolean get() = hasBuildIdea

// item_feed_single_image_cta
internal val OverlayBinding.singleImage: ImageView get() = icon

// The avatar include of the album card, and the author it shows
internal fun ImageBindingBase.setAvatarUrl(avatarUri: Uri?) = setImageUri(avatarUri)
/**
 * Forwards the loader to the binding's image model variable.
 */
internal fun ImageBindingBase.setImageLoader(imageLoader: ImageLoader) = setImageModel(imageLoader)
/**
 * Takes an Int and forwards it to setImageResId; AuthorModel.frameUrl below supplies that Int from
 * backgroundColor.
 */
internal fun ImageBindingBase.setFrameUrl(backgroundColor: Int) = setImageResId(backgroundColor)
internal val AuthorModel.avatarUrl: Uri? get() = avatarUri
internal val AuthorModel.frameUrl: Int get() = backgroundColor
internal val AuthorModel.name: String get() = displayName

/**
 * Both flags are forwarded unchanged, in the same order, to updateMultipleImageIndicator.
 */
internal fun RotatableMediaView.setAlbumIndicator(multipleImages: Boolean, isGif: Boolean) =
    updateMultipleImageIndicator(multipleImages, isGif)
internal val FeedItem.AlbumContent.imageCount: Int get() = assetCount
/**
 * A Boolean read from shouldPlayAsGif, matching the type of setAlbumIndicator's isGif.
 */
internal val FeedItem.AlbumContent.mediaLabel: Boolean get() = shouldPlayAsGif
internal val FeedItem.AlbumContent.canReport: Boolean get() = isReportable
internal val FeedItem.InfoBanner.banner get() = bannerUiModel

// The holders' listener and configuration, under the names the adapter reads
internal val AppConfigViewHolder.uiEventListener: ((UiEvent) -> Unit)? get() = onEvent
/**
 * The three holder types share the names uiEventListener and styleConfig; ArticleViewHolder's
 * listener comes from onAction, the other two read onEvent.
 */
internal val AppConfigViewHolder.styleConfig: ConfigSource get() = appConfiguration
internal val ArticleViewHolder.uiEventListener: ((UiEvent) -> Unit)? get() = onAction
internal val ArticleViewHolder.styleConfig: ConfigSource get() = appConfiguration
internal val ProductViewHolder.uiEventListener: ((UiEvent) -> Unit)? get() = onEvent
internal val ProductViewHolder.styleConfig: ConfigSource get() = appConfiguration

/**
 * The only writable alias: setting it stores the value in clickListener, and null clears it.
 */
internal var FeedHangerAdapter.uiEventListener: ((UiEvent) -> Unit)?
    get() = clickListener
    set(value) {
        clickListener = value
    }

// item_group_detail_characters_list: the two cut backgrounds behind the characters
internal val ExpandableListBinding.characterBackground: View get() = ViewCompat.requireViewById<View>(root, R.id.char_bg)
internal val ExpandableListBinding.colorBackground: View get() = ViewCompat.requireViewById<View>(root, R.id.container)

/**
 * The selected character model goes to the binding's item variable.
 */
internal fun ExpandableListBinding.setSelectedCharacter(character: FeedItem.GroupCharacterList.CharacterUiModel) =
    setItem(character)
