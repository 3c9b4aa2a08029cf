/*
 * Sends a view click to the right callback, chosen by an integer type code fixed when the listener
 * is built. The target and data are cast to the types each code expects, so a code paired with the
 * wrong objects throws ClassCastException on click. Most codes treat target as a view holder and
 * data as its item, and wrap the item in a UiEvent for the holder's nullable callback. When that
 * callback is null, the click does nothing. The notification codes run a supplied lambda instead,
 * and the badge code reads its item from the adapter's current list.
 */
package app.content.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.badges.ProfileBadgesAdapter
import app.challenge.mapping.FeedItem
import app.detail.adapter.fromAuthor
import app.detail.adapter.toUiModelFromAlbum
import app.feed3.ContentViewHolder as AlbumSubmissionViewHolder
import app.feed3.CountdownCardViewHolder
import app.feed3.SingleImageCtaViewHolder
import app.feed3.UiEvent
import app.feed.model.FeedItem as ChallengeUiModel
import app.valneza.ProfileNpcContentAdapter
import app.profile.albums.ProfileAlbumsAdapter
import com.alnolin.common.legolife.ui.views.ClickableImageView
import notification.ui.NotificationsAdapter

// Click listener for content items
class ContentClickListener(
    private val target: Any,
    private val type: Int,
    private val data: Any
) : View.OnClickListener {

    /**
     * Each branch yields Unit, either from the callback or from the elvis fallback, so a missing
     * callback is silent rather than an error.
     */
    override fun onClick(v: View) {
        // Codes 6 and 20 to 24 have no branch of their own and land in the else branch.
        when (type) {
            // Codes 0 to 5 all send ProductTapped with the item converted by toUiModelFromAlbum, a
            // fixed label and the item id. Only the label and the holder's callback differ between
            // them.
            0 -> {
                val holder = target as EditorialArticleViewHolder
                val data = data as FeedItem.Article
                return holder.onClick?.invoke(
                    UiEvent.ProductTapped(data.toUiModelFromAlbum(), label = "Article", data.id)
                ) ?: Unit
            }

            1 -> {
                val holder = target as BannerHangerViewHolder
                val data = data as FeedItem.Competition
                return holder.onClick?.invoke(
                    UiEvent.ProductTapped(data.toUiModelFromAlbum(), label = "Competition", data.id)
                ) ?: Unit
            }

            2 -> {
                val holder = target as ButtonHangerViewHolder
                val data = data as FeedItem.NpcAlbum
                return holder.onClick?.invoke(
                    UiEvent.ProductTapped(data.toUiModelFromAlbum(), label = "NpcPost", data.id)
                ) ?: Unit
            }

            // Here the roles are swapped: target carries the post and data the holder, so the
            // creator must pass them in that order.
            3 -> {
                val post = target as FeedItem.NpcVideo
                val holder = data as CardHangerViewHolder
                // Tapping sends the post's author, not the post, as InfoTapped.
                return holder.onClick?.invoke(UiEvent.InfoTapped(post.author.fromAuthor())) ?: Unit
            }

            4 -> {
                val holder = target as EditorialHangerViewHolder
                val data = data as FeedItem.Product
                return holder.onItemClick?.invoke(
                    UiEvent.ProductTapped(data.toUiModelFromAlbum(), label = "Product", data.id)
                ) ?: Unit
            }

            5 -> {
                val holder = target as HangerCompactViewHolder
                val data = data as FeedItem.Video
                return holder.onItemClick?.invoke(
                    UiEvent.ProductTapped(data.toUiModelFromAlbum(), label = "Video", data.id)
                ) ?: Unit
            }

            // Like code 3, this sends only the author, converted with fromAuthor, through the
            // holder's onEvent.
            7 -> {
                val holder = target as AlbumSubmissionViewHolder
                val data = data as ChallengeUiModel.AlbumSubmission
                return holder.onEvent?.invoke(UiEvent.InfoTapped(data.author.fromAuthor())) ?: Unit
            }

            8 -> {
                val holder = target as CountdownCardViewHolder
                val data = data as ChallengeUiModel.CountdownCta
                // No CTA data is passed for a countdown card, whereas code 9 forwards its
                // intermediate step.
                return holder.onAction?.invoke(
                    UiEvent.CtaTapped(data.target, ctaData = null)
                ) ?: Unit
            }

            9 -> {
                val holder = target as SingleImageCtaViewHolder
                val data = data as ChallengeUiModel.SingleImageCta
                return holder.uiEventListener?.invoke(
                    UiEvent.CtaTapped(data.target, data.intermediateStep)
                ) ?: Unit
            }

            // Codes 10 to 17 share one rule: data is a no-argument lambda, run only while the
            // holder is still bound to an adapter position. A holder whose item was removed or not
            // yet laid out reports NO_POSITION, so a late click on it is dropped.
            10 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.CommentReceived
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            11 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.ContentShareReceived
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            12 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.FriendMentionedOnAlbum
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            13 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.FriendshipMultipleRequestsPending
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            14 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.JoinedGroup
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            15 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.LikeSent
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            16 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.ModerationApproved
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            17 -> {
                val holder = target as NotificationsAdapter.NotificationViewHolder.ModerationRejectedUgc
                val data = data as () -> Unit
                return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    data()
                } else {
                    Unit
                }
            }

            18 -> {
                val holder = target as ProfileAlbumsAdapter.MyAlbumViewHolder
                val data = data as ProfileAlbumsAdapter.UiModel.MyAlbum
                // The callback receives the whole album model rather than a UiEvent.
                return holder.clickListener?.invoke(data) ?: Unit
            }

            // Target is the adapter and data the reward holder. The item is looked up in
            // currentList at the holder's position at click time, so it matches what the adapter
            // shows now even if the list changed after binding.
            19 -> {
                val adapter = target as ProfileBadgesAdapter
                val rewardViewHolder = data as ProfileBadgesAdapter.ProfileBadgeViewHolder.Reward
                return adapter.onRewardClick?.let { onRewardClick ->
                    val position = rewardViewHolder.bindingAdapterPosition
                    // The bare return leaves onClick entirely, skipping the callback for an
                    // unbound holder.
                    if (position == RecyclerView.NO_POSITION) return
                    val item = adapter.currentList[position]
                        as ProfileBadgesAdapter.UiModel.Reward
                    // The clicked view itself must be a ClickableImageView, and it is handed to
                    // the callback together with the reward model.
                    val imageView = v as ClickableImageView
                    onRewardClick.invoke(item.rewardModel, imageView)
                } ?: Unit
            }

            // Codes 25 to 28 pass the item id and a content label such as "Article" to a
            // two-argument clickListener.
            25 -> {
                val holder = target as ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionArticleViewHolder
                val data = data as ProfileNpcContentAdapter.UiModel.NpcPromotionArticle
                return holder.clickListener?.invoke(data.id, "Article") ?: Unit
            }

            26 -> {
                val holder = target as ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionCompetitionViewHolder
                val data = data as ProfileNpcContentAdapter.UiModel.NpcPromotionCompetition
                return holder.clickListener?.invoke(data.id, "Competition") ?: Unit
            }

            27 -> {
                val holder = target as ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionProductViewHolder
                val data = data as ProfileNpcContentAdapter.UiModel.NpcPromotionProduct
                return holder.clickListener?.invoke(data.id, "Product") ?: Unit
            }

            28 -> {
                val holder = target as ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionVideoViewHolder
                val data = data as ProfileNpcContentAdapter.UiModel.NpcPromotionVideo
                return holder.clickListener?.invoke(data.id, "Video") ?: Unit
            }

            else -> {
                // Clicks on other users' albums trigger no action
                target as ProfileNpcContentAdapter.UiModel.OthersAlbum
                // Both casts still run, so this branch throws unless target is an OthersAlbum
                // model and data an OthersAlbum holder.
                data as ProfileNpcContentAdapter.ItemViewHolder.OthersAlbum
            }
        }
    }

}

