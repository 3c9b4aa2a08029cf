/*
 * Shows a profile's groups section as title, group, loading, error, empty-state and button rows,
 * each described by one UiModel subtype. A submitted list is diffed by the companion callback.
 * getItemViewType turns each model into a layout id, and onCreateViewHolder inflates the matching
 * binding into a BaseViewHolder subtype. onBindViewHolder casts the item back to its model and
 * fills the binding. Clicks reach the host through three nullable callbacks: group clicks look up
 * the item at click time, while the retry and find-groups callbacks are captured when a holder is
 * created.
 */
package profile.groups

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyWithTitleBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.ListItemBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileButtonBinding
import app.databinding.ProfileTitleBinding
import app.group.GroupModel
import app.imageloading.ImageLoader
import app.profile.color.ProfileColor
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R
import feed.model.EmptyWithTitleUiModel

class ProfileGroupsAdapter(
  private val imageLoader: ImageLoader
) : ListAdapter<ProfileGroupsAdapter.UiModel, ProfileGroupsAdapter.BaseViewHolder>(
  diffCallback
) {

  /**
   * Shared by every group holder. It takes the holder's adapter position and skips NO_POSITION,
   * which a click can report while the row is being removed. It then looks up the item, so the
   * callback gets the current model.
   */
  private val groupClickListener: (Int) -> Unit = {
    if (it != RecyclerView.NO_POSITION) onGroupClick?.invoke(getItem(it))
  }

  /**
   * Read at each click through groupClickListener, so it can be reassigned at any time.
   */
  var onGroupClick: ((UiModel) -> Unit)? = null
  /**
   * Read when an error holder is created, so it must be set before the list is first shown,
   * because a later assignment does not reach holders already built. The same holds for
   * onFindGroupsClick.
   */
  var onRetryClick: (() -> Unit)? = null
  var onFindGroupsClick: (() -> Unit)? = null

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<UiModel>() {
      @Suppress("NewApi")
      override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
        // Items match only when equal in every property, so a changed model counts as a removed
        // and an inserted item. areContentsTheSame is only asked about pairs that are already
        // equal.
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
        return when {
          oldItem is UiModel.Title && newItem is UiModel.Title -> true
          oldItem is UiModel.Group && newItem is UiModel.Group -> oldItem.group.id == newItem.group.id
          oldItem is UiModel.ErrorWithTitle && newItem is UiModel.ErrorWithTitle -> oldItem.isNetworkError == newItem.isNetworkError
          oldItem is UiModel.LoadingWithTitle && newItem is UiModel.LoadingWithTitle -> true
          oldItem is UiModel.EmptyWithTitle && newItem is UiModel.EmptyWithTitle -> true
          oldItem is UiModel.EmptyButton && newItem is UiModel.EmptyButton -> true
          // Two items of one class with no branch above throw here, so each new UiModel subtype
          // needs a branch. Items of different classes fall through to false.
          oldItem::class.java == newItem::class.java -> {
            throw IllegalStateException("{${oldItem::class.java.simpleName}} type is not handled. Please update diffUtilCallback.")
          }
          else -> false
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The layout id serves as the view type, and onCreateViewHolder maps it back. The when must
    // stay exhaustive over the sealed UiModel.
    return when (val item = getItem(position)) {
      is UiModel.Group -> R.layout.item_profile_group
      is UiModel.Title -> R.layout.item_profile_title
      is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
      is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
      is UiModel.EmptyWithTitle -> R.layout.item_empty_with_title
      is UiModel.EmptyButton -> R.layout.item_empty_button
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

    when (holder) {
      is BaseViewHolder.Group -> {
        // The cast holds because the holder was created from this item's view type.
        with(getItem(position) as UiModel.Group) {
          holder.binding.viewModel = holder.imageLoader
          holder.binding.item = this
        }
      }
      is BaseViewHolder.Title -> {
        with(getItem(position) as UiModel.Title) {
          holder.binding.titleId = text
        }
      }
      is BaseViewHolder.ErrorWithTitle -> {
        with(getItem(position) as UiModel.ErrorWithTitle) {
          with(holder.binding.headerBinding) {
            // Set on each bind, and it calls the retry callback captured when the holder was
            // created.
            button.setOnClickListener { holder.clickListener?.invoke() }
            // A network error shows the no-connection text and image. Any other error shows the
            // common error description.
            if (isNetworkError) {
              label.setText(R.string.embeddedError_noConnection)
              icon.setImageResource(R.drawable.img_cable_chief)
            } else {
              label.setText(R.string.errorDialog_commonErrorDescription)
              icon.setImageResource(R.drawable.img_something_went_wrong)
            }
          }
          holder.binding.errorBinding.titleId = text
        }
      }
      is BaseViewHolder.LoadingWithTitle -> {
        with(getItem(position) as UiModel.LoadingWithTitle) {
          holder.binding.titleSection.titleId = text
        }
      }
      is BaseViewHolder.EmptyWithTitle -> {
        with(getItem(position) as UiModel.EmptyWithTitle) {
          // The model's text becomes the description of the shared empty-state model.
          holder.binding.item = EmptyWithTitleUiModel(
            title = title,
            description = text,
            profileColor = profileColor
          )
        }
      }
      is BaseViewHolder.EmptyButton -> {
        (getItem(position) as UiModel.EmptyButton).also { holder.binding.setSettings(it) }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      R.layout.item_empty_button -> {
        // The current find-groups callback is captured here, and the holder wires it to its button
        // once in init.
        ProfileButtonBinding.inflate(parent.layoutInflater, parent, false)
          .let { BaseViewHolder.EmptyButton(binding = it, findGroupsClickListener = onFindGroupsClick) }
      }
      R.layout.item_profile_group -> {
        ListItemBinding.inflate(parent.layoutInflater, parent, false)
          .let {
            BaseViewHolder.Group(
              binding = it,
              imageLoader = imageLoader,
              clickListener = groupClickListener
            )
          }
      }
      R.layout.item_profile_title -> {
        ProfileTitleBinding.inflate(parent.layoutInflater, parent, false)
          .let { BaseViewHolder.Title(binding = it) }
      }
      R.layout.item_error_with_title -> {
        ErrorWithTitleBinding.inflate(parent.layoutInflater, parent, false)
          .let { BaseViewHolder.ErrorWithTitle(binding = it, clickListener = onRetryClick) }
      }
      R.layout.item_loading_with_title -> {
        LoadingWithTitleBinding.inflate(parent.layoutInflater, parent, false)
          .let { BaseViewHolder.LoadingWithTitle(binding = it) }
      }
      R.layout.item_empty_with_title -> {
        // Unlike the other rows, this passes the parent cast to RecyclerView and gives no attach
        // flag.
        EmptyWithTitleBinding.inflate(parent.layoutInflater, parent as RecyclerView)
          .let { BaseViewHolder.EmptyWithTitle(binding = it) }
      }

      else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
    }
  }

  /**
   * Each subtype keeps its typed binding so onBindViewHolder can reach its views. The base only
   * hands the binding root to RecyclerView.
   */
  abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    data class EmptyButton(
      val binding: ProfileButtonBinding,
      val findGroupsClickListener: (() -> Unit)?
    ) : BaseViewHolder(binding) {
      init {
        binding.button.setOnClickListener { findGroupsClickListener?.invoke() }
      }
    }

    data class EmptyWithTitle(
      val binding: EmptyWithTitleBinding
    ) : BaseViewHolder(binding)

    data class ErrorWithTitle(
      val binding: ErrorWithTitleBinding,
      val clickListener: (() -> Unit)?
    ) : BaseViewHolder(binding)

    data class Group(
      val binding: ListItemBinding,
      val imageLoader: ImageLoader,
      val clickListener: (Int) -> Unit
    ) : BaseViewHolder(binding) {
      init {
        // The position is read at click time, not at creation, so it follows moves of the row.
        binding.root.setOnClickListener { clickListener(bindingAdapterPosition) }
      }
    }

    data class LoadingWithTitle(
      val binding: LoadingWithTitleBinding
    ) : BaseViewHolder(binding)

    data class Title(
      val binding: ProfileTitleBinding
    ) : BaseViewHolder(binding)
  }

  sealed class UiModel {
    data class Group(val group: GroupModel) : UiModel()
    data class Title(@StringRes val text: Int) : UiModel()
    /**
     * Error and loading rows default their title to the profile groups name string.
     */
    data class ErrorWithTitle(
      @StringRes val text: Int = R.string.profileScreen_groups_name,
      val isNetworkError: Boolean
    ) : UiModel()

    data class LoadingWithTitle(
      @StringRes
      val text: Int = R.string.profileScreen_groups_name
    ) : UiModel()

    data class EmptyWithTitle(
      @StringRes val title: Int,
      @StringRes val text: Int,
      val profileColor: ProfileColor
    ) : UiModel()

    data class EmptyButton(
      @StringRes val buttonText: Int,
      @DrawableRes val buttonIcon: Int,
      val profileColor: ProfileColor
    ) : UiModel()
  }
}
