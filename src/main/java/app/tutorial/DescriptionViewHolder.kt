/*
 * Wraps the description binding; TutorialDetailAdapter assigns each Description step to its item.
 */
package app.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTextBinding2 as ItemTutorialDescriptionBinding

class DescriptionViewHolder(val binding: ItemTutorialDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
