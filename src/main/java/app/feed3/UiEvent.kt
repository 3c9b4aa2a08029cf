/*
 * Lists the events a feed view holder can send upward through its onEvent callback. Each subclass
 * carries only the data the receiver needs, and the receiver chooses its handling by type.
 * OpenItem and ItemPosition carry the holder's CoroutineScope, so the receiver can launch work in
 * that holder's scope.
 */
package app.feed3

import android.net.Uri
import app.common.model.Item
import app.destination.Destination
import app.destination.ImageContent
import app.detail.adapter.FeedContent
import app.feed.model.FeedItem
import app.group.GroupColor
import app.groupdetail.ContentType
import app.like.LikeAttributes
import app.like.LikeableItem
import app.ui.ShareContent
import infobanner.InfoBannerUiModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

sealed class UiEvent {
    class OpenGallery(val image: FeedItem.LoadingState?) : UiEvent()
    class OpenAlbum(val albumId: UUID, val position: Int) : UiEvent()
    class ShowData(val data: Item) : UiEvent()
    class OpenItem(val itemId: UUID, val viewHolderScope: CoroutineScope): UiEvent()
    /**
     * Sent by bindLikeButton when the like state is unknown; there, timestamp is filled from the
     * like count.
     */
    class ItemPosition(
        val itemId: UUID,
        val timestamp: Long,
        val viewHolderScope: CoroutineScope
    ) : UiEvent()

    class ChangeStatus(val itemId: UUID?, val status: FeedContent.GroupContent?) : UiEvent()
    class OpenTopic(val topic: InfoBannerUiModel?) : UiEvent()
    class OpenTopicPreview(val topic: InfoBannerUiModel?) : UiEvent()
    /**
     * Sent by both ProductGestureListener and ProductSelectedAction with the label Product; target
     * may be null.
     */
    class ProductTapped(
        val target: FeedContent?,
        val label: String?,
        val id: UUID,
    ) : UiEvent()

    /**
     * Sent on each like tap; likeAction is null when the binder was given no attributes.
     */
    class LikeUpdated(
        val data: LikeableItem,
        val likeAction: LikeAttributes?
    ) : UiEvent()
    class CtaTapped(
        val ctaTarget: Destination,
        val ctaData: ImageContent?,
    ) : UiEvent()

    class FlagToggled(val enabled: Boolean) : UiEvent()
    /**
     * A singleton, so receivers match it by identity rather than by reading fields.
     */
    object Cancelled : UiEvent()
    class HashtagTapped(val hashtag: String, val pinned: Boolean) : UiEvent()
    class SetTapped(val setNumber: String, val setTitle: String, val groupColor: GroupColor) : UiEvent()
    class SectionTapped(val sectionTag: String) : UiEvent()
    /**
     * subtitle and highlighted default to null and false, so callers may omit them.
     */
    class GroupCreated(
        val id: UUID,
        val description: String?,
        val title: String,
        val groupColor: GroupColor,
        val subtitle: String? = null,
        val highlighted: Boolean = false
    ) : UiEvent()

    class ImagePicked(val imageUri: Uri?) : UiEvent()
    class ImagePairPicked(val imageUrl: Uri?, val videoUrl: Uri?) : UiEvent()
    class CommunityTapped(val community: FeedItem.ReportedContent?) : UiEvent()
    /**
     * ReportItem and ShareItem are the events ContentActionListener sends for the REPORT and SHARE
     * menu choices.
     */
    class ReportItem(val itemId: UUID) : UiEvent()
    class ShareItem(val shareData: ShareContent?) : UiEvent()
    class GroupTapped(val groupId: UUID, val groupInfo: ContentType?, val groupName: String?) : UiEvent()
    class InfoTapped(val info: FeedContent.UserContent?) : UiEvent()
}
