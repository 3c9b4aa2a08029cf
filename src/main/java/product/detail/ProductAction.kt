/*
 * Turns the detail adapters' ContentAction callbacks into ProductAction, a closed set of events
 * for the product screen. toProductAction converts each handled variant field by field and gives
 * null for any other variant. fromContentActions wraps a ProductAction handler as a ContentAction
 * listener that drops those nulls. The two write-only onProductAction properties install that
 * wrapper on DetailAdapter and RelatedItemsAdapter, so both adapters feed the same handler type.
 */
package product.detail

import album.AlbumKey
import android.net.Uri
import app.comments.MentionedUser
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.related.RelatedItemsAdapter
import app.group.GroupColor
import app.groupdetail.ContentType
import app.like.LikeAttributes
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * The product screen's names for the detail adapters' [ContentAction]s (see [toProductAction]).
 */
sealed class ProductAction {
    /**
     * Built from ContentAction.ContentEditExisting, carrying its existing content.
     */
    class ProfileOpen(val content: FeedContent.UserContent) : ProductAction()
    /**
     * From ContentAction.ItemAction, contentId is filled from itemText and isSelected from
     * isEnabled.
     */
    class ItemAction(
        val albumIdentifier: AlbumKey,
        val contentId: String?,
        val actionType: ContentActionView.ContentAction,
        val isSelected: Boolean
    ) : ProductAction()
    class Reaction(val itemId: UUID, val actionType: ContentActionView.ContentAction) : ProductAction()
    /**
     * toProductAction always passes 0 for position, because ContentAction.ImageOpen gives only the
     * image.
     */
    class MediaOpen(val media: Uri, val position: Int) : ProductAction()
    class GroupOpen(val groupId: UUID) : ProductAction()
    class HashtagClick(val hashtag: String) : ProductAction()
    /** The commenting screen's arguments after the item type, in its order. */
    class CommentsOpen(
        val itemId: UUID,
        val owner: GroupColor,
        val title: String,
        val commentCount: String?,
        val commentsEnabled: Boolean
    ) : ProductAction()
    /**
     * toProductAction leaves title at its null default, and openImageViewer in ProductDetailNames
     * ignores the title anyway.
     */
    class ImagesShow(val images: List<Uri>, val startIndex: Int, val title: String? = null) : ProductAction()
    class TimedAttach(val itemId: UUID, val durationMs: Long, val viewHolderScope: CoroutineScope) : ProductAction()
    /**
     * itemId holds nullable LikeAttributes, the same type that LikeDelegate.setSubscribed takes as
     * its second argument.
     */
    class SubscriptionToggle(val isSubscribed: Boolean, val itemId: LikeAttributes?) : ProductAction()
    class ViewHolderAttach(val itemId: UUID, val viewHolderScope: CoroutineScope) : ProductAction()
    class ItemTyped(val itemId: UUID, val itemType: String, val flag: Boolean) : ProductAction()
    /**
     * Carries no data, so a single shared object is enough.
     */
    object Report : ProductAction()
    class LinkOpen(val url: Uri) : ProductAction()
    class GroupHub(val groupId: UUID, val text: String?, val source: ContentType) : ProductAction()
    class UserOpen(val user: MentionedUser) : ProductAction()
    class CopyText(val text: String) : ProductAction()
    object Back : ProductAction()
}

/** Actions the product screen does not handle give null. */
fun ContentAction.toProductAction(): ProductAction? = when (this) {
    is ContentAction.ContentEditExisting -> ProductAction.ProfileOpen(existingContent)
    is ContentAction.ItemAction -> ProductAction.ItemAction(itemId, itemText, actionType, isEnabled)
    is ContentAction.ItemReaction -> ProductAction.Reaction(itemId, actionType)
    is ContentAction.ImageOpen -> ProductAction.MediaOpen(image, 0)
    is ContentAction.GroupSelect -> ProductAction.GroupOpen(groupId)
    is ContentAction.HashtagSelect -> ProductAction.HashtagClick(hashtag)
    is ContentAction.ContentDraft -> ProductAction.CommentsOpen(itemId, groupColor, title, description, visible)
    is ContentAction.ImagesShow -> ProductAction.ImagesShow(images, startIndex)
    is ContentAction.TimedAttach -> ProductAction.TimedAttach(itemId, durationMs, viewHolderScope)
    is ContentAction.Toggle -> ProductAction.SubscriptionToggle(enabled, detail)
    is ContentAction.ViewHolderAttach -> ProductAction.ViewHolderAttach(itemId, viewHolderScope)
    is ContentAction.ItemTyped -> ProductAction.ItemTyped(itemId, itemType, flag)
    // Report and Back are objects, so they are matched by equality rather than by type with is.
    ContentAction.Report -> ProductAction.Report
    is ContentAction.UriOpen -> ProductAction.LinkOpen(uri)
    is ContentAction.GroupHub -> ProductAction.GroupHub(groupId, text, source)
    is ContentAction.UserSelect -> ProductAction.UserOpen(user)
    is ContentAction.TextInput -> ProductAction.CopyText(text)
    ContentAction.Back -> ProductAction.Back
    else -> null
}

/**
 * The adapter calls the returned lambda. An action that maps to null ends at ?.let, so unhandled
 * actions never reach the screen's handler.
 */
private fun ((ProductAction) -> Unit).fromContentActions(): (ContentAction) -> Unit =
    { action -> action.toProductAction()?.let(this) }

/** Sets the detail adapter's click listener through the product screen's action names. */
var DetailAdapter.onProductAction: ((ProductAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Setting null makes value?. give null, which clears the adapter's listener instead of
        // installing a wrapper.
        repostClickListener = value?.fromContentActions()
    }

/** Sets the related adapter's click listener through the product screen's action names. */
var RelatedItemsAdapter.onProductAction: ((ProductAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Same wrapping as for DetailAdapter, but the result goes into onItemClickListener.
        onItemClickListener = value?.fromContentActions()
    }
