/*
 * Shows feature-flag models in a RecyclerView list and sends taps back to the caller. Each row's
 * binding receives its flag, and the row's switch is set from isEnabled. A tap on the row passes
 * the flag to the constructor's listener. A tap on the switch first flips isEnabled on that same
 * model, then passes it on.
 */
package app.featureflag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FlagItemBinding

class FeatureFlagAdapter(
    private val clickListener: (FeatureFlagUiModel) -> Unit
) : ListAdapter<FeatureFlagUiModel, RecyclerView.ViewHolder>(diffCallback) {

    class FeatureFlagViewHolder(
        val binding: FlagItemBinding,
        val clickListener: (FeatureFlagUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Kept in the companion because the superclass constructor call needs it before any
         * instance exists.
         */
        private val diffCallback = FeatureFlagDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = FeatureFlagViewHolder(
        FlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        clickListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flag = getItem(position)
        (holder as FeatureFlagViewHolder).binding.apply {
            setItem(flag)
            flagSwitch.isChecked = flag.isEnabled
            // Listeners are set again on every bind, so a recycled holder reports the flag now at
            // its position.
            root.setOnClickListener {
                holder.clickListener(flag)
            }
            flagSwitch.setOnClickListener {
                // Flips the value on the list's own model object, so the listener sees the new
                // state.
                flag.isEnabled = !flag.isEnabled
                holder.clickListener(flag)
            }
        }
    }

    class FeatureFlagDiffCallback : DiffUtil.ItemCallback<FeatureFlagUiModel>() {
        /**
         * Rows with equal identifiers count as one item, so they are rebound in place, not removed
         * and re-added.
         */
        override fun areItemsTheSame(
            oldItem: FeatureFlagUiModel,
            newItem: FeatureFlagUiModel
        ) = (oldItem.identifier == newItem.identifier)

        /**
         * Data-class equality over the constructor fields decides whether a kept row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: FeatureFlagUiModel,
            newItem: FeatureFlagUiModel
        ) = (oldItem == newItem)
    }
}
