/*
 * Feeds a profile's sets screen to a RecyclerView by turning a list of UiModel rows into view
 * holders: a title, a brick counter, set cards, loading, error and empty states, and a load-more
 * row. getItemViewType maps each model subtype to a layout resource ID, onCreateViewHolder maps
 * that ID back to a holder with the matching binding, and onBindViewHolder casts the item at the
 * position to the model that goes with that holder. Click callbacks are read from the adapter's
 * properties only when a holder is created, so they should be set before the first rows are
 * created. DIFF_CALLBACK tells ListAdapter which rows are the same item and when their contents
 * changed.
 */
package app.profile.sets

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.alnolin.common.legolife.R
import app.databinding.EditorialHeaderBinding3
import app.databinding.EmptyWithTitleBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.ItemLoadMoreBinding
import app.databinding.ItemTextBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileTitleBinding
import feed.model.EmptyWithTitleUiModel
import app.ui.getColorCompat
import app.ui.getItemResources
import app.ui.getLayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.profile.color.ProfileColor
import infobanner2.createCardShape
import com.google.android.material.shape.MaterialShapeDrawable

@Suppress("LiftReturnOrAssignment")
internal class ProfileSetsAdapter(val imageLoader: ImageLoader) :
  ListAdapter<ProfileSetsAdapter.UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  /**
   * Each callback is copied into a holder's constructor, so a holder created while a property was
   * null keeps null even if the property is set later.
   */
  var onSetClickListener: ((UiModel.Set) -> Unit)? = null
  var onBrickCounterClickListener: ((View) -> Unit)? = null
  var onRetryClickListener: (() -> Unit)? = null
  var onScanClickListener: (() -> Unit)? = null

  private fun itemAt(position: Int): UiModel = getItem(position)

  /**
   * The layout resource ID doubles as the view type, so every ID returned here needs a matching
   * branch in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int = when (itemAt(position)) {
    is UiModel.Title -> R.layout.item_profile_title
    is UiModel.BrickCounter -> R.layout.item_profile_sets_brick_counter
    is UiModel.Set -> R.layout.item_profile_sets_set
    is UiModel.LoadMore -> R.layout.item_load_more
    is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
    is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
    is UiModel.EmptyWithTitle -> R.layout.item_empty_with_title
  }

  /**
   * Each cast below holds because a holder is only created for the view type of a matching model,
   * so a holder of one kind is only bound at a position holding the same UiModel subtype.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ViewHolder.Title -> {
        val item = itemAt(position) as UiModel.Title
        holder.binding.setTitleId(item.text)
      }
      is ViewHolder.BrickCounter -> {
        val item = itemAt(position) as UiModel.BrickCounter
        holder.binding.run {
          // The listener is set again on every bind and forwards the clicked view to the callback
          // the holder got at creation.
          container.setOnClickListener { holder.clickListener?.invoke(it) }
          setItem(item)
        }
      }
      is ViewHolder.Set -> {
        val item = itemAt(position) as UiModel.Set
        holder.run {
          binding.run {
            // The lambda captures the item from this bind, so a recycled holder reports the set it
            // currently shows, not an earlier one.
            e.setOnClickListener { holder.clickListener?.invoke(item) }
            setType(item)
            setSummary(holder.imageLoader)
            titleView.text = item.setNumber
            subtitleView.text = item.title
            // Color.parseColor throws IllegalArgumentException if the group's primary color string
            // is not a parseable color.
            val colorInt = Color.parseColor(item.groupColor.primary)
            typeIndicator.setIconBackgroundColor(colorInt)
            if (item.hasBuildIdea) {
              // Measured heights are zero until layout has run, so the offset is computed once the
              // root has been laid out.
              e.doOnLayout {
                // For example, a root of 200px, a subtitle of 40px, an indicator of 48px and a
                // small_padding of 8px give 200 - 40 - 48 - 8 = 104, so the indicator's bottom
                // sits 8px above a strip as tall as the subtitle.
                val marginTop = e.measuredHeight - subtitleView.measuredHeight -
                        typeIndicator.measuredHeight -
                        holder.getItemResources().getDimensionPixelSize(R.dimen.small_padding)

                typeIndicator.y = marginTop.toFloat()
              }
            }
          }
        }
      }
      is ViewHolder.ErrorWithTitle -> {
        val item = itemAt(position) as UiModel.ErrorWithTitle
        holder.apply {
          binding.run {
            // The retry callback is captured when the holder is created; only the click listener
            // that forwards to it is set again on each bind.
            headerBinding.button.setOnClickListener { holder.clickListener?.invoke() }
            errorBinding.setTitleId(item.text)
            headerBinding.run {
              // isNetworkError picks both the message and the illustration, so the two always
              // match.
              label.setText(
                if (item.isNetworkError) {
                  R.string.embeddedError_noConnection
                } else {
                  R.string.errorDialog_commonErrorDescription
                },
              )
              icon.setImageResource(
                if (item.isNetworkError) {
                  R.drawable.img_cable_chief
                } else {
                  R.drawable.img_something_went_wrong
                },
              )
            }
          }
        }
      }
      is ViewHolder.LoadingWithTitle -> {
        val item = itemAt(position) as UiModel.LoadingWithTitle
        holder.binding.run {
          titleSection.setTitleId(item.text)
        }
      }
      is ViewHolder.EmptyWithTitle -> {
        val item = itemAt(position) as UiModel.EmptyWithTitle
        // A new EmptyWithTitleUiModel is built on each bind, with text passed as description and
        // illustrationId as illustration.
        holder.binding.item = EmptyWithTitleUiModel(
          title = item.title,
          description = item.text,
          profileColor = item.profileColor,
          illustration = item.illustrationId,
          buttonIcon = item.buttonIcon,
          buttonText = item.buttonText,
        )
      }
      is ViewHolder.LoadMore -> Unit // Nothing to bind
    }
  }

  /**
   * The else branch is only reached if getItemViewType returns a layout that has no branch here.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    R.layout.item_profile_title -> ViewHolder.Title(ProfileTitleBinding.inflate(parent.getLayoutInflater(), parent))
    R.layout.item_profile_sets_brick_counter -> ViewHolder.BrickCounter(ItemTextBinding.inflate(parent.getLayoutInflater(), parent), onBrickCounterClickListener)
    R.layout.item_profile_sets_set -> ViewHolder.Set(DataBindingUtil.inflate(parent.getLayoutInflater(), R.layout.item_profile_sets_set, parent, false), imageLoader, onSetClickListener)
    R.layout.item_load_more -> ViewHolder.LoadMore(ItemLoadMoreBinding.inflate(parent.getLayoutInflater(), parent))
    R.layout.item_error_with_title -> ViewHolder.ErrorWithTitle(ErrorWithTitleBinding.inflate(parent.getLayoutInflater(), parent), onRetryClickListener)
    R.layout.item_loading_with_title -> ViewHolder.LoadingWithTitle(LoadingWithTitleBinding.inflate(parent.getLayoutInflater(), parent))
    // The cast holds because RecyclerView passes itself as the parent when it asks for a holder.
    R.layout.item_empty_with_title -> ViewHolder.EmptyWithTitle(EmptyWithTitleBinding.inflate(parent.getLayoutInflater(), parent as RecyclerView), onScanClickListener)
    else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
  }

  /**
   * Each subtype keeps its own typed binding, and the base class only passes the binding's root to
   * RecyclerView.ViewHolder.
   */
  sealed class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    data class Title(val binding: ProfileTitleBinding) : ViewHolder(binding)

    data class LoadMore(val binding: ItemLoadMoreBinding) : ViewHolder(binding)

    data class EmptyWithTitle(
      val binding: EmptyWithTitleBinding,
      val scanClickListener: (() -> Unit)?,
    ) : ViewHolder(binding) {
      init {
        // Attached once at creation and never rebound, because the empty row's button always
        // triggers the same scan action.
        binding.button.setOnClickListener { scanClickListener?.invoke() }
      }
    }

    data class ErrorWithTitle(
      val binding: ErrorWithTitleBinding,
      val clickListener: (() -> Unit)?,
    ) : ViewHolder(binding)

    data class LoadingWithTitle(val binding: LoadingWithTitleBinding) : ViewHolder(binding)

    data class BrickCounter(val binding: ItemTextBinding, val clickListener: ((View) -> Unit)?) : ViewHolder(binding) {
      init {
        // The card background is built once per holder: white fill, content elevation, and a card
        // shape using the brick counter shape margin, so binding only has to change the text.
        binding.title.run {
          background = MaterialShapeDrawable().apply {
            elevation = resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
            fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.white))
            setShapeAppearanceModel(
              createCardShape(
                resources,
                resources.getDimensionPixelSize(R.dimen.profile_brick_counter_shape_margin).toFloat(),
              ),
            )
          }
        }
      }
    }

    /**
     * The holder keeps the adapter's image loader so onBindViewHolder can pass it to the binding.
     */
    data class Set(
      val binding: EditorialHeaderBinding3,
      val imageLoader: ImageLoader,
      val clickListener: ((UiModel.Set) -> Unit)?,
    ) : ViewHolder(binding)
  }

  internal sealed class UiModel {
    data class Title(@StringRes val text: Int) : UiModel()

    data class BrickCounter(val brickCount: Int) : UiModel()

    data class Set(
      val image: Uri,
      val title: String,
      val setNumber: String,
      val hasBuildIdea: Boolean,
      val groupColor: GroupColor,
    ) : UiModel()

    object LoadMore : UiModel()

    /**
     * The private constructor fixes the title to the sets name; callers only say whether the error
     * came from the network.
     */
    data class ErrorWithTitle private constructor(
      @StringRes val text: Int,
      val isNetworkError: Boolean,
    ) : UiModel() {
      constructor(isNetworkError: Boolean) : this(R.string.profileScreen_sets_name, isNetworkError)
    }

    data class LoadingWithTitle(
      @StringRes val text: Int = R.string.profileScreen_sets_name,
    ) : UiModel()

    data class EmptyWithTitle private constructor(
      @StringRes val title: Int,
      @StringRes val text: Int,
      @StringRes val buttonText: Int,
      @DrawableRes val illustrationId: Int,
      @DrawableRes val buttonIcon: Int,
      val profileColor: ProfileColor,
    ) : UiModel() {
      /**
       * Only the profile color changes between empty states; the texts, illustration and button
       * icon are always the same.
       */
      constructor(profileColor: ProfileColor) : this(
        title = R.string.profileScreen_sets_noContent_title,
        text = R.string.profileScreen_sets_noContent_description,
        buttonText = R.string.startScreenActivity_productRegistration,
        illustrationId = R.drawable.img_empty_sets,
        buttonIcon = R.drawable.ic_qr_states,
        profileColor = profileColor,
      )
    }
  }

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
      // Data class equality compares every field; LoadMore is an object, so two LoadMore rows are
      // always equal.
      override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = oldItem == newItem

      // Title, BrickCounter, LoadingWithTitle, EmptyWithTitle and LoadMore rows count as the same
      // item when only their contents change, so the row updates in place; titles must also share
      // the string resource. Sets match by setNumber, so two sets with one number are treated as
      // one item. An error switching between network and other errors is a new item, so the row is
      // removed and inserted again.
      override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = when {
        oldItem is UiModel.Title && newItem is UiModel.Title -> oldItem.text == newItem.text
        oldItem is UiModel.BrickCounter && newItem is UiModel.BrickCounter -> true
        oldItem is UiModel.Set && newItem is UiModel.Set -> newItem.setNumber == oldItem.setNumber
        oldItem is UiModel.ErrorWithTitle && newItem is UiModel.ErrorWithTitle -> oldItem.isNetworkError == newItem.isNetworkError
        oldItem is UiModel.LoadingWithTitle && newItem is UiModel.LoadingWithTitle -> true
        oldItem is UiModel.EmptyWithTitle && newItem is UiModel.EmptyWithTitle -> true
        oldItem is UiModel.LoadMore && newItem is UiModel.LoadMore -> true
        else -> false
      }
    }
  }
}

/**
 * A short alias for the binding's root view, used as the click target of set cards and for their
 * layout measurements.
 */
private val ViewDataBinding.e: View get() = root
