/*
 * Renders a mixed list of notification rows, section headers and a load-more row in a
 * RecyclerView, with one layout per row kind. Each row is a UiModel: getItemViewType maps its
 * subtype to a layout resource id, onCreateViewHolder turns that id back into the matching holder
 * and its binding (plus a click listener for notification rows), and onBindViewHolder pushes the
 * row and the shared ImageLoader into the binding. Lists handed to ListAdapter.submitList are
 * compared with the previous one through diffCallback, which matches rows by subtype and
 * notification id, then by full equality. Adding a row kind means adding a UiModel, a holder, a
 * branch in all three when blocks and a diff branch.
 */
package notification.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLoadMoreBinding
import app.databinding.ImageTextBinding3 as ItemNotificationAlbumUploadedBinding
import app.databinding.ActionBaseBinding as ItemNotificationCommentReceivedBinding
import app.databinding.ImageTextBinding5 as ItemNotificationCommentSentBinding
import app.databinding.ItemDetailBinding as ItemNotificationContentShareReceivedBinding
import app.databinding.ItemActionBinding as ItemNotificationFriendAlbumUploadedBinding
import app.databinding.ItemActionBaseBinding as ItemNotificationFriendMentionedOnAlbumBinding
import app.databinding.ItemDetailBinding3 as ItemNotificationFriendshipAcceptedBinding
import app.databinding.TaggedTextBinding as ItemNotificationFriendshipMultipleRequestsPendingBinding
import app.databinding.SelectableItemBinding2 as ItemNotificationFriendshipRequestedBinding
import app.databinding.PickerBinding as ItemNotificationHeaderBinding
import app.databinding.ProfileDetailBinding as ItemNotificationJoinedGroupBinding
import app.databinding.ImageTextItemBinding as ItemNotificationLikeReceivedBinding
import app.databinding.SelectableItemBinding as ItemNotificationLikeSentBinding
import app.databinding.ItemDetailBinding5 as ItemNotificationMentionedInCommentBinding
import app.databinding.ProfileHeaderBinding6 as ItemNotificationModerationApprovedBinding
import app.databinding.ImageTextDetailBinding as ItemNotificationModerationRejectedCommentBinding
import app.databinding.ItemSummaryBinding as ItemNotificationModerationRejectedUgcBinding
import app.databinding.ProfileSummaryBinding as ItemNotificationPopularCreationBinding
import app.imageloading.ImageLoader
import app.notification.Notification2 as Notification
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R

/**
 * Every notification holder receives the same imageLoader at creation, and it is set on the
 * binding at every bind. isLandscape reaches only header rows, and only once, when their holder is
 * created.
 */
class NotificationsAdapter(val imageLoader: ImageLoader, val isLandscape: Boolean) : ListAdapter<NotificationsAdapter.UiModel, NotificationsAdapter.NotificationViewHolder>(diffCallback) {

    /**
     * Starts as a no-op. The click handlers read this property when the tap happens, not when the
     * holder is created, so assigning it after rows are already on screen still takes effect for
     * them.
     */
    var onItemClickListener: (Notification) -> Unit = {}

