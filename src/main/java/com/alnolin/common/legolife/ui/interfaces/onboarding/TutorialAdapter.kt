/*
 * Shows tutorial items, a header and feedback rows in one RecyclerView. Each row's layout id is
 * its view type, so onCreateViewHolder and onBindViewHolder pick matching holders and bindings.
 * Clicks become TutorialEvent values sent to itemClickListener. DiffCallback decides which rows
 * count as the same item when a new list is submitted.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import app.databinding.ImagePairBinding
import app.databinding.ImageTextViewsBinding
import app.onboarding.todo.TodoListViewHolder
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem as TutorialUiModel

class TutorialAdapter :
    ListAdapter<TutorialUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each holder keeps the value it had when it was created, so set this before the list is
     * shown; later changes only reach holders created afterwards.
     */
    var itemClickListener: ((TutorialEvent) -> Unit)? = null

    companion object {
        val DIFF_CALLBACK = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<TutorialUiModel>() {
        /**
         * Tutorial items are the same row when their title resources match. Any two headers match,
         * and any two placeholders match. Rows of different types never match.
         */
        override fun areItemsTheSame(oldItem: TutorialUiModel, newItem: TutorialUiModel): Boolean {
            return if (oldItem is TutorialUiModel.TutorialItem && newItem is TutorialUiModel.TutorialItem) {
                oldItem.titleRes == newItem.titleRes
            } else if (oldItem is TutorialUiModel.Header && newItem is TutorialUiModel.Header) {
                true
            } else oldItem is TutorialUiModel.PlaceholderItem && newItem is TutorialUiModel.PlaceholderItem
        }

        override fun areContentsTheSame(
            oldItem: TutorialUiModel,
            newItem: TutorialUiModel
        ): Boolean {
            // This depends on equals of the list item types to decide whether a row needs
            // rebinding.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TutorialUiModel.TutorialItem -> R.layout.item_tutorial
            is TutorialUiModel.Header -> R.layout.item_tutorial_header
            is TutorialUiModel.PlaceholderItem -> R.layout.item_tutorial_feedback
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TutorialViewHolder -> {
                // The cast holds because getItemViewType gave this position the item_tutorial
                // layout, which creates a TutorialViewHolder.
                val item = getItem(position) as TutorialUiModel.TutorialItem
                with(holder.binding) {
                    // The item image goes on the left. The right shows a checkmark when completed,
                    // otherwise a forward arrow. The 0 values leave top and bottom without a
                    // drawable.
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        item.imageRes, 0,
                        if (item.isCompleted) R.drawable.ic_checkmark_dark
                        else R.drawable.ic_forward_dark, 0
                    )
                    textView.setText(item.titleRes)
                    // The listener is replaced on every bind so that it captures the item now at
                    // this position, not one from an earlier bind.
                    cardView.setOnClickListener {
                        holder.onItemClick?.invoke(TutorialEvent.ItemSelected(item))
                    }
                }
            }

            is HeaderViewHolder -> {
                val item = getItem(position) as TutorialUiModel.Header
                with(holder.binding) {
                    imageView.setImageResource(item.imageRes)
                    titleView.setText(item.descriptionRes)
                    subtitleView.setText(item.titleRes)
                }
            }
            is TodoListViewHolder -> {
                with(holder.binding) {
                    // Both reaction images are reset to their off state on each bind, so a
                    // recycled row does not keep an earlier selection.
                    rightImage.setImageResource(R.drawable.ic_ll_reactions_thumbsup_off)
                    leftImage.setImageResource(R.drawable.ic_ll_reactions_thumbsdown_off)
                }
                holder.binding.rightImage.setOnClickListener {
                    holder.onItemClick
                        ?.invoke(TutorialEvent.ThumbsUp)
                }
                holder.binding.leftImage.setOnClickListener {
                    holder.onItemClick
                        ?.invoke(TutorialEvent.ThumbsDown)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_tutorial -> {
                val binding = DataBindingUtil
                    .inflate<CardTextBinding>(inflater, R.layout.item_tutorial, parent, false)
                TutorialViewHolder(binding, itemClickListener)
            }
            R.layout.item_tutorial_header -> {
                val binding = DataBindingUtil
                    .inflate<ImageTextViewsBinding>(inflater, R.layout.item_tutorial_header, parent, false)
                HeaderViewHolder(binding)
            }

            R.layout.item_tutorial_feedback -> {
                val binding = DataBindingUtil
                    .inflate<ImagePairBinding>(inflater, R.layout.item_tutorial_feedback, parent, false)
                // When no listener is set, an empty lambda is passed, so taps on this row do
                // nothing.
                TodoListViewHolder(binding, itemClickListener ?: {})
            }
            else -> {
                // Only reached if getItemViewType returns a layout that this method does not
                // handle.
                throw IllegalArgumentException(
                    TutorialAdapter::class.java.simpleName + " cannot handle this type." +
                            " Check getItemViewType() for available types."
                )
            }
        }
    }
}
