/*
 * Wraps an AvatarImageBinding so an adapter can bind this row.
 */
package app.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarImageBinding

class TutorialItemViewHolder(val itemBinding: AvatarImageBinding) : RecyclerView.ViewHolder(itemBinding.root)