    /**
     * The layout resource id doubles as the view type, so each row kind gets a distinct number
     * without a separate table, and RecyclerView pools only holders of the same layout together.
     * The when covers every subtype of the sealed UiModel, so a new subtype will not compile here
     * until it is given a layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UiModel.Header -> R.layout.item_notification_header
        is UiModel.LikeReceived -> R.layout.item_notification_like_received
        is UiModel.LikeSent -> R.layout.item_notification_like_sent
        is UiModel.FriendshipAccepted -> R.layout.item_notification_friendship_accepted
        is UiModel.FriendshipRequest -> R.layout.item_notification_friendship_requested
        is UiModel.FriendshipMultipleRequestsPending -> R.layout.item_notification_friendship_multiple_requests_pending
        is UiModel.FriendAlbumUploaded -> R.layout.item_notification_friend_album_uploaded
        is UiModel.FriendMentionedOnAlbum -> R.layout.item_notification_friend_mentioned_on_album
        is UiModel.MentionedInComment -> R.layout.item_notification_mentioned_in_comment
        is UiModel.ContentShareReceived -> R.layout.item_notification_content_share_received
        is UiModel.PopularCreation -> R.layout.item_notification_popular_creation
        is UiModel.AlbumUploaded -> R.layout.item_notification_album_uploaded
        is UiModel.ModerationApproved -> R.layout.item_notification_moderation_approved
        is UiModel.ModerationRejectedUgc -> R.layout.item_notification_moderation_rejected_ugc
        is UiModel.CommentReceived -> R.layout.item_notification_comment_received
        is UiModel.CommentSent -> R.layout.item_notification_comment_sent
        is UiModel.ModerationRejectedComment -> R.layout.item_notification_moderation_rejected_comment
        is UiModel.JoinedGroup -> R.layout.item_notification_joined_group
        is UiModel.LoadMore -> R.layout.item_load_more
    }

    /**
     * Each branch casts the item at position to the UiModel subtype that belongs to the holder.
     * This works only because getItemViewType and onCreateViewHolder pair the same layout id with
     * the same subtype. If the two drift apart, the cast throws ClassCastException here. The row
     * and the loader are both set on every bind, because a recycled holder may last have shown a
     * different row of the same kind.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) = when (holder) {
        is NotificationViewHolder.Header -> holder.binding.setItem(getItem(position) as UiModel.Header)
        is NotificationViewHolder.LikeReceived -> {
            // The generated setter names differ from layout to layout. In every branch the first
            // call takes the row's UiModel and the second takes the holder's ImageLoader, matching
            // the variable types the layout declares.
            holder.binding.setItemData(getItem(position) as UiModel.LikeReceived)
            // A data binding setter schedules its own rebind instead of updating views at once.
            // This adapter never calls executePendingBindings, so the new values reach the views
            // on the binding's next pass, shortly after onBindViewHolder returns.
            holder.binding.setItem(holder.imageLoader)
        }
        is NotificationViewHolder.LikeSent -> {
            holder.binding.setItem(getItem(position) as UiModel.LikeSent)
            holder.binding.setViewModel(holder.imageLoader)
        }
        is NotificationViewHolder.FriendshipAccepted -> {
            holder.binding.setTabState(getItem(position) as UiModel.FriendshipAccepted)
            holder.binding.setImageOptions(holder.imageLoader)
        }
        is NotificationViewHolder.FriendshipRequest -> {
            holder.binding.setItem(getItem(position) as UiModel.FriendshipRequest)
            holder.binding.setListener(holder.imageLoader)
        }
        is NotificationViewHolder.FriendshipMultipleRequestsPending -> {
            holder.binding.setItem(getItem(position) as UiModel.FriendshipMultipleRequestsPending)
            holder.binding.setHeader(holder.imageLoader)
        }
        is NotificationViewHolder.FriendAlbumUploaded -> {
            holder.binding.setBudget(getItem(position) as UiModel.FriendAlbumUploaded)
            holder.binding.setMedia(holder.imageLoader)
        }
        is NotificationViewHolder.FriendMentionedOnAlbum -> {
            holder.binding.setHeader(getItem(position) as UiModel.FriendMentionedOnAlbum)
            holder.binding.setAuthor(holder.imageLoader)
        }
        is NotificationViewHolder.MentionedInComment -> {
            holder.binding.setSectionItem(getItem(position) as UiModel.MentionedInComment)
            holder.binding.setProfile(holder.imageLoader)
        }
        is NotificationViewHolder.ContentShareReceived -> {
            holder.binding.setDetailViewModel(getItem(position) as UiModel.ContentShareReceived)
            holder.binding.setImageViewModel(holder.imageLoader)
        }
        is NotificationViewHolder.AlbumUploaded -> {
            holder.binding.setItem(getItem(position) as UiModel.AlbumUploaded)
            holder.binding.setState(holder.imageLoader)
        }
        is NotificationViewHolder.PopularCreation -> {
            holder.binding.setSummaryState(getItem(position) as UiModel.PopularCreation)
            holder.binding.setViewModel(holder.imageLoader)
        }
        is NotificationViewHolder.ModerationApproved -> {
            holder.binding.setStateModel(getItem(position) as UiModel.ModerationApproved)
            holder.binding.setDataModel(holder.imageLoader)
        }
        is NotificationViewHolder.ModerationRejectedUgc -> {
            holder.binding.setSummaryViewModel(getItem(position) as UiModel.ModerationRejectedUgc)
            holder.binding.setImageViewModel(holder.imageLoader)
        }
        is NotificationViewHolder.CommentReceived -> {
            holder.binding.setItemData(getItem(position) as UiModel.CommentReceived)
            holder.binding.setViewState(holder.imageLoader)
        }
        is NotificationViewHolder.CommentSent -> {
            holder.binding.setHeader(getItem(position) as UiModel.CommentSent)
            holder.binding.setItem(holder.imageLoader)
        }
        is NotificationViewHolder.ModerationRejectedComment -> {
            holder.binding.setDetail(getItem(position) as UiModel.ModerationRejectedComment)
            holder.binding.setItem(holder.imageLoader)
        }
        is NotificationViewHolder.JoinedGroup -> {
            holder.binding.setGroupItem(getItem(position) as UiModel.JoinedGroup)
            holder.binding.setViewModel(holder.imageLoader)
        }
        is NotificationViewHolder.LoadMore -> Unit
    }

    /**
     * Builds a holder for a layout id that came from getItemViewType. Every inflate passes the
     * parent with attachToParent false: the layout params come from the RecyclerView, and
     * RecyclerView attaches the view itself. Any id not listed throws IllegalArgumentException,
     * which happens only if getItemViewType gains a layout that has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder = when (viewType) {
        // The load-more row gets no click listener, and onBindViewHolder sets nothing on it, so it
        // shows only what its layout defines.
        R.layout.item_load_more -> NotificationViewHolder.LoadMore(ItemLoadMoreBinding.inflate(parent.layoutInflater, parent, false))
        // The clicked item is looked up with bindingAdapterPosition at click time, not captured at
        // creation. A recycled holder therefore always reports the notification it currently
        // shows; a tap on a row that is being removed (NO_POSITION) is dropped. Only the wrapped
        // Notification (`data`) is passed on, not the UiModel.
        R.layout.item_notification_album_uploaded -> NotificationViewHolder.AlbumUploaded(ItemNotificationAlbumUploadedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.AlbumUploaded).data) } }
        // This row is inflated through DataBindingUtil with its layout id passed explicitly. The
        // other rows use their binding class's own inflate, but both ways give a binding of the
        // imported type that the holder expects.
        R.layout.item_notification_comment_received -> NotificationViewHolder.CommentReceived(DataBindingUtil.inflate<ItemNotificationCommentReceivedBinding>(parent.layoutInflater, R.layout.item_notification_comment_received, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.CommentReceived).data) } }
        R.layout.item_notification_comment_sent -> NotificationViewHolder.CommentSent(ItemNotificationCommentSentBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.CommentSent).data) } }
        R.layout.item_notification_content_share_received -> NotificationViewHolder.ContentShareReceived(ItemNotificationContentShareReceivedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.ContentShareReceived).data) } }
        R.layout.item_notification_friend_album_uploaded -> NotificationViewHolder.FriendAlbumUploaded(ItemNotificationFriendAlbumUploadedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.FriendAlbumUploaded).data) } }
        R.layout.item_notification_friend_mentioned_on_album -> NotificationViewHolder.FriendMentionedOnAlbum(ItemNotificationFriendMentionedOnAlbumBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.FriendMentionedOnAlbum).data) } }
        R.layout.item_notification_friendship_accepted -> NotificationViewHolder.FriendshipAccepted(ItemNotificationFriendshipAcceptedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.FriendshipAccepted).data) } }
        R.layout.item_notification_friendship_multiple_requests_pending -> NotificationViewHolder.FriendshipMultipleRequestsPending(ItemNotificationFriendshipMultipleRequestsPendingBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.FriendshipMultipleRequestsPending).data) } }
        R.layout.item_notification_friendship_requested -> NotificationViewHolder.FriendshipRequest(ItemNotificationFriendshipRequestedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.FriendshipRequest).data) } }
        // Header rows get no click listener, so taps on them never reach onItemClickListener. The
        // orientation flag is handed over once here rather than bound per position.
        R.layout.item_notification_header -> NotificationViewHolder.Header(ItemNotificationHeaderBinding.inflate(parent.layoutInflater, parent, false), isLandscape)
        R.layout.item_notification_joined_group -> NotificationViewHolder.JoinedGroup(ItemNotificationJoinedGroupBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.JoinedGroup).data) } }
        R.layout.item_notification_like_received -> NotificationViewHolder.LikeReceived(ItemNotificationLikeReceivedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.LikeReceived).data) } }
        R.layout.item_notification_like_sent -> NotificationViewHolder.LikeSent(ItemNotificationLikeSentBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.LikeSent).data) } }
        R.layout.item_notification_mentioned_in_comment -> NotificationViewHolder.MentionedInComment(ItemNotificationMentionedInCommentBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.MentionedInComment).data) } }
        R.layout.item_notification_moderation_approved -> NotificationViewHolder.ModerationApproved(ItemNotificationModerationApprovedBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.ModerationApproved).data) } }
        R.layout.item_notification_moderation_rejected_comment -> NotificationViewHolder.ModerationRejectedComment(ItemNotificationModerationRejectedCommentBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.ModerationRejectedComment).data) } }
        R.layout.item_notification_moderation_rejected_ugc -> NotificationViewHolder.ModerationRejectedUgc(ItemNotificationModerationRejectedUgcBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.ModerationRejectedUgc).data) } }
        R.layout.item_notification_popular_creation -> NotificationViewHolder.PopularCreation(ItemNotificationPopularCreationBinding.inflate(parent.layoutInflater, parent, false), imageLoader)
            .also { viewHolder -> viewHolder.binding.root.setOnClickListener { if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener((getItem(viewHolder.bindingAdapterPosition) as UiModel.PopularCreation).data) } }
        else -> throw IllegalArgumentException("${NotificationsAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
    }

    /**
     * Each holder keeps its typed binding so that onBindViewHolder can call the layout-specific
     * setters. The sealed base only needs the binding's root view to satisfy
     * RecyclerView.ViewHolder.
     */
    sealed class NotificationViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The only holder that carries the orientation flag instead of an ImageLoader.
         */
        data class Header(val binding: ItemNotificationHeaderBinding, val isLandscape: Boolean) : NotificationViewHolder(binding) {
            init {
                // Runs once per holder. onBindViewHolder afterwards replaces only the header
                // model, and isLandscape is fixed for the adapter's lifetime, so a recycled header
                // never needs this set again.
                binding.setSelected(isLandscape)
            }
        }

