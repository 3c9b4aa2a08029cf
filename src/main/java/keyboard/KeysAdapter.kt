/*
 * Feeds a RecyclerView with keyboard keys built from categories. setCategories flattens each
 * category's keys into one list of UI models, ends each block with an EmptyKey, and records where
 * each category starts. getItemViewType turns each model into a layout id, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder fills key images, comment labels
 * and error cells. Both click callbacks are read with !! when holders are created, so they must be
 * set before the first key or comment row appears. DiffUtil keeps list updates incremental.
 */
package keyboard

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView
import com.alnolin.sdk.comments.model.CategoryType
import app.comments3.StringPair
import app.databinding.ButtonCardBinding
import app.databinding.CardTextBinding3
import app.databinding.EmptyBinding
import app.databinding.IconImageBinding
import app.databinding.SimpleCardBinding
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import java.util.UUID
import app.keyboard.KeyCategory
import app.categories.KeyItem
import order.holders.ActionViewHolder
import order.holders.CategoryViewHolder
import order.holders.FooterViewHolder
import order.holders.HeaderViewHolder
import order.holders.ImageLoadStatusListener
import order.holders.ImageLoadStatusListener2
import order.holders.ImageViewHolder
import order.holders.PlaceholderViewHolder

/*
 * Adapter for the keyboard keys: the keys of each category, each block
 * followed by an empty key.
 */
