/*
 * Renders the own profile's favourites from a list of sealed UiModel rows submitted through
 * ListAdapter. getItemViewType maps each row kind to its layout id, onCreateViewHolder turns that
 * id back into a holder, and onBindViewHolder casts the row to the model that matches the holder.
 * The ten favourite kinds share one generic holder that inflates whatever data-binding layout the
 * view type names. The two listener properties are captured when holders are created, so holders
 * made earlier keep the old value. DIFF_CALLBACK matches favourites by kind and id, matches every
 * other row by kind alone, and compares contents with data-class equality.
 */
package app.profile.favorites

import android.widget.ImageView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import app.databinding.CardIndicatorBinding
import app.databinding.EditorialCardBinding15
import app.databinding.EditorialCardBinding16
import app.databinding.EditorialCardBinding7
import app.databinding.EditorialTypeBinding
import app.databinding.EmptyWithTitleBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.IconPairBinding2
import app.databinding.ImageOnlyBinding4
import app.databinding.ItemLoadMoreBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileTitleBinding
import app.extensions.layoutInflater
import app.feed.item.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.R
import feed.model.EmptyWithTitleUiModel
import java.util.UUID

/**
 * The own profile's favourites: a title row, one card per favourite item, and the loading, error,
 * empty and load-more rows.
 */
class ProfileFavoritesAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<ProfileFavoritesAdapter.UiModel, ProfileFavoritesAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Read in onCreateViewHolder; holders created before a listener is set keep null.
     */
    var favoriteClickListener: ((UUID, String) -> Unit)? = null
    /**
     * Like favoriteClickListener, this is captured when an error holder is created; the error
     * row's button invokes the captured value.
     */
    var retryListener: (() -> Unit)? = null

    /** Layout ids double as view types. */
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed UiModel, so adding a subclass fails to compile
        // until it gets a layout here.
        return when (getItem(position)) {
            is UiModel.Title -> R.layout.item_profile_title
            is UiModel.FavoriteAlbum -> R.layout.item_favorite_album
            is UiModel.FavoriteArticle -> R.layout.item_favorite_article
            is UiModel.FavoriteChallenge -> R.layout.item_favorite_challenge
            is UiModel.FavoriteCompetition -> R.layout.item_favorite_competition
            is UiModel.FavoriteNpcAlbum -> R.layout.item_favorite_npc_album
            is UiModel.FavoriteNpcVideo -> R.layout.item_favorite_npc_video
            is UiModel.FavoritePoll -> R.layout.item_favorite_poll
            is UiModel.FavoriteProduct -> R.layout.item_favorite_product
            is UiModel.FavoriteQuiz -> R.layout.item_favorite_quiz
            is UiModel.FavoriteVideo -> R.layout.item_favorite_video
            is UiModel.LoadMore -> R.layout.item_load_more
            is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
            is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
            is UiModel.EmptyWithTitle -> R.layout.item_empty_with_title
        }
    }

    /**
     * The view type is a layout id from getItemViewType; the five non-favourite layouts get
     * dedicated holders and every other id is treated as a favourite card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.layoutInflater
        // In the else branch, DataBindingUtil inflates the layout named by viewType, so any new
        // favourite layout must be a data-binding layout.
        return when (viewType) {
            R.layout.item_profile_title -> TitleViewHolder(ProfileTitleBinding.inflate(inflater, parent))
            R.layout.item_load_more -> LoadMoreViewHolder(ItemLoadMoreBinding.inflate(inflater, parent, false))
            R.layout.item_error_with_title ->
                ErrorWithTitleViewHolder(ErrorWithTitleBinding.inflate(inflater, parent, false), retryListener)
            R.layout.item_loading_with_title ->
                LoadingWithTitleViewHolder(LoadingWithTitleBinding.inflate(inflater, parent, false))
            R.layout.item_empty_with_title ->
                EmptyWithTitleViewHolder(EmptyWithTitleBinding.inflate(inflater, parent as RecyclerView))
            else -> FavoriteViewHolder(
                DataBindingUtil.inflate(inflater, viewType, parent, false),
                imageLoader,
                favoriteClickListener
            )
        }
    }

    /**
     * Each branch casts getItem(position) to the model that its holder was created for; this holds
     * only while getItemViewType and onCreateViewHolder agree, and a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.binding.setTitleId((getItem(position) as UiModel.Title).textRes)
            is FavoriteViewHolder -> holder.bind((getItem(position) as UiModel.Favorite).data)
            is ErrorWithTitleViewHolder -> {
                val item = getItem(position) as UiModel.ErrorWithTitle
                val headerBinding = holder.binding.headerBinding
                // The click invokes the listener the holder captured at creation, not the
                // adapter's current retryListener.
                headerBinding.button.setOnClickListener { holder.clickListener?.invoke() }
                holder.binding.errorBinding.setTitleId(item.textRes)
                // A network error shows the no-connection text and cable illustration; any other
                // error shows the generic description and image.
                if (item.isNetworkError) {
                    headerBinding.label.setText(R.string.embeddedError_noConnection)
                    headerBinding.icon.setImageResource(R.drawable.img_cable_chief)
                } else {
                    headerBinding.label.setText(R.string.errorDialog_commonErrorDescription)
                    headerBinding.icon.setImageResource(R.drawable.img_something_went_wrong)
                }
            }
            is LoadingWithTitleViewHolder ->
                holder.binding.titleSection.setTitleId((getItem(position) as UiModel.LoadingWithTitle).textRes)
            is EmptyWithTitleViewHolder -> {
                // Maps the row onto the shared EmptyWithTitleUiModel, where titleRes becomes the
                // title and textRes becomes the description.
                val item = getItem(position) as UiModel.EmptyWithTitle
                holder.binding.setItem(
                    EmptyWithTitleUiModel(
                        title = item.titleRes,
                        description = item.textRes,
                        profileColor = item.profileColor,
                        illustration = item.illustrationId
                    )
                )
            }
            is LoadMoreViewHolder -> {}
        }
    }

    /**
     * The abstract base lets onCreateViewHolder return one type while onBindViewHolder tells
     * holders apart by their subclass; the item view is always the binding's root.
     */
    abstract class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: ProfileTitleBinding) : ViewHolder(binding)
    class LoadMoreViewHolder(val binding: ItemLoadMoreBinding) : ViewHolder(binding)
    /**
     * The retry callback is fixed at construction, so a later change to retryListener reaches only
     * newly created error holders.
     */
    class ErrorWithTitleViewHolder(val binding: ErrorWithTitleBinding, val clickListener: (() -> Unit)?) : ViewHolder(binding)
    class LoadingWithTitleViewHolder(val binding: LoadingWithTitleBinding) : ViewHolder(binding)
    class EmptyWithTitleViewHolder(val binding: EmptyWithTitleBinding) : ViewHolder(binding)

    /**
     * One holder serves every favourite kind: a click reports the item's id and type name, and the
     * thumbnail goes into the card's image view.
     */
    class FavoriteViewHolder(
        val binding: ViewDataBinding,
        val imageLoader: ImageLoader,
        val clickListener: ((UUID, String) -> Unit)?
    ) : ViewHolder(binding) {
        /**
         * Rebinding replaces the click listener, so a recycled holder reports the id and type name
         * of the item it now shows.
         */
        fun bind(item: FeedItem) {
            binding.root.setOnClickListener { clickListener?.invoke(item.id, item.typeName) }
            // If the card's binding has no known image view, the click listener is still set but
            // no thumbnail is loaded.
            val imageView = thumbnailView() ?: return
            imageLoader.loadWithDefaults(
                view = imageView,
                url = item.imageUrl,
                options = ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                )
            )
        }

        /**
         * Picks the image view by the generated binding class of the inflated layout; a layout
         * whose binding class is not listed yields null.
         */
        private fun thumbnailView(): ImageView? = when (binding) {
            is IconPairBinding2 -> binding.startImage
            is ImageOnlyBinding4 -> binding.imageView
            is CardImageBinding -> binding.imageView
            is CardIndicatorBinding -> binding.imageView
            is EditorialTypeBinding -> binding.imageView
            is EditorialCardBinding7 -> binding.imageView
            is EditorialCardBinding15 -> binding.imageView
            is EditorialCardBinding16 -> binding.image
            else -> null
        }
    }

    /**
     * Every row the list can show; favourites, title, loading, error, empty and load-more each
     * have their own subclass.
     */
    sealed class UiModel {
        data class Title(
            val textRes: Int = R.string.profileScreen_favorites_name
        ) : UiModel()

        /** A favourite item; each kind has its own card layout. */
        sealed class Favorite(open val data: FeedItem) : UiModel()
        /**
         * Each subclass narrows data to one FeedItem kind, so the row's class alone decides its
         * layout.
         */
        data class FavoriteAlbum(override val data: FeedItem.Album) : Favorite(data)
        data class FavoriteArticle(override val data: FeedItem.Article) : Favorite(data)
        data class FavoriteChallenge(override val data: FeedItem.Challenge) : Favorite(data)
        data class FavoriteCompetition(override val data: FeedItem.Competition) : Favorite(data)
        data class FavoriteNpcAlbum(override val data: FeedItem.NpcAlbum) : Favorite(data)
        data class FavoriteNpcVideo(override val data: FeedItem.NpcVideo) : Favorite(data)
        data class FavoritePoll(override val data: FeedItem.Poll) : Favorite(data)
        data class FavoriteProduct(override val data: FeedItem.Product) : Favorite(data)
        data class FavoriteQuiz(override val data: FeedItem.Quiz) : Favorite(data)
        data class FavoriteVideo(override val data: FeedItem.Video) : Favorite(data)

        /**
         * LoadMore is a single object, so two LoadMore rows are always both the same item and
         * equal in content.
         */
        object LoadMore : UiModel()

        /**
         * Because isNetworkError is part of equality, switching between network and other errors
         * keeps the row but rebinds it with the other text and image.
         */
        data class ErrorWithTitle(
            val isNetworkError: Boolean,
            val textRes: Int = R.string.profileScreen_favorites_name
        ) : UiModel()

        data class LoadingWithTitle(
            val textRes: Int = R.string.profileScreen_favorites_name
        ) : UiModel()

        /**
         * profileColor has no default and is passed through to the empty-state model; the three
         * resource ids default to the favourites empty-state texts and illustration.
         */
        data class EmptyWithTitle(
            val profileColor: ProfileColor,
            val textRes: Int = R.string.profileScreen_favorites_noContent_description,
            val illustrationId: Int = R.drawable.img_empty_favorites,
            val titleRes: Int = R.string.profileScreen_favorites_noContent_title,
        ) : UiModel()
    }

    companion object {
        /**
         * Used by ListAdapter to decide which rows move, change or stay when a new list is
         * submitted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return when {
                    // For example, a FavoriteAlbum and a FavoriteVideo with the same id are not
                    // the same row, because their classes differ.
                    oldItem is UiModel.Favorite && newItem is UiModel.Favorite ->
                        oldItem.javaClass == newItem.javaClass && oldItem.data.id == newItem.data.id
                    // At most one row of each other kind is shown, so two rows of the same kind
                    // are the same row.
                    else -> oldItem.javaClass == newItem.javaClass
                }
            }

            // Data-class equality compares every constructor property, including the wrapped
            // FeedItem through its own equals, so any change to one of them rebinds the row.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = oldItem == newItem
        }
    }
}

/** Every favourite kind carries a thumbnail address. */
private val FeedItem.imageUrl
    get() = when (this) {
        is FeedItem.Album -> imageUrl
        is FeedItem.Video -> imageUrl
        is FeedItem.Quiz -> imageUrl
        is FeedItem.Poll -> imageUrl
        is FeedItem.Article -> imageUrl
        is FeedItem.Product -> imageUrl
        is FeedItem.Challenge -> imageUrl
        is FeedItem.Competition -> imageUrl
        is FeedItem.NpcAlbum -> imageUrl
        is FeedItem.NpcVideo -> imageUrl
    }
