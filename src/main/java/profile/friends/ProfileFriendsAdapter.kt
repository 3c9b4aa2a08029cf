/*
 * Shows a profile's friends section in a RecyclerView from a list of UiModel rows: friend
 * requests, friends, plain and counting titles, loading, error, empty and load-more rows.
 * getItemViewType maps each UiModel subtype to a layout id, onCreateViewHolder turns that id back
 * into the matching ViewHolder subtype, and onBindViewHolder casts the item at that position to
 * the model that holder expects. diffCallback decides which rows in a newly submitted list are the
 * same rows as before. Taps on friend and request rows go through clickHandler to
 * itemClickListener, while the retry and find-friends buttons call listeners that are handed to
 * each holder when it is created.
 */
package profile.friends

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionSheetBinding
import app.databinding.TitleBinding4 as CountingTitleBinding
import app.databinding.EmptyWithTitleBinding
import app.databinding.ErrorWithTitleBinding
import app.databinding.ItemLoadMoreBinding
import app.databinding.LoadingWithTitleBinding
import app.databinding.ProfileHeaderBinding
import app.databinding.ProfileTitleBinding
import app.imageloading.ImageLoader
import app.profile.color.ProfileColor
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R
import feed.model.EmptyWithTitleUiModel
import friends.Friend
import friends.FriendRequest

class ProfileFriendsAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<ProfileFriendsAdapter.UiModel, ProfileFriendsAdapter.ViewHolder>(diffCallback) {

    /**
     * Read on every tap through clickHandler, so it can be set or replaced at any time.
     */
    var itemClickListener: ((UiModel) -> Unit)? = null
    /**
     * Passed into ErrorWithTitle holders when they are created, so a holder made before this is
     * set keeps null and its retry button does nothing.
     */
    var errorRetryClickListener: (() -> Unit)? = null
    /**
     * Passed into EmptyWithTitle holders at creation, with the same timing rule as
     * errorRetryClickListener.
     */
    var findFriendsClickListener: (() -> Unit)? = null

    /**
     * Holders report only an adapter position; this looks up the current item at tap time, so a
     * row that moved after a list update still reports the right model.
     */
    private val clickHandler: (Int) -> Unit = { position ->
        itemClickListener?.invoke(getItem(position))
    }