class KeysAdapter(
    private val imageLoader: ImageLoader,
) : ListAdapter<KeysAdapter.UiModel, RecyclerView.ViewHolder>(diffCallback) {
    // Category id to the position of its first key.
    var categoryPositions = HashMap<UUID, Int>()

    /**
     * Handed to each key holder when it is created; must be non-null by then, or
     * onCreateViewHolder throws.
     */
    var onItemClick: ((CategoryType, UUID, String, String) -> Unit)? = null
    /**
     * Same rule as onItemClick, for premoderated comment rows.
     */
    var onCommentClick: ((StringPair) -> Unit)? = null

/* -- presentation model */

    sealed class UiModel {
        data class Key(val key: KeyItem) : KeysAdapter.UiModel()
        data class PremoderatedComment(val comment: StringPair) : KeysAdapter.UiModel()
        /**
         * Bound to a generic error cell; the flag is not read when binding.
         */
        data class Error(val isNetworkError: Boolean = false) : KeysAdapter.UiModel()
        /**
         * Spacer that closes each category's block of keys.
         */
        object EmptyKey : KeysAdapter.UiModel()
    }

/* -- lifecycle */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder

        // viewType is the layout id returned by getItemViewType, so each branch inflates the same
        // layout it matches.
        when (viewType) {
            R.layout.item_keyboard_key -> {
                val binding = DataBindingUtil.inflate<SimpleCardBinding>(
                    inflater, R.layout.item_keyboard_key, parent, false)
                holder = CategoryViewHolder(binding, onItemClick!!)
            }
            R.layout.item_keyboard_premoderated -> {
                val binding = DataBindingUtil.inflate<CardTextBinding3>(
                    inflater, R.layout.item_keyboard_premoderated, parent, false)
                holder = ImageViewHolder(binding, onCommentClick!!)
            }
            R.layout.item_keyboard_loading -> {
                val binding = DataBindingUtil.inflate<EmptyBinding>(
                    inflater, R.layout.item_keyboard_loading, parent, false)
                holder = HeaderViewHolder(binding)
            }
            R.layout.item_keyboard_mention_key -> {
                val binding = DataBindingUtil.inflate<IconImageBinding>(
                    inflater, R.layout.item_keyboard_mention_key, parent, false)
                holder = FooterViewHolder(binding)
            }
            R.layout.item_keyboard_error -> {
                val binding = DataBindingUtil.inflate<ButtonCardBinding>(
                    inflater, R.layout.item_keyboard_error, parent, false)
                holder = ActionViewHolder(binding)
            }

            else -> holder = PlaceholderViewHolder(
                inflater.inflate(R.layout.item_keyboard_empty_key, parent, false))
        }

        return holder
    }

    /**
     * Dispatch is on the holder class, and each branch casts the item, so the holder and the model
     * must come from the same position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is CategoryViewHolder -> {
                val (key) = getItem(position) as KeysAdapter.UiModel.Key
                holder.picker = key
                holder.imageLoader = imageLoader
                // Reset because holders are recycled; a true left over from a previous key would
                // let taps through before this image loads.
                holder.imageLoaded = false

                val binding = holder.binding
                val type = key.type
                val view = binding.image
                // Emoji keys get one square size and every other type gets the sticker size; width
                // and height both take the same value.
                val maxSize = if (type === CategoryType.EMOJI)
                    view.context.resources.getDimensionPixelSize(R.dimen.keyboard_key_emoji_view_size)
                else
                    view.context.resources.getDimensionPixelSize(R.dimen.keyboard_key_sticker_view_size)

                val params = view.layoutParams
                params.height = maxSize
                params.width = maxSize
                // Reassigning layoutParams makes the view lay out again at the new size.
                binding.image.layoutParams = params

                val placeholder = if (type === CategoryType.EMOJI)
                    R.drawable.ic_emoji_placeholder else R.drawable.ic_sticker_placeholder

                val imageOptions = ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(placeholder),
                    imageCropOption = ImageCrop.CircleCrop
                )

                val imageUrl = key.imageUrl
                // GIF URLs load as a thumbnail and all others load in full; each path reports back
                // to the holder through its own status listener.
                if (KeyboardAwareInputView.GifUrlChecker.isGifUrl(imageUrl)) {
                    imageLoader.loadThumbnail(view, Uri.parse(imageUrl), imageOptions, ImageLoadStatusListener(holder))
                } else {
                    imageLoader.loadWithListener(binding.image, Uri.parse(imageUrl), imageOptions, ImageLoadStatusListener2(holder))
                }

                // Taps are ignored until the key image has loaded.
                binding.container.setOnClickListener {
                    if (holder.imageLoaded) {
                        holder.onCategorySelected(key.type, key.id, key.title, key.imageUrl)
                    }
                }
            }
            holder is ImageViewHolder -> {
                // Only the first element of the pair is shown as the label, but the click passes
                // the whole pair on.
                val model = getItem(position) as KeysAdapter.UiModel.PremoderatedComment
                val binding = holder.binding
                binding.label.setText(model.comment.first)

                val listener = View.OnClickListener { holder.onImageClick(model.comment) }
                binding.card.setOnClickListener(listener)
            }
            holder is ActionViewHolder -> {
                // The cast only checks that the row is an Error; none of its fields are read.
                getItem(position) as KeysAdapter.UiModel.Error
                val binding = holder.binding
                binding.labelText.setText(R.string.errorDialog_commonErrorDescription)
                binding.iconView.setImageResource(R.drawable.img_something_went_wrong)
            }
        }
    }

    /**
     * The when is exhaustive over the sealed UiModel, so a new subtype will not compile until it
     * is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is KeysAdapter.UiModel.Key -> R.layout.item_keyboard_key
        is KeysAdapter.UiModel.EmptyKey -> R.layout.item_keyboard_empty_key
        is KeysAdapter.UiModel.PremoderatedComment -> R.layout.item_keyboard_premoderated
        is KeysAdapter.UiModel.Error -> R.layout.item_keyboard_error
    }

/* -- api */

    fun setCategories(categories: List<KeyCategory>?) {
        // A fresh map replaces the old one, so ids from an earlier list do not linger.
        categoryPositions = HashMap()
        // A null category list submits null, which clears the adapter.
        submitList(categories
            ?.fold(mutableListOf<KeysAdapter.UiModel>() to 0) { acc, category ->
                var (allItems, position) = acc
                val items = category.keys
                // Positions count rows including each EmptyKey. With categories of 3 and 2 keys,
                // the first maps to 0 and position becomes 1 + 3 = 4, so the second maps to 4
                // (rows 0-2 keys, row 3 spacer).
                categoryPositions[category.id] = position++
                position += items.size

                val modelItems = items.mapTo(mutableListOf<KeysAdapter.UiModel>(), KeysAdapter.UiModel::Key)
                // Keys first and then one EmptyKey, so even a category with no keys gets a spacer,
                // and its recorded position points at that spacer.
                allItems.addAll(listOf(modelItems, listOf(KeysAdapter.UiModel.EmptyKey)).flatten())
                allItems to position
            }?.first)
    }

/* -- static */

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<KeysAdapter.UiModel>() {
            override fun areContentsTheSame(oldItem: KeysAdapter.UiModel, newItem: KeysAdapter.UiModel): Boolean {
                // Data-class equality compares every field; EmptyKey is a single object and always
                // equals itself.
                return oldItem == newItem
            }

            // Keys match by id, so an edited key shows as a change rather than a removal plus an
            // insert. Any EmptyKey matches any EmptyKey, and any Error matches any Error.
            // PremoderatedComment never matches, so it is replaced on every update.
            override fun areItemsTheSame(oldItem: KeysAdapter.UiModel, newItem: KeysAdapter.UiModel): Boolean {
                return oldItem is KeysAdapter.UiModel.EmptyKey && newItem is KeysAdapter.UiModel.EmptyKey ||
                    oldItem is KeysAdapter.UiModel.Error && newItem is KeysAdapter.UiModel.Error ||
                    oldItem is KeysAdapter.UiModel.Key && newItem is KeysAdapter.UiModel.Key && oldItem.key.id == newItem.key.id
            }
        }
    }
}
