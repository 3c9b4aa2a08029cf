/*
 * Shows a profile's albums section in a RecyclerView as sealed UiModel rows: a title, own albums,
 * another user's albums, a load-more row, and error, loading and empty states with a title.
 * getItemViewType maps each row class to its layout resource id, onCreateViewHolder turns that id
 * back into a typed holder, and onBindViewHolder casts the item at the position to the matching
 * subclass and fills the holder's binding. The click callbacks are read when a holder is created
 * and stored in it, so they must be assigned before holders are built; holders made earlier keep
 * the old value. DIFF_CALLBACK decides row identity per subclass and content change by data-class
 * equality.
 */
package app.profile.albums

import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyWithTitleBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.ItemLoadMoreBinding
import app.databinding.EditorialIndicatorBinding as ItemMyAlbumBinding
import app.databinding.DualImageBinding2 as ItemOthersAlbumBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileTitleBinding
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.imageloading.Transformation
import app.profile.color.ProfileColor
import app.ui.binding.setVisibleOrGone
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import feed.model.EmptyWithTitleUiModel
import java.util.UUID

/**
 * The single imageLoader given here is passed into every album holder and used for both own and
 * others' thumbnails.
 */
class ProfileAlbumsAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<ProfileAlbumsAdapter.UiModel, ProfileAlbumsAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Handed to each error row when it is created and called with no arguments when its header
     * button is tapped; while null, the button does nothing.
     */
    var onRetryClick: (() -> Unit)? = null
    /**
     * Like onRetryClick, these are read only in onCreateViewHolder, so reassigning them later does
     * not reach holders already built.
     */
    var onMyAlbumClick: ((UiModel.MyAlbum) -> Unit)? = null
    var onOthersAlbumClick: ((UiModel.OthersAlbum) -> Unit)? = null

    /**
     * Layout resource ids double as view types, so onCreateViewHolder must switch on the same ids;
     * the when is exhaustive over the sealed UiModel, so a new subclass will not compile here
     * until it gets a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.Title -> R.layout.item_profile_title
            is UiModel.MyAlbum -> R.layout.item_my_album
            is UiModel.OthersAlbum -> R.layout.item_others_album
            is UiModel.LoadMore -> R.layout.item_load_more
            is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
            is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
            is UiModel.EmptyWithTitle -> R.layout.item_empty_with_title
        }
    }

    /**
     * Each branch casts getItem(position) to the subclass matching the holder type; this holds
     * because the holder was created from the view type of an item of that same class, and a
     * mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(holder) {
            is TitleViewHolder -> holder.binding.setTitleId(
                (getItem(position) as UiModel.Title).textRes
            )
            is MyAlbumViewHolder -> holder.binding.run {
                val item = getItem(position) as UiModel.MyAlbum
                // The listener is replaced on every bind so it captures the item now at this
                // position; a recycled holder reports its current album, not the one it first
                // showed.
                root.setOnClickListener {
                    holder.clickListener?.invoke(item)
                }
                // The icon depends on shouldPlayAsGif but visibility only on isMultipleUpload: a
                // GIF that is not a multiple upload keeps the badge gone, while a multiple upload
                // that plays as GIF shows the GIF icon.
                badgeImage.let {
                    it.setImageResource(
                        if (item.shouldPlayAsGif) R.drawable.ic_gif_icon
                        else R.drawable.ic_multiple_images_icon
                    )
                    setVisibleOrGone(it, item.isMultipleUpload)
                }
                // When albumStatus.shouldShowContent() is false the thumbnail is loaded with a
                // Blur transformation, otherwise with none; a new ModerationBannerUpdater is built
                // on each bind from the current item and this binding.
                holder.imageLoader.loadWithListener(
                    view = albumListItemImage,
                    key = Uri.parse(item.thumbnailUrl),
                    options = ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop,
                        transformation = if (!item.albumStatus.shouldShowContent()) Transformation.Blur() else null
                    ),
                    callback = ModerationBannerUpdater(item, this),
                )
            }
            is OthersAlbumViewHolder -> holder.binding.run {
                val item = getItem(position) as UiModel.OthersAlbum
                root.setOnClickListener {
                    holder.clickListener?.invoke(item)
                }
                // Same badge rule as for own albums: shouldPlayAsGif picks the icon and
                // isMultipleUpload alone decides whether it shows.
                multipleImageIndicator.let {
                    setVisibleOrGone(it, item.isMultipleUpload)
                    it.setImageResource(
                        if (item.shouldPlayAsGif) R.drawable.ic_gif_icon else R.drawable.ic_multiple_images_icon
                    )
                }
                // No blur and no load callback here; the model carries no status to base them on.
                holder.imageLoader.loadWithListener(
                    view = albumListItemImage,
                    key = Uri.parse(item.thumbnailUrl),
                    options = ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                    )
                )
            }
            is ErrorWithTitleViewHolder -> holder.binding.run {
                val item = getItem(position) as UiModel.ErrorWithTitle
                // The retry button sits in the nested header binding and calls the callback
                // captured when this holder was created.
                val headerBinding = holder.binding.headerBinding
                headerBinding.button.setOnClickListener {
                    holder.clickListener?.invoke()
                }
                errorBinding.setTitleId(item.textRes)
                headerBinding.run {
                    // isNetworkError picks between the no-connection text and picture and the
                    // common error text and picture; the title from textRes is set either way.
                    if (item.isNetworkError) {
                        label.setText(R.string.embeddedError_noConnection)
                        icon.setImageResource(R.drawable.img_cable_chief)
                    } else {
                        label.setText(R.string.errorDialog_commonErrorDescription)
                        icon.setImageResource(R.drawable.img_something_went_wrong)
                    }
                }
            }
            is LoadingWithTitleViewHolder -> holder.binding.run {
                val item = getItem(position) as UiModel.LoadingWithTitle
                titleSection.setTitleId(item.textRes)
            }
            is EmptyWithTitleViewHolder -> holder.binding.run {
                val item = getItem(position) as UiModel.EmptyWithTitle
                // Maps the row to the shared EmptyWithTitleUiModel: titleRes becomes the title and
                // textRes the description, so the title is the no-content string unless the row
                // overrides it.
                setItem(
                    EmptyWithTitleUiModel(
                        title = item.titleRes,
                        description = item.textRes,
                        profileColor = item.profileColor,
                        illustration = item.illustrationId
                    ),
                )
            }
            // The load-more row has nothing to bind
            is LoadMoreViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            R.layout.item_profile_title -> {
                ProfileTitleBinding.inflate(parent.layoutInflater, parent).run {
                    TitleViewHolder(this)
                }
            }
            R.layout.item_my_album -> {
                DataBindingUtil.inflate<ItemMyAlbumBinding>(parent.layoutInflater, R.layout.item_my_album, parent, false).run {
                    MyAlbumViewHolder(this, imageLoader, onMyAlbumClick)
                }
            }
            R.layout.item_others_album -> {
                DataBindingUtil.inflate<ItemOthersAlbumBinding>(parent.layoutInflater, R.layout.item_others_album, parent, false).run {
                    OthersAlbumViewHolder(this, imageLoader, onOthersAlbumClick)
                }
            }
            R.layout.item_load_more -> {
                ItemLoadMoreBinding.inflate(parent.layoutInflater, parent, false).run {
                    LoadMoreViewHolder(this)
                }
            }
            R.layout.item_error_with_title -> {
                ErrorWithTitleBinding.inflate(parent.layoutInflater, parent, false).run {
                    ErrorWithTitleViewHolder(this, onRetryClick)
                }
            }
            R.layout.item_loading_with_title -> {
                LoadingWithTitleBinding.inflate(parent.layoutInflater, parent, false).run {
                    LoadingWithTitleViewHolder(this)
                }
            }
            R.layout.item_empty_with_title -> {
                // parent is cast to RecyclerView here, so this row can only be created inside a
                // RecyclerView; any other ViewGroup throws ClassCastException.
                EmptyWithTitleBinding.inflate(parent.layoutInflater, parent as RecyclerView).run {
                    EmptyWithTitleViewHolder(this)
                }
            }
            else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }
    }

    /**
     * Each holder keeps its typed binding so onBindViewHolder reaches its views directly; the
     * album and error holders also keep the loader and callbacks passed from the adapter at
     * creation.
     */
    data class TitleViewHolder(val binding: ProfileTitleBinding): ViewHolder(binding)
    data class MyAlbumViewHolder(
        val binding: ItemMyAlbumBinding, val imageLoader: ImageLoader,
        val clickListener: ((UiModel.MyAlbum) -> Unit)?
    ): ViewHolder(binding)
    data class OthersAlbumViewHolder(
        val binding: ItemOthersAlbumBinding, val imageLoader: ImageLoader,
        val clickListener: ((UiModel.OthersAlbum) -> Unit)?
    ): ViewHolder(binding)
    data class LoadMoreViewHolder(val binding: ItemLoadMoreBinding): ViewHolder(binding)
    data class ErrorWithTitleViewHolder(val binding: ErrorWithTitleBinding, val clickListener: (() -> Unit)?): ViewHolder(binding)
    data class LoadingWithTitleViewHolder(val binding: LoadingWithTitleBinding): ViewHolder(binding)
    data class EmptyWithTitleViewHolder(val binding: EmptyWithTitleBinding): ViewHolder(binding)

    sealed class UiModel {
        /**
         * textRes defaults to the albums name string and is also this row's identity in
         * DIFF_CALLBACK.
         */
        data class Title(
            val textRes: Int = R.string.profileScreen_albums_name
        ): UiModel()

        /**
         * albumId and localIndex together identify an own album in DIFF_CALLBACK, and both may be
         * null, so two rows with null albumId and equal localIndex count as the same item.
         * albumAppStatus is not read when binding, but a change in it still makes
         * areContentsTheSame false and rebinds the row.
         */
        data class MyAlbum(
            val albumId: UUID?,
            val thumbnailUrl: String,
            val albumStatus: AlbumStatus,
            val albumAppStatus: Int,
            val localIndex: Int?,
            val isMultipleUpload: Boolean,
            val shouldPlayAsGif: Boolean
        ): UiModel()

        /**
         * Identified by albumId alone, so two rows whose albumId are both null are treated as the
         * same item.
         */
        data class OthersAlbum(
            val albumId: UUID?,
            val thumbnailUrl: String,
            val isMultipleUpload: Boolean,
            val shouldPlayAsGif: Boolean
        ): UiModel()

        /**
         * A singleton, so the equality check in areContentsTheSame always holds for two LoadMore
         * rows.
         */
        object LoadMore: UiModel()

        /**
         * Rows differing in isNetworkError are different items to DIFF_CALLBACK, so switching
         * error kind is applied as a removal and an insertion rather than a rebind.
         */
        data class ErrorWithTitle(
            val isNetworkError: Boolean,
            val textRes: Int = R.string.profileScreen_albums_name
        ): UiModel()

        data class LoadingWithTitle(
            val textRes: Int = R.string.profileScreen_albums_name
        ): UiModel()

        /**
         * Any two empty rows count as the same item; a different text, illustration, colour or
         * title is a content change that rebinds the row in place.
         */
        data class EmptyWithTitle(
            val textRes: Int,
            val illustrationId: Int,
            val profileColor: ProfileColor,
            val titleRes: Int = R.string.profileScreen_albums_noContent_title,
        ): UiModel()
    }

    /**
     * Takes a ViewDataBinding and hands its root to RecyclerView.ViewHolder, so every binding used
     * by the holders must be a data-binding class.
     */
    abstract class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Held in the companion so it exists before any instance and can be passed to the
         * ListAdapter constructor.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(
                oldItem: UiModel,
                newItem: UiModel
            ): Boolean {
                // Rows of different UiModel classes never match: an old LoadingWithTitle and a new
                // MyAlbum fall to else and are reported as a removal and an insertion.
                return when {
                    oldItem is UiModel.Title && newItem is UiModel.Title -> {
                        oldItem.textRes == newItem.textRes
                    }
                    oldItem is UiModel.MyAlbum && newItem is UiModel.MyAlbum -> {
                        oldItem.albumId == newItem.albumId &&
                                oldItem.localIndex == newItem.localIndex
                    }
                    oldItem is UiModel.OthersAlbum && newItem is UiModel.OthersAlbum -> {
                        oldItem.albumId == newItem.albumId
                    }
                    oldItem is UiModel.LoadMore && newItem is UiModel.LoadMore -> {
                        true
                    }
                    oldItem is UiModel.ErrorWithTitle && newItem is UiModel.ErrorWithTitle -> {
                        oldItem.isNetworkError == newItem.isNetworkError
                    }
                    // Any two loading rows, and any two empty rows below, match, so a change of
                    // their text is handled as a content change of the same row.
                    oldItem is UiModel.LoadingWithTitle && newItem is UiModel.LoadingWithTitle -> {
                        true
                    }
                    oldItem is UiModel.EmptyWithTitle && newItem is UiModel.EmptyWithTitle -> {
                        true
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: UiModel,
                newItem: UiModel
            ): Boolean {
                // Compares all properties; for MyAlbum this includes albumStatus, so a status
                // change rebinds the thumbnail and can switch the blur on or off.
                return oldItem == newItem
            }
        }
    }
}
