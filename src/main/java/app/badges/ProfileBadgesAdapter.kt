/*
 * Shows a profile's badge section as a RecyclerView list whose rows are a title, reward badges, a
 * loading row or an error row, each described by a UiModel subtype. Callers submit a list of
 * UiModels. getItemViewType maps each subtype to a layout resource, onCreateViewHolder turns that
 * layout back into the matching ProfileBadgeViewHolder subtype, and onBindViewHolder fills it from
 * the item at that position. The diff callback decides which rows are kept, rebound or replaced
 * when a new list arrives, and clicks leave through the two public callback properties.
 */
package app.badges

import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickableImageBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileTitleBinding
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.reward2.RewardModel
import app.extensions.layoutInflater
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.views.ClickableImageView

/**
 * clickable is fixed for the adapter's lifetime and only decides whether badge images get a click
 * listener when their holder is created.
 */
class ProfileBadgesAdapter(
    private val imageLoader: ImageLoader,
    private val clickable: Boolean
) : ListAdapter<
        ProfileBadgesAdapter.UiModel,
        ProfileBadgesAdapter.ProfileBadgeViewHolder>(UiModelDiffCallback) {

    /**
     * Read at click time, so it can be assigned or replaced at any point; the clicked image view
     * is passed along with the reward model.
     */
    var onRewardClick: ((RewardModel, ClickableImageView) -> Unit)? = null
    /**
     * Read only when an error holder is created, so it must be set before error rows first appear;
     * a later assignment doesn't reach holders that already exist.
     */
    var onErrorRetry: (() -> Unit)? = null

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can pick the layout from the
     * type alone; the when is exhaustive over the sealed UiModel.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is UiModel.Reward -> R.layout.item_reward
            is UiModel.Title -> R.layout.item_profile_title
            is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
            is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
        }

    override fun onBindViewHolder(holder: ProfileBadgeViewHolder, position: Int) {
        // The holder subtype was chosen from this position's view type, so each cast below matches
        // the item kind.
        when (holder) {
            is ProfileBadgeViewHolder.Reward -> {
                val reward = getItem(position) as UiModel.Reward
                holder.binding.run {
                    titleView.text = reward.rewardModel.title
                    // Unachieved rewards get a half-faded title (alpha 0.5) to set them apart from
                    // achieved ones.
                    titleView.alpha = if (reward.rewardModel.isAchieved) 1.0f else .5f
                    // The placeholder shows while the icon loads; the icon string is parsed as a
                    // URI exactly as given.
                    holder.imageLoader.loadWithDefaults(
                        imageView,
                        Uri.parse(reward.rewardModel.icon),
                        options = ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_badges_placeholder)
                        )
                    )
                }
            }
            is ProfileBadgeViewHolder.Title -> {
                val title = getItem(position) as UiModel.Title
                holder.binding.titleId = title.text
            }
            is ProfileBadgeViewHolder.ErrorWithTitle -> {
                val title = getItem(position) as UiModel.ErrorWithTitle
                holder.binding.run {
                    errorBinding.titleId = title.text
                    headerBinding.run {
                        // The same row shows one of two message and illustration pairs: a
                        // connection message when isNetworkError is true, a generic error
                        // description otherwise.
                        if (title.isNetworkError) {
                            label.setText(R.string.embeddedError_noConnection)
                            icon.setImageResource(R.drawable.img_cable_chief)
                        } else {
                            label.setText(R.string.errorDialog_commonErrorDescription)
                            icon.setImageResource(R.drawable.img_something_went_wrong)
                        }
                    }
                }
            }
            is ProfileBadgeViewHolder.LoadingWithTitle -> {
                val title = getItem(position) as UiModel.LoadingWithTitle
                // The loading row's title lives in a nested titleSection binding, unlike the plain
                // title row.
                holder.binding.titleSection.titleId = title.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileBadgeViewHolder {
        return when (viewType) {
            R.layout.item_reward -> ProfileBadgeViewHolder.Reward(
                binding = DataBindingUtil.inflate<ClickableImageBinding>(parent.layoutInflater, R.layout.item_reward, parent, false),
                imageLoader = imageLoader
            ).apply {
                // Non-clickable adapters leave badge images without listeners, so onRewardClick is
                // never called for them.
                if (clickable) {
                    binding.imageView.setOnClickListener {
                        // The position is looked up at click time rather than captured at bind,
                        // since items can move; NO_POSITION appears while the holder is being
                        // removed or layout is pending, and the click is dropped then.
                        val position = absoluteAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val rewardModel = (getItem(position) as UiModel.Reward).rewardModel
                        onRewardClick?.invoke(rewardModel, binding.imageView)
                    }
                }
            }
            R.layout.item_profile_title -> ProfileBadgeViewHolder.Title(
                binding = ProfileTitleBinding.inflate(
                    parent.layoutInflater,
                    parent
                )
            )
            R.layout.item_error_with_title -> ProfileBadgeViewHolder.ErrorWithTitle(
                binding = ErrorWithTitleBinding.inflate(parent.layoutInflater, parent, false),
                clickListener = onErrorRetry
            )
            R.layout.item_loading_with_title -> ProfileBadgeViewHolder.LoadingWithTitle(
                binding = LoadingWithTitleBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }
    }

    /**
     * Each subtype is a data class, so areContentsTheSame compares every field; Title,
     * ErrorWithTitle and LoadingWithTitle default to the badges heading string.
     */
    sealed class UiModel {
        data class Reward(val rewardModel: RewardModel) : UiModel()

        data class Title(
            @StringRes
            val text: Int = R.string.profileScreen_badges_name
        ) : UiModel()

        data class ErrorWithTitle(
            @StringRes
            val text: Int = R.string.profileScreen_badges_name,
            val isNetworkError: Boolean
        ) : UiModel()

        data class LoadingWithTitle(
            @StringRes
            val text: Int = R.string.profileScreen_badges_name
        ) : UiModel()

    }

    // Items of the same kind are the same item; rewards are matched by template name.
    companion object UiModelDiffCallback : DiffUtil.ItemCallback<UiModel>() {
        override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Example: replacing ErrorWithTitle(isNetworkError = true) with
         * ErrorWithTitle(isNetworkError = false) counts as a different item, so the row is removed
         * and reinserted instead of rebound; items of different subtypes never match.
         */
        override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
            return when {
                oldItem is UiModel.Title && newItem is UiModel.Title -> true
                oldItem is UiModel.Reward && newItem is UiModel.Reward -> oldItem.rewardModel.templateName == newItem.rewardModel.templateName
                oldItem is UiModel.ErrorWithTitle && newItem is UiModel.ErrorWithTitle -> oldItem.isNetworkError == newItem.isNetworkError
                oldItem is UiModel.LoadingWithTitle && newItem is UiModel.LoadingWithTitle -> true
                else -> false
            }
        }
    }

    /**
     * The root of each binding becomes the item view, while each subtype keeps its typed binding
     * for onBindViewHolder.
     */
    sealed class ProfileBadgeViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        data class Reward(
            val binding: ClickableImageBinding,
            val imageLoader: ImageLoader
        ) : ProfileBadgeViewHolder(binding)

        data class Title(val binding: ProfileTitleBinding) : ProfileBadgeViewHolder(binding)

        data class ErrorWithTitle(
            val binding: ErrorWithTitleBinding,
            val clickListener: (() -> Unit)?
        ) : ProfileBadgeViewHolder(binding) {
            /**
             * The retry listener is attached once per holder, not per bind, because the callback
             * doesn't depend on the item shown.
             */
            init {
                binding.headerBinding.button.setOnClickListener {
                    clickListener?.invoke()
                }
            }
        }

        data class LoadingWithTitle(val binding: LoadingWithTitleBinding) :
            ProfileBadgeViewHolder(binding)
    }

}
