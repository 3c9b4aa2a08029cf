/*
 * Renders tutorial steps one row each, using the layout resource id of a step's row as its view
 * type. getItemViewType maps each step subtype to a layout id. onCreateViewHolder inflates the
 * binding and holder for that id, and onBindViewHolder casts the item back to the subtype that
 * holder was made for. TutorialSpacingDecoration reads the same ids to space the rows, and
 * DIFF_CALLBACK lets submitList update rows by step identity.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.todo.TodoListItem
import app.tutorial.TutorialStep as TutorialDetailUiModel
import app.ui.getItemResources
import com.alnolin.common.legolife.R
import app.databinding.ButtonBindingBase as ItemTutorialActionBinding
import app.databinding.ItemTextBinding2 as ItemTutorialDescriptionBinding
import app.databinding.AvatarImageBinding as ItemTutorialImageBinding
import app.databinding.TextOnlyBinding2 as ItemTutorialStepCounterBinding
import app.databinding.TextItemBinding2 as ItemTutorialTitleBinding

class TutorialDetailAdapter(
    private val onStepClick: (TodoListItem, Boolean) -> Unit,
) : ListAdapter<TutorialDetailUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each branch casts without checking; the cast holds because each holder class is created only
     * for one subtype's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TutorialHeaderViewHolder -> {
                val data = getItem(position) as TutorialDetailUiModel.StepCounter
                // Puts the localized step label, a space and the count together; a count of 3
                // gives that label followed by " 3".
                holder.itemBinding.text.text = holder.getItemResources().getString(R.string.tutorial_step) + " " + data.count
            }
            is TutorialItemViewHolder -> {
                val data = getItem(position) as TutorialDetailUiModel.Image
                holder.itemBinding.setAvatarData(data)
            }
            is TutorialFooterViewHolder -> {
                val data = getItem(position) as TutorialDetailUiModel.Title
                holder.itemBinding.item = data
            }
            is DescriptionViewHolder -> {
                val data = getItem(position) as TutorialDetailUiModel.Description
                holder.binding.item = data
            }
            is ActionViewHolder -> {
                val data = getItem(position) as TutorialDetailUiModel.Action
                // The click listener is set again on every bind and replaces the previous one, so
                // a recycled holder reports the Action it currently shows, with true as the flag.
                holder.binding.apply {
                    button.setText(data.textRes)
                    button.setOnClickListener {
                        holder.onActionClick(data.todoListItem, true)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so the compiler requires it to cover every step subtype; a new
        // subtype also needs a branch in onCreateViewHolder and in onBindViewHolder.
        return when (getItem(position)) {
            is TutorialDetailUiModel.StepCounter -> R.layout.item_tutorial_step_counter
            is TutorialDetailUiModel.Title -> R.layout.item_tutorial_title
            is TutorialDetailUiModel.Image -> R.layout.item_tutorial_image
            is TutorialDetailUiModel.Description -> R.layout.item_tutorial_description
            is TutorialDetailUiModel.Action -> R.layout.item_tutorial_action
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            R.layout.item_tutorial_step_counter -> {
                val binding = ItemTutorialStepCounterBinding.inflate(inflater, parent, false)
                // Holder names do not follow content: this header holder takes the step counter,
                // and TutorialFooterViewHolder below takes the title.
                return TutorialHeaderViewHolder(itemBinding = binding)
            }
            R.layout.item_tutorial_image -> {
                val binding = ItemTutorialImageBinding.inflate(inflater, parent, false)
                return TutorialItemViewHolder(itemBinding = binding)
            }
            R.layout.item_tutorial_title -> {
                val binding = ItemTutorialTitleBinding.inflate(inflater, parent, false)
                return TutorialFooterViewHolder(itemBinding = binding)
            }
            R.layout.item_tutorial_description -> {
                val binding = ItemTutorialDescriptionBinding.inflate(inflater, parent, false)
                return DescriptionViewHolder(binding = binding)
            }
            R.layout.item_tutorial_action -> {
                val binding = ItemTutorialActionBinding.inflate(inflater, parent, false)
                // Only action holders receive onStepClick.
                return ActionViewHolder(
                    binding = binding,
                    onActionClick = onStepClick
                )
            }
            else -> throw IllegalArgumentException("${TutorialDetailAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
        }
    }

    companion object {
        /**
         * Define how to distinguish content between items in the adapter
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TutorialDetailUiModel>() {
            // Equality of the whole step decides whether a matched row is bound again.
            override fun areContentsTheSame(oldItem: TutorialDetailUiModel, newItem: TutorialDetailUiModel) = oldItem == newItem

            /**
             * Compares the values unique to each item type
             */
            override fun areItemsTheSame(oldItem: TutorialDetailUiModel, newItem: TutorialDetailUiModel): Boolean {
                // Steps of different subtypes are never the same item. Within a subtype only the
                // count or resource field is compared, so two StepCounter steps with count 2 match
                // even if their other fields differ.
                return when {
                    (oldItem is TutorialDetailUiModel.StepCounter && newItem is TutorialDetailUiModel.StepCounter) -> oldItem.count == newItem.count
                    (oldItem is TutorialDetailUiModel.Image && newItem is TutorialDetailUiModel.Image) -> oldItem.imageRes == newItem.imageRes
                    (oldItem is TutorialDetailUiModel.Title && newItem is TutorialDetailUiModel.Title) -> oldItem.titleRes == newItem.titleRes
                    (oldItem is TutorialDetailUiModel.Description && newItem is TutorialDetailUiModel.Description) -> oldItem.descriptionRes == newItem.descriptionRes
                    (oldItem is TutorialDetailUiModel.Action && newItem is TutorialDetailUiModel.Action) -> oldItem.textRes == newItem.textRes
                    else -> false
                }
            }
        }
    }
}
