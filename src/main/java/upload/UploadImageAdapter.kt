/*
 * Shows picked upload images in a ListAdapter with two row kinds: a single image or a slideshow of
 * several URIs. getItemViewType returns the layout resource id for the item's UiModel type.
 * onCreateViewHolder inflates the matching binding into the matching UiViewHolder, and
 * onBindViewHolder fills it from the item at that position. Taps on either kind call the
 * constructor's listener with the current adapter position and the bound item.
 */
package upload

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SlideShowBinding
import app.databinding.SingleImageBinding3 as ItemUploadCarouselImageBinding
import app.imageloading.CachingPolicy
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import com.alnolin.common.legolife.R

internal class UploadImageAdapter(
    private val imageLoader   : ImageLoader,
    private val onItemClickedListener: ((Pair<Int, UiModel>) -> Unit)
) :
    ListAdapter<UploadImageAdapter.UiModel, UploadImageAdapter.UiViewHolder>(DIFF) {

    /**
     * Using layout ids as view types lets onCreateViewHolder compare them directly; any other
     * value makes it throw.
     */
    override fun getItemViewType(position: Int): Int {
        val item: UiModel = getItem(position)
        return when (item) {
            is UiModel.SingleImage -> R.layout.item_upload_carousel_image
            is UiModel.SlideShow -> R.layout.item_upload_slideshow
        }
    }

    override fun onBindViewHolder(holder: UiViewHolder, position: Int) {
        when (holder) {
            is UiViewHolder.SingleImage -> {
                // The cast holds because this holder was created for this position's view type.
                val imageItem = getItem(position) as UiModel.SingleImage
                val binding = holder.binding
                binding.image.apply {
                    // Size is the view's current width and height, which are 0 before the view has
                    // been laid out.
                    val dimension = Dimension(width, height)
                    val imageOptions =
                        ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                            imageCropOption = ImageCrop.CircleCrop,
                            dimension = dimension,
                            cachingPolicy = CachingPolicy.CacheResource)
                    // Loads the URI with a placeholder, a circle crop and resource caching.
                    imageLoader.loadWithDefaults(url =imageItem.uri,
                        view =this ,
                        options =imageOptions )
                }
                // A new listener is set on each bind, so the item passed is the one last bound,
                // while the position is read at tap time.
                binding.root.setOnClickListener {
                    holder.onItemClickedListener(Pair(holder.bindingAdapterPosition, imageItem))
                }
            }
            is UiViewHolder.SlideShowImage -> {
                val slideItem = getItem(position) as UiModel.SlideShow
                val binding = holder.binding
                binding.slideShow.setImages(imageLoader
                    , slideItem.uriList, true)
                binding.slideShow.setOnClickListener {
                    holder.onItemClickedListener(Pair(holder.bindingAdapterPosition, slideItem))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.item_upload_carousel_image) {
            val binding = DataBindingUtil.inflate<ItemUploadCarouselImageBinding>(layoutInflater,
                R.layout.item_upload_carousel_image,
                parent,
                false)
            UiViewHolder.SingleImage(imageLoader, binding, onItemClickedListener)
        } else if (viewType == R.layout.item_upload_slideshow) {
            val binding = DataBindingUtil.inflate<SlideShowBinding>(layoutInflater,
                R.layout.item_upload_slideshow,
                parent,
                false)
            UiViewHolder.SlideShowImage(imageLoader, binding, onItemClickedListener)
        } else {
            // Reached only for a view type that getItemViewType does not produce.
            throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }
    }

    /**
     * Each subclass keeps its own typed binding, while the base passes the root view to
     * RecyclerView.
     */
    sealed class UiViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        data class SingleImage(
            private val imageLoader   : ImageLoader, val binding:
            ItemUploadCarouselImageBinding,
            val onItemClickedListener: ((Pair<Int, UiModel>) -> Unit),
        ) : UiViewHolder(binding) {
            companion object {
                const val TYPE = 0
            }
        }

        data class SlideShowImage(
            private val imageLoader   : ImageLoader, val binding:
            SlideShowBinding,
            val onItemClickedListener: ((Pair<Int, UiModel>) -> Unit),
        ) : UiViewHolder(binding) {
            companion object {
                const val TYPE = 0
            }
        }
    }

    /**
     * Item kinds shown in the carousel; as data classes, their equality compares the URI or the
     * whole URI list.
     */
    sealed class UiModel {
        data class SingleImage(val uri: Uri) : UiModel()
        data class SlideShow(val uriList: List<Uri>) : UiModel()
    }

    companion object {
        val DIFF =
            object : DiffUtil.ItemCallback<UiModel>() {
                override fun areItemsTheSame(
                    oldItem: UiModel,
                    newItem: UiModel
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: UiModel,
                    newItem: UiModel
                ): Boolean {
                    // Two single images match when their URIs match. Two slideshows always count
                    // as equal in content, and mixed kinds never do.
                    return if (oldItem is UiModel.SingleImage && newItem is UiModel.SingleImage) {
                        oldItem.uri == newItem.uri
                    } else {
                        oldItem is UiModel.SlideShow && newItem is UiModel.SlideShow
                    }
                }
            }
    }
}
