/*
 * Shows a list of achievements as badge images in a RecyclerView. ListAdapter diffs each submitted
 * list with DIFF_CALLBACK. onCreateViewHolder inflates one ImageBinding2 per holder and hands it
 * the adapter's ImageLoader, and onBindViewHolder loads the item's image into the badge view.
 */
package app.achievement

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding2
import app.imageloading.ImageLoader

class AchievementAdapter(private val imageLoader: ImageLoader) : ListAdapter<Achievement, AchievementAdapter.AchievementViewHolder>(
    DIFF_CALLBACK
)
{
    override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int
    ): AchievementViewHolder {
        val binding = ImageBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AchievementViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: AchievementViewHolder,
        position: Int
    ) {
        val achievement = getItem(position)
        // Only imageUrl is used when binding; it is parsed into a Uri for the loader held by the
        // holder.
        holder.imageLoader.loadWithDefaults(holder.binding.badge, Uri.parse(achievement.imageUrl))
    }

    class AchievementViewHolder(val binding: ImageBinding2,
        val imageLoader: ImageLoader
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Achievement> =
            object : DiffUtil.ItemCallback<Achievement>() {
                override fun areItemsTheSame(oldAchievement: Achievement,
                    newAchievement: Achievement
                ): Boolean {
                    // Items are matched by description alone, so two achievements with the same
                    // description count as one item whose contents changed.
                    return oldAchievement.description == newAchievement.description
                }

                override fun areContentsTheSame(oldAchievement: Achievement,
                    newAchievement: Achievement
                ): Boolean {
                    // Data-class equality compares title, description and imageUrl.
                    return oldAchievement == newAchievement
                }
            }
    }
}