    /**
     * Layout ids double as view types, and each subtype maps to a distinct id. onCreateViewHolder
     * must have a branch for every id returned here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is UiModel.FriendRequestItem -> R.layout.item_profile_friend_request
            is UiModel.FriendItem -> R.layout.item_profile_friend
            is UiModel.Title -> R.layout.item_profile_title
            is UiModel.LoadMore -> R.layout.item_load_more
            is UiModel.CountingTitle -> R.layout.item_profile_counting_title
            is UiModel.ErrorWithTitle -> R.layout.item_error_with_title
            is UiModel.LoadingWithTitle -> R.layout.item_loading_with_title
            is UiModel.EmptyWithTitle -> R.layout.item_empty_with_title
        }

    /**
     * A view type with no branch here reaches the else and throws, so a new UiModel subtype needs
     * a new layout id here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val clickHandler = clickHandler
        val imageLoader = imageLoader
        return when (viewType) {
            R.layout.item_profile_friend_request ->
                ViewHolder.FriendRequest(
                    ProfileHeaderBinding.inflate(parent.layoutInflater, parent, false),
                    imageLoader,
                    clickHandler
                )
            R.layout.item_profile_friend ->
                ViewHolder.Friend(
                    ActionSheetBinding.inflate(parent.layoutInflater, parent, false),
                    imageLoader,
                    clickHandler
                )
            R.layout.item_profile_title ->
                ViewHolder.Title(ProfileTitleBinding.inflate(parent.layoutInflater, parent, false))
            R.layout.item_load_more ->
                ViewHolder.LoadMore(ItemLoadMoreBinding.inflate(parent.layoutInflater, parent, false))
            R.layout.item_profile_counting_title ->
                ViewHolder.CountingTitle(DataBindingUtil.inflate(parent.layoutInflater, R.layout.item_profile_counting_title, parent, false))
            R.layout.item_error_with_title ->
                ViewHolder.ErrorWithTitle(
                    ErrorWithTitleBinding.inflate(parent.layoutInflater, parent, false),
                    errorRetryClickListener
                )
            R.layout.item_loading_with_title ->
                ViewHolder.LoadingWithTitle(LoadingWithTitleBinding.inflate(parent.layoutInflater, parent, false))
            R.layout.item_empty_with_title ->
                ViewHolder.EmptyWithTitle(
                    EmptyWithTitleBinding.inflate(parent.layoutInflater, parent as RecyclerView),
                    findFriendsClickListener
                )
            else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }
    }

    /**
     * Each cast holds because the holder was created for the view type of the same item. A
     * mismatch between getItemViewType and onCreateViewHolder would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.FriendRequest -> holder.bind(getItem(position) as UiModel.FriendRequestItem)
            is ViewHolder.Friend -> holder.bind(getItem(position) as UiModel.FriendItem)
            is ViewHolder.Title -> holder.bind(getItem(position) as UiModel.Title)
            is ViewHolder.CountingTitle -> holder.bind(getItem(position) as UiModel.CountingTitle)
            is ViewHolder.ErrorWithTitle -> holder.bind(getItem(position) as UiModel.ErrorWithTitle)
            is ViewHolder.LoadingWithTitle -> holder.bind(getItem(position) as UiModel.LoadingWithTitle)
            is ViewHolder.EmptyWithTitle -> holder.bind(getItem(position) as UiModel.EmptyWithTitle)
            is ViewHolder.LoadMore -> { /* no data */ }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UiModel>() {
            // UiModel subtypes are data classes or an object, so this compares every field. For
            // example, a FriendItem whose Friend changed is rebound in place.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                oldItem == newItem

            // Friend and request rows match by data.id. Title, CountingTitle, LoadingWithTitle and
            // EmptyWithTitle always match their own kind, so each is expected at most once per
            // list. LoadMore has no branch and falls to else.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                when {
                    oldItem is UiModel.FriendRequestItem && newItem is UiModel.FriendRequestItem ->
                        oldItem.data.id == newItem.data.id
                    oldItem is UiModel.FriendItem && newItem is UiModel.FriendItem ->
                        oldItem.data.id == newItem.data.id
                    oldItem is UiModel.Title && newItem is UiModel.Title -> true
                    oldItem is UiModel.CountingTitle && newItem is UiModel.CountingTitle -> true
                    // An error row matches only when isNetworkError is unchanged. Switching
                    // between a network error and another error is therefore treated as one row
                    // removed and another inserted.
                    oldItem is UiModel.ErrorWithTitle && newItem is UiModel.ErrorWithTitle ->
                        oldItem.isNetworkError == newItem.isNetworkError
                    oldItem is UiModel.LoadingWithTitle && newItem is UiModel.LoadingWithTitle ->
                        true
                    oldItem is UiModel.EmptyWithTitle && newItem is UiModel.EmptyWithTitle ->
                        true
                    else -> false
                }
        }
    }

    sealed class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        data class FriendRequest(
            val binding: ProfileHeaderBinding,
            private val imageLoader: ImageLoader,
            private val clickListener: (Int) -> Unit
        ) : ViewHolder(binding) {

            init {
                binding.root.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                    // the adapter has pending changes. Skipping that case keeps getItem from being
                    // called with -1.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener(position)
                    }
                }
            }

            /**
             * The image loader is set on every bind, together with the row's state, so the
             * layout's expressions can load images.
             */
            fun bind(item: UiModel.FriendRequestItem) {
                binding.imageLoader = imageLoader
                binding.headerState = item
            }
        }

        data class Friend(
            val binding: ActionSheetBinding,
            private val imageLoader: ImageLoader,
            private val clickListener: (Int) -> Unit
        ) : ViewHolder(binding) {

            init {
                binding.root.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener(position)
                    }
                }
            }

            fun bind(item: UiModel.FriendItem) {
                binding.actionSheetState = imageLoader
                binding.actionSheetModel = item
            }
        }

        data class EmptyWithTitle(
            val binding: EmptyWithTitleBinding,
            val findFriendsClickListener: (() -> Unit)?
        ) : ViewHolder(binding) {

            init {
                // The listener is attached once here, and a null findFriendsClickListener makes
                // the button do nothing.
                binding.button.setOnClickListener {
                    findFriendsClickListener?.invoke()
                }
            }

            fun bind(item: UiModel.EmptyWithTitle) {
                // Copies each field into the shared EmptyWithTitleUiModel that the layout's
                // binding variable expects.
                binding.item = EmptyWithTitleUiModel(
                    title = item.title,
                    text = item.text,
                    profileColor = item.profileColor,
                    buttonIcon = item.buttonIcon,
                    buttonText = item.buttonText,
                    illustrationId = item.illustrationId
                )
            }
        }

        data class Title(
            val binding: ProfileTitleBinding
        ) : ViewHolder(binding) {

            fun bind(item: UiModel.Title) {
                binding.titleId = item.text
            }
        }

        data class CountingTitle(
            val binding: CountingTitleBinding
        ) : ViewHolder(binding) {

            fun bind(item: UiModel.CountingTitle) {
                val context = binding.root.context
                val text = with(item) {
                    // A null count falls back to defaultText, a count above 1 picks pluralText,
                    // and 0 or 1 picks singularText. For count 3 the plural string is loaded and
                    // then formatted with 3.
                    val resId = count?.let { if (it > 1) pluralText else singularText } ?: defaultText
                    context.getString(resId)
                }.format(item.count)

                binding.titleView.text = text
            }
        }

        class LoadMore(
            binding: ItemLoadMoreBinding
        ) : ViewHolder(binding)

        data class ErrorWithTitle(
            val binding: ErrorWithTitleBinding,
            val clickListener: (() -> Unit)?
        ) : ViewHolder(binding) {

            fun bind(item: UiModel.ErrorWithTitle) {
                // The listener is replaced on every bind, so a recycled holder always calls its
                // own clickListener.
                binding.headerBinding.button.setOnClickListener {
                    clickListener?.invoke()
                }
                binding.errorBinding.titleId = item.text

                // Network errors get the no-connection label and picture, and every other error
                // gets the common error description and its picture. The title still comes from
                // item.text.
                if (item.isNetworkError) {
                    binding.headerBinding.label.setText(R.string.embeddedError_noConnection)
                    binding.headerBinding.icon.setImageResource(R.drawable.img_cable_chief)
                } else {
                    binding.headerBinding.label.setText(R.string.errorDialog_commonErrorDescription)
                    binding.headerBinding.icon.setImageResource(R.drawable.img_something_went_wrong)
                }
            }
        }

        data class LoadingWithTitle(
            val binding: LoadingWithTitleBinding
        ) : ViewHolder(binding) {
            fun bind(item: UiModel.LoadingWithTitle) {
                binding.titleSection.titleId = item.text
            }
        }
    }

    sealed class UiModel {
        data class Title(@StringRes val text: Int) : UiModel() {
            /**
             * The no-argument form sets text to 0.
             */
            constructor() : this(0)
        }

        data class CountingTitle(
            @StringRes val defaultText: Int,
            @StringRes val singularText: Int,
            @StringRes val pluralText: Int,
            val count: Int?
        ) : UiModel() {
            companion object {
                /** The view model's names: the plain title, then its singular and plural forms. */
                operator fun invoke(
                    @StringRes pluralsId: Int,
                    @StringRes singularId: Int,
                    @StringRes pluralId: Int,
                    count: Int?
                ) = CountingTitle(defaultText = pluralsId, singularText = singularId, pluralText = pluralId, count = count)
            }
        }

        data class FriendRequestItem(val data: FriendRequest) : UiModel()

        data class FriendItem(val data: Friend) : UiModel()

        /**
         * As an object, every LoadMore in a list is the same instance, and the equality check in
         * areContentsTheSame holds for it.
         */
        object LoadMore : UiModel()

        data class ErrorWithTitle(
            @StringRes val text: Int = R.string.profileScreen_friends_name,
            val isNetworkError: Boolean
        ) : UiModel()

        data class LoadingWithTitle(
            @StringRes val text: Int = R.string.profileScreen_friends_name
        ) : UiModel()

        data class EmptyWithTitle(
            @StringRes val title: Int = R.string.profileScreen_friends_noContent_title,
            @StringRes val text: Int = R.string.profileScreen_friends_noContent_description,
            @StringRes val buttonText: Int = R.string.profileScreen_friends_noContent_action,
            @DrawableRes val illustrationId: Int = R.drawable.img_empty_friends,
            @DrawableRes val buttonIcon: Int = R.drawable.ic_arrow_transparent_states,
            val profileColor: ProfileColor
        ) : UiModel()
    }
}
