/*
 * RecyclerView list adapter that shows mention candidates as friend, hint and load-more rows.
 * getItemViewType maps each sealed item kind to a layout id, onCreateViewHolder inflates the
 * matching binding from that id, and onBindViewHolder fills the row by holder type. Lists passed
 * in are diffed by DIFF_CALLBACK. Hint and load-more rows each count as one lasting row, and
 * friends are matched by id. Friend rows pass taps to the click listener given at construction.
 */
package mention

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLoadMoreBinding
import app.databinding.HeaderActionBinding as ItemMentionableFriendBinding
import app.databinding.TwoTextBinding2 as ItemMentioningHintBinding
import app.imageloading.ImageLoader
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R

class MentionAdapter(
  private val imageLoader: ImageLoader,
  private val itemClickListener: (MentionableItem.Friend) -> Unit
) :
  ListAdapter<MentionableItem, MentionAdapter.MentionViewHolder>(DIFF_CALLBACK) {

  /**
   * The layout resource id doubles as the view type, so onCreateViewHolder must branch on these
   * same three ids.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is MentionableItem.LoadMore -> R.layout.item_load_more
    is MentionableItem.Hint -> R.layout.item_mentioning_hint
    is MentionableItem.Friend -> R.layout.item_mentionable_friend
  }

  override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
    when (holder) {
      is FriendViewHolder -> {
        val item = getItem(position) as MentionableItem.Friend
        // The item itself is bound as the layout's callbacks variable.
        holder.binding.callbacks = item
        holder.binding.root.apply {
          isEnabled = item.isEnabled
          // A disabled friend is drawn at alpha 0.5, and an enabled one at 1.
          alpha = if (item.isEnabled) ENABLED_ITEM_ALPHA else DISABLED_ITEM_ALPHA
          // Each bind installs a new listener, so a recycled row reports the item it currently
          // shows.
          setOnClickListener { holder.itemClickListener(item) }
        }
      }
      is HintViewHolder -> {
        val item = getItem(position) as MentionableItem.Hint
        with(holder.binding) {
          // The binding is the two-text layout imported under the hint name; the title fills its
          // second text view.
          secondText.text = item.data.title
          firstText.text = item.data.description
        }
      }
      is LoadMoreViewHolder -> {
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
    return when (viewType) {
      // Friend holders get the image loader and the click listener once, when they are created.
      R.layout.item_mentionable_friend -> FriendViewHolder(
        ItemMentionableFriendBinding.inflate(
          parent.getLayoutInflater(), parent, false
        ), imageLoader, itemClickListener
      )
      R.layout.item_mentioning_hint -> HintViewHolder(
        ItemMentioningHintBinding.inflate(
          parent.getLayoutInflater(), parent, false
        )
      )
      R.layout.item_load_more -> LoadMoreViewHolder(
        ItemLoadMoreBinding.inflate(
          parent.getLayoutInflater(), parent, false
        )
      )
      else -> throw IllegalArgumentException("${MentionAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
    }
  }

  companion object {
    /**
     * areContentsTheSame relies on equals. That is field equality for the Friend and Hint data
     * classes, and identity for the single LoadMore object.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MentionableItem>() {
      override fun areContentsTheSame(
        oldItem: MentionableItem,
        newItem: MentionableItem
      ): Boolean = oldItem == newItem

      override fun areItemsTheSame(
        oldItem: MentionableItem,
        newItem: MentionableItem
      ): Boolean {
        return when {
          oldItem is MentionableItem.Hint && newItem is MentionableItem.Hint -> true
          // Friends are the same row when their ids match, so a changed name or flag only rebinds
          // the existing row.
          oldItem is MentionableItem.Friend && newItem is MentionableItem.Friend -> oldItem.id == newItem.id
          oldItem is MentionableItem.LoadMore && newItem is MentionableItem.LoadMore -> true
          else -> {
            // Matching classes reach this branch only for a subclass not listed above, and that
            // throws. Items of different classes are never the same row.
            if (oldItem::class.java == newItem::class.java)
              throw IllegalStateException("{${oldItem::class.java.simpleName}} type is not handled. Please update diffUtilCallback.")
            false
          }
        }
      }
    }

    private const val ENABLED_ITEM_ALPHA = 1f
    private const val DISABLED_ITEM_ALPHA = 0.5f
  }

  /**
   * Common base for the three holder kinds, so the adapter can be typed over all of them; it keeps
   * only the binding's root view.
   */
  abstract class MentionViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)

  class FriendViewHolder(
    val binding: ItemMentionableFriendBinding,
    imageLoader: ImageLoader,
    val itemClickListener: (MentionableItem.Friend) -> Unit
  ) : MentionViewHolder(binding) {
    init {
      // The image loader is bound into the layout's listener variable once per holder, not once
      // per bind.
      binding.listener = imageLoader
    }
  }

  class HintViewHolder(val binding: ItemMentioningHintBinding) : MentionViewHolder(binding)
  class LoadMoreViewHolder(binding: ItemLoadMoreBinding) : MentionViewHolder(binding)
}
