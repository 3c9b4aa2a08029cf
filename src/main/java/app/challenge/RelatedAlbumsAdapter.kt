/*
 * Shows a mixed list of related album items, reported items and a load-more placeholder in a
 * RecyclerView, diffed through ListAdapter. getItemViewType maps each item's class to a layout id.
 * onCreateViewHolder builds the matching holder for that id and wires its click listeners.
 * onBindViewHolder fills album holders and stretches placeholders across the full span. Every tap
 * becomes a ContentAction passed to onItemClick.
 */
package app.challenge

import album.AlbumKey
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLoadMoreBinding
import app.databinding.ContentActionBinding3 as ViewDetailRelatedAlbumBinding
import app.databinding.ImageContainerBinding as ViewDetailRelatedReportedBinding
import app.detail.adapter.fromAuthor
import app.detail.adapter.toUiModel
import app.detail.related.FeedViewHolder
import app.detail.related.RelatedItem as RelatedUiModel
import app.detail.related.onClick
import app.detail.related.onContentAction
import app.feed3.PlaceholderViewHolder
import app.feed.model.FeedItem
import app.imageloading.ImageLoader
import app.extensions.layoutInflater
import app.ui.reactions.ContentAction
import app.ui.setFullSpan
import com.alnolin.common.legolife.R

class RelatedAlbumsAdapter(
    val navigator: ImageLoader,
    val onItemClick: (ContentAction) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Layout ids double as view types, so onCreateViewHolder must switch on these same three ids.
     * Any other item class fails here with an exception instead of reaching a holder.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is RelatedUiModel.RelatedAlbumItem -> R.layout.view_detail_related_album
            is RelatedUiModel.RelatedReportedItem -> R.layout.view_detail_related_reported
            is FeedItem.Placeholder -> R.layout.item_load_more
            else -> throw IllegalArgumentException(
                "${RelatedAlbumsAdapter::class.java.simpleName} " +
                        "cannot handle this type. Check getItemViewType() for available types."
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only album items are bound, and only when their holder is a MediaViewHolder; reported
        // items and placeholders get no bind call.
        when (val feedItem = item as? RelatedUiModel.RelatedAlbumItem) {
            null -> Unit
            else -> when (holder) {
                is FeedViewHolder.MediaViewHolder -> holder.bind(feedItem)
                else -> Unit
            }
        }
        // This runs for every position, so a placeholder holder gets setFullSpan each time it is
        // bound, not just once.
        when (holder) {
            is PlaceholderViewHolder -> holder.setFullSpan()
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_detail_related_album -> {
                val binding = ViewDetailRelatedAlbumBinding.inflate(parent.layoutInflater, parent, false)
                // Listeners are set once per holder at creation rather than on every bind. Each
                // one therefore looks up the current item by the position its lambda receives
                // instead of capturing an item.
                val viewHolder = FeedViewHolder.MediaViewHolder(binding, navigator).apply {
                    binding.likeButton.root.setOnClickListener(onClick { position ->
                        val relatedAlbumItem = getItem(position) as RelatedUiModel.RelatedAlbumItem
                        onItemClick(
                            ContentAction.ContentEditExisting(
                                relatedAlbumItem.author.fromAuthor()
                            )
                        )
                    })
                    // Body taps send the same author-based edit action as the like button.
                    binding.bodyView.setOnClickListener(onClick { position ->
                        val relatedAlbumItem = getItem(position) as RelatedUiModel.RelatedAlbumItem
                        onItemClick(
                            ContentAction.ContentEditExisting(
                                relatedAlbumItem.author.fromAuthor()
                            )
                        )
                    })
                    // A tap anywhere else on the row edits the album itself, labelled "Album" and
                    // keyed by its id.
                    binding.root.setOnClickListener(onClick { position ->
                        val item = getItem(position) as RelatedUiModel.RelatedAlbumItem
                        onItemClick(ContentAction.ContentEdit(item.toUiModel(), "Album", item.id))
                    })
                    // The lambda receives the row index and the chosen actionType. The album id is
                    // wrapped in a UUID key together with the item's culture, and the last
                    // argument is always false here.
                    binding.actionView.setContentActionClickListener(
                        onContentAction { index, actionType ->
                            val item = getItem(index) as RelatedUiModel.RelatedAlbumItem
                            onItemClick(
                                ContentAction.ItemAction(
                                    AlbumKey.UuidAlbumKey(item.id),
                                    item.culture,
                                    actionType,
                                    false
                                )
                            )
                        }
                    )
                }
                viewHolder
            }
            // Load-more rows only need inflating; their full span is applied in onBindViewHolder.
            R.layout.item_load_more -> PlaceholderViewHolder(
                ItemLoadMoreBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.view_detail_related_reported -> {
                val viewHolder = FeedViewHolder.CardViewHolder(
                    ViewDetailRelatedReportedBinding.inflate(parent.layoutInflater, parent, false)
                ).apply {
                    // Reported rows send a plain Report action with no item data, so no position
                    // lookup is needed.
                    binding.imageView.setOnClickListener { v ->
                        onItemClick(ContentAction.Report)
                    }
                }

                viewHolder
            }
            else -> throw IllegalArgumentException(
                "${RelatedAlbumsAdapter::class.java.simpleName} " +
                        "cannot handle this type. Check getItemViewType() for available types."
            )
        }
    }

    companion object {
        /**
         * Items are typed Any, so both checks fall back to equals. An item that compares unequal
         * after a change counts as a removal plus an insertion, not an update in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            // Lint flags equals checks on Any inside DiffUtil callbacks; the suppression accepts
            // that here.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
