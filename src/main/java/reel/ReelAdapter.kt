/*
 * Displays ReelUiModel.Reel entries, each in an item_reel row held by a ReelItemViewHolder.
 * onCreateViewHolder wires each clickable view once to a callback that gets a position, looks the
 * reel up through getReelAt and reports a ContentAction via onAction. onBindViewHolder fills the
 * binding and starts the holder's bind coroutine. Attaching a row launches its slide show, and
 * detaching or recycling cancels the holder's child coroutines and rewinds the slide-show
 * drawable. Each holder keeps the onAction value current when it was created, while the
 * adapter-bound callbacks read onAction when they fire.
 */
package reel

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.reactions.ContentAction
import app.databinding.ContentActionBinding5 as ItemReelBinding
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.sdk.config.ConfigSource
import app.extensions.layoutInflater
import app.ui.setTextWithHashtags
import app.ui.getColorCompat
import app.detail.adapter.bindLikeButton
import app.like.LikeAttributes
import com.alnolin.common.legolife.R
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ui.decor.UgcInfoShapes
import app.feed3.GestureTouchListener
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * imageLoader and appConfiguration are handed to every holder the adapter creates.
 */
class ReelAdapter(
    private val imageLoader: ImageLoader,
    val appConfiguration: ConfigSource
) : ListAdapter<ReelUiModel, ReelBaseViewHolder>(diffCallback) {
    /**
     * When null, callbacks such as ReelMenuCallback and ReelOpenCallback skip the action.
     */
    var onAction: ((ContentAction) -> Unit)? = null

    companion object {
        /**
         * Lets callback classes that hold only the adapter read an item, since getItem is
         * protected in ListAdapter; a position outside the current list throws
         * IndexOutOfBoundsException.
         */
        fun getReelAt(adapter: ReelAdapter, p: Int): ReelUiModel {
            return adapter.getItem(p)
        }

        val diffCallback = object : DiffUtil.ItemCallback<ReelUiModel>() {

            override fun areContentsTheSame(oldItem: ReelUiModel, newItem: ReelUiModel): Boolean {
                // equals decides whether a matched row needs rebinding.
                return oldItem == newItem
            }

            // Reels match by id; two items of one other class reach error(), which throws
            // IllegalStateException during diffing, and items of different classes never match.
            override fun areItemsTheSame(oldItem: ReelUiModel, newItem: ReelUiModel): Boolean {
                return when {
                    oldItem is ReelUiModel.Reel && newItem is ReelUiModel.Reel -> {
                        oldItem.id == newItem.id
                    }

                    oldItem::class.java == newItem::class.java -> {
                        error("{${oldItem::class.java.simpleName}} type is not handled. Please update diffUtilCallback.")
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * The layout id doubles as the view type that onCreateViewHolder checks; the when compiles
     * without else only because every ReelUiModel subtype is listed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReelUiModel.Reel -> R.layout.item_reel
        }
    }

    /**
     * With change animations off, rebinding a row replaces its content in place rather than
     * animating between old and new views.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: ReelBaseViewHolder, position: Int) {
        when (holder) {
            is ReelItemViewHolder -> {
                // The cast matches the only view type this adapter creates.
                val item = getReelAt(this, position) as ReelUiModel.Reel
                // Set on every bind because holders are reused between reels.
                holder.singleTapAllowed = true
                holder.binding.apply {
                    setAuthor(item)
                    imageLoader = holder.imageLoader
                    // A null isFavorite leaves the badge unselected and also sends
                    // ViewHolderAttach with the reel id and this holder through the holder's
                    // onAction.
                    badgeImage.isSelected = item.isFavorite == true
                    if (item.isFavorite == null) {
                        holder.onAction?.invoke(ContentAction.ViewHolderAttach(item.id, holder))
                    }
                    // LikeAttributes carries the reel id, the fixed kind "Album", the title and
                    // the current like count; both lambdas are bound to this holder.
                    bindLikeButton(
                        likeButtonView = likeButton,
                        item = item,
                        fetchLikeState = ReelItemSelectLambda(holder),
                        onLikeClicked = ReelLikeLambda(holder),
                        LikeAttributes(item.id, "Album", item.title, null, item.likeUiData.likes),
                        holder
                    )
                    // Long presses are turned off on the holder's detector before its touch
                    // listener goes onto cardContainer.
                    holder.gestureDetector.setIsLongpressEnabled(false)
                    val touchListener = GestureTouchListener(3, holder)
                    cardContainer.setOnTouchListener(touchListener)
                    // The slide-show transition is rewound first, then only images[0] is loaded,
                    // with bg_general_placeholder shown until it arrives.
                    if (item.images.isNotEmpty()) {
                        holder.slideShowDrawable?.resetTransition()
                        holder.imageLoader.loadWithDefaults(
                            slideShowImage,
                            item.images[0],
                            ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                        )
                    }
                    // A new drawable is built on every bind: content_elevation as elevation, a
                    // white fill and the shape from createUgcInfoShapeAlt, then set as
                    // contentContainer's background.
                    val shapeDrawable = MaterialShapeDrawable()
                    shapeDrawable.setElevation(
                        contentContainer.resources.getDimensionPixelSize(R.dimen.content_elevation)
                            .toFloat()
                    )
                    shapeDrawable.setFillColor(
                        ColorStateList.valueOf(
                            contentContainer.context.getColorCompat(
                                R.color.white
                            )
                        )
                    )
                    shapeDrawable.setShapeAppearanceModel(UgcInfoShapes.createUgcInfoShapeAlt(contentContainer.resources))
                    contentContainer.background = shapeDrawable
                    // The description text, the holder's configuration and two holder-bound
                    // lambdas all go to setTextWithHashtags.
                    description.setTextWithHashtags(
                        item.description,
                        holder.appConfiguration,
                        ReelTextLambda(holder),
                        ReelClickLambda(holder)
                    )
                    // Runs in the holder's scope, so a later detach or recycle cancels it together
                    // with the slide show.
                    holder.launch {
                        holder.bindCoroutine(item)
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached once per new holder, not on each bind; every callback gets a position
     * and resolves the reel through getReelAt when it fires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReelBaseViewHolder {
        return when (viewType) {
            R.layout.item_reel -> {
                val binding =
                    DataBindingUtil.inflate<ItemReelBinding>(parent.layoutInflater, R.layout.item_reel, parent, false)
                val reelViewHolder = ReelItemViewHolder(
                    binding,
                    imageLoader,
                    onAction,
                    appConfiguration
                )
                val reelOpenCallback = ReelOpenCallback(this)
                binding.headerView.root.setOnClickListener(
                    ReelItemClickListener(
                        reelViewHolder,
                        reelOpenCallback,
                        1
                    )
                )
                val reelMenuCallback = ReelMenuCallback(this)
                binding.shareCountText.setOnClickListener(
                    ReelCommentClickListener(
                        reelViewHolder,
                        reelMenuCallback,
                        0
                    )
                )
                // Taps in actionView pass through ContentActionAdapter to ReelActionLambda bound
                // to this adapter.
                val reelActionListener = ContentActionAdapter(reelViewHolder, ReelActionLambda(this))
                binding.actionView.setContentActionClickListener(reelActionListener)
                val reelAlbumLambda = ReelAlbumLambda(this)
                binding.badgeImage.setOnClickListener(
                    ReelItemClickListener(
                        reelViewHolder,
                        reelAlbumLambda,
                        2
                    )
                )
                val reelShareLambda = ReelShareLambda(this)
                binding.coverImage.setOnClickListener(
                    ReelCommentClickListener(
                        reelViewHolder,
                        reelShareLambda,
                        1
                    )
                )
                val reelAlbumOpenLambda = ReelAlbumOpenLambda(this)
                binding.contentContainer.setOnClickListener(
                    ReelItemClickListener(
                        reelViewHolder,
                        reelAlbumOpenLambda,
                        0
                    )
                )
                reelViewHolder
            }

            else -> {
                // Any view type other than item_reel throws IllegalArgumentException.
                throw IllegalArgumentException("${ReelAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ReelBaseViewHolder) {
        when (holder) {
            is ReelItemViewHolder -> {
                // A holder attached without a position, such as one whose reel is being removed,
                // starts no slide show.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val item = getReelAt(this, holder.bindingAdapterPosition) as ReelUiModel.Reel
                    // playSlideShow keeps running in the holder's scope until detach or recycle
                    // cancels it.
                    holder.launch {
                        holder.playSlideShow(item)
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ReelBaseViewHolder) {
        when (holder) {
            is ReelItemViewHolder -> {
                // Cancels the holder's running coroutines, such as the slide show, and rewinds it,
                // also for a removed reel's holder without a position; the holder's scope stays
                // usable for its next bind and attach.
                holder.job.cancelChildren()
                holder.slideShowDrawable?.resetTransition()
            }
        }
    }

    override fun onViewRecycled(holder: ReelBaseViewHolder) {
        when (holder) {
            is ReelItemViewHolder -> {
                // Same cleanup as onViewDetachedFromWindow.
                holder.job.cancelChildren()
                holder.slideShowDrawable?.resetTransition()
            }
        }
    }
}
