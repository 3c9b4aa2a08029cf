/*
 * Shows character models as thumbnail rows filled through data binding. Rows are matched by id and
 * redrawn when the models differ. A click on a holder's root view sends its adapter position to a
 * CharacterClickHandler, which reads that row from the current list and calls onItemClick.
 */
package app.groupdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem.GroupCharacterList
import app.databinding.ThumbnailPairBinding as ItemCharacterBinding

class CharacterAdapter : ListAdapter<GroupCharacterList.CharacterUiModel, CharacterAdapter.CharacterViewHolder>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
    val binding = ItemCharacterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CharacterViewHolder(binding, CharacterClickHandler(this))
  }

  override fun onBindViewHolder(holder: CharacterAdapter.CharacterViewHolder, position: Int) {
    val slideItem = getItem(position)
    holder.binding.slideItem = slideItem
  }

  class CharacterViewHolder(val binding: ItemCharacterBinding, clickListener: CharacterClickHandler) :
    RecyclerView.ViewHolder(binding.root) {
    init {
      // bindingAdapterPosition is read at click time, so a row moved by a diff reports its current
      // index.
      binding.root.setOnClickListener { clickListener(bindingAdapterPosition) }
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupCharacterList.CharacterUiModel>() {
      override fun areContentsTheSame(oldItem: GroupCharacterList.CharacterUiModel, newItem: GroupCharacterList.CharacterUiModel) = oldItem == newItem
      override fun areItemsTheSame(oldItem: GroupCharacterList.CharacterUiModel, newItem: GroupCharacterList.CharacterUiModel) = oldItem.id == newItem.id
    }
  }

  /**
   * While this is null, the handler drops clicks.
   */
  var onItemClick: ((GroupCharacterList.CharacterUiModel) -> Unit)? = null
}
