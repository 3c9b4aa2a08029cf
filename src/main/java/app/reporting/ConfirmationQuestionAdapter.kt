/*
 * Shows a list of string resource ids as text rows in a RecyclerView. Each row inflates a
 * view_confirmation_question binding and sets its title from its id. A newly submitted list is
 * diffed by id alone.
 */
package app.reporting

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import app.databinding.TextOnlyBinding4 as TextOnlyBinding
import app.view.inflateBinding

internal class ConfirmationQuestionAdapter : ListAdapter<Int, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ConfirmationViewHolder(parent.inflateBinding<TextOnlyBinding>(R.layout.view_confirmation_question))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ConfirmationViewHolder.
        val viewItem = viewHolder as ConfirmationViewHolder
        val textRes = getItem(position)
        viewItem.binding.titleView.setText(textRes)
    }

    internal class ConfirmationViewHolder(val binding: TextOnlyBinding) :
        RecyclerView.ViewHolder(binding.root)

    private companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(
                oldItem: Int,
                newItem: Int
            ): Boolean = oldItem == newItem

            // Contents always compare equal because the id alone determines the row text, so
            // matching items are never rebound.
            override fun areContentsTheSame(
                oldItem: Int,
                newItem: Int
            ): Boolean = true
        }
    }
}