        /**
         * The holder stores the adapter's ImageLoader so that onBindViewHolder can take it from
         * the holder. Every notification holder gets the same instance the adapter was constructed
         * with.
         */
        data class LikeReceived(val binding: ItemNotificationLikeReceivedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                /**
                 * getItemViewType returns layout ids, so the view type RecyclerView sees comes
                 * from there and not from this value.
                 */
                const val VIEW_TYPE = 0
            }
        }

        data class LikeSent(val binding: ItemNotificationLikeSentBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class FriendshipAccepted(val binding: ItemNotificationFriendshipAcceptedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class FriendshipRequest(val binding: ItemNotificationFriendshipRequestedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class FriendshipMultipleRequestsPending(val binding: ItemNotificationFriendshipMultipleRequestsPendingBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class FriendAlbumUploaded(val binding: ItemNotificationFriendAlbumUploadedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class FriendMentionedOnAlbum(val binding: ItemNotificationFriendMentionedOnAlbumBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class MentionedInComment(val binding: ItemNotificationMentionedInCommentBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class ContentShareReceived(val binding: ItemNotificationContentShareReceivedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class PopularCreation(val binding: ItemNotificationPopularCreationBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class AlbumUploaded(val binding: ItemNotificationAlbumUploadedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class ModerationApproved(val binding: ItemNotificationModerationApprovedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class ModerationRejectedUgc(val binding: ItemNotificationModerationRejectedUgcBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class CommentReceived(val binding: ItemNotificationCommentReceivedBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class CommentSent(val binding: ItemNotificationCommentSentBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class ModerationRejectedComment(val binding: ItemNotificationModerationRejectedCommentBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class JoinedGroup(val binding: ItemNotificationJoinedGroupBinding, val imageLoader: ImageLoader) : NotificationViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        /**
         * Needs neither a loader nor a listener, because nothing is bound to this row.
         */
        data class LoadMore(val binding: ItemLoadMoreBinding) : NotificationViewHolder(binding)
    }

    /**
     * Row models for the list. Each notification row wraps exactly one Notification subtype in
     * `data`, which the click handler passes out and the diff compares by id. Header carries only
     * an Int that also serves as its identity.
     */
    sealed class UiModel {
        /**
         * A header's identity in the diff is its titleRes alone. If a list holds two headers with
         * equal titleRes, DiffUtil cannot tell them apart when pairing old rows with new ones.
         */
        data class Header(val titleRes: Int) : UiModel()
        /**
         * As an object, every LoadMore reference is the same instance, so the diff treats it as
         * the same item with the same contents across every list update.
         */
        object LoadMore : UiModel()
        /**
         * Being a data class, equality of this row is equality of the wrapped Notification, which
         * is what areContentsTheSame ends up comparing.
         */
        data class LikeReceived(val data: Notification.LikeReceived) : UiModel()
        data class LikeSent(val data: Notification.LikeSent) : UiModel()
        data class FriendshipAccepted(val data: Notification.FriendshipAccepted) : UiModel()
        data class FriendshipRequest(val data: Notification.FriendshipRequest) : UiModel()
        data class FriendshipMultipleRequestsPending(val data: Notification.FriendshipMultipleRequestsPending) : UiModel()
        data class FriendAlbumUploaded(val data: Notification.FriendAlbumUploaded) : UiModel()
        data class FriendMentionedOnAlbum(val data: Notification.FriendMentionedOnAlbum) : UiModel()
        data class MentionedInComment(val data: Notification.MentionedInComment) : UiModel()
        data class ContentShareReceived(val data: Notification.ContentShareReceived) : UiModel()
        data class PopularCreation(val data: Notification.PopularCreation) : UiModel()
        data class AlbumUploaded(val data: Notification.AlbumUploaded) : UiModel()
        data class ModerationApproved(val data: Notification.ModerationApproved) : UiModel()
        data class ModerationRejectedUgc(val data: Notification.ModerationRejectedUgc) : UiModel()
        data class CommentReceived(val data: Notification.CommentReceived) : UiModel()
        data class CommentSent(val data: Notification.CommentSent) : UiModel()
        data class ModerationRejectedComment(val data: Notification.ModerationRejectedComment) : UiModel()
        data class JoinedGroup(val data: Notification.JoinedGroup) : UiModel()
    }

    /**
     * Holds only the diff callback. It has no state, so one instance is shared by every adapter.
     */
    companion object {
        /**
         * ListAdapter runs this callback on a background thread while diffing, so it reads nothing
         * but the two items it is given.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<UiModel>() {
            // Two rows are the same item only if they are the same subtype and share an identity:
            // titleRes for headers, the notification id (through uuid) for notification rows, and
            // always for LoadMore. Rows of different subtypes fall to else and give false. So if a
            // notification's kind changes while its id stays the same, DiffUtil treats it as a
            // removal plus an insertion, not a change.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = when {
                oldItem is UiModel.Header && newItem is UiModel.Header -> {
                    oldItem.titleRes == newItem.titleRes
                }
                oldItem is UiModel.LikeReceived && newItem is UiModel.LikeReceived -> {
                    // Example: the old list has a LikeReceived with id a, and the new list has a
                    // LikeReceived with id a whose other fields changed. This returns true, and
                    // areContentsTheSame returns false, so the existing row is rebound in place
                    // instead of removed and reinserted.
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.LikeSent && newItem is UiModel.LikeSent -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.FriendshipAccepted && newItem is UiModel.FriendshipAccepted -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.FriendshipRequest && newItem is UiModel.FriendshipRequest -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.FriendshipMultipleRequestsPending && newItem is UiModel.FriendshipMultipleRequestsPending -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.FriendAlbumUploaded && newItem is UiModel.FriendAlbumUploaded -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.FriendMentionedOnAlbum && newItem is UiModel.FriendMentionedOnAlbum -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.MentionedInComment && newItem is UiModel.MentionedInComment -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.ContentShareReceived && newItem is UiModel.ContentShareReceived -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.PopularCreation && newItem is UiModel.PopularCreation -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.AlbumUploaded && newItem is UiModel.AlbumUploaded -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                // Branch order does not matter here. At most one branch can match, because both
                // items must be the same subtype.
                oldItem is UiModel.ModerationRejectedUgc && newItem is UiModel.ModerationRejectedUgc -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.ModerationApproved && newItem is UiModel.ModerationApproved -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.CommentReceived && newItem is UiModel.CommentReceived -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.CommentSent && newItem is UiModel.CommentSent -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.ModerationRejectedComment && newItem is UiModel.ModerationRejectedComment -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                oldItem is UiModel.JoinedGroup && newItem is UiModel.JoinedGroup -> {
                    oldItem.data.uuid == newItem.data.uuid
                }
                // Any two LoadMore entries match, so the footer keeps its holder and position
                // animation across list updates.
                oldItem is UiModel.LoadMore && newItem is UiModel.LoadMore -> {
                    true
                }
                else -> false
            }
            // Called only after areItemsTheSame has returned true. Data class equality compares
            // every constructor property, so any difference inside the wrapped Notification that
            // its own equals detects causes a rebind. For LoadMore, equality is identity, which
            // always holds for the single object.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = oldItem == newItem
        }
    }
}

// A notification row is identified by its notification id.
private val Notification.uuid get() = id
