/*
 * Renders a mixed feed of FeedUiModel items in a RecyclerView through a ListAdapter.
 * getItemViewType maps each model subclass to a layout resource, and that layout id also serves as
 * the view type. onCreateViewHolder inflates that layout into the matching binding and holder.
 * onBindViewHolder then dispatches on the holder's class, casts the item at that position, and
 * either fills the views inline or hands off to the holder's bind. DIFF_CALLBACK decides row
 * identity when a new list is submitted. Scroll positions of the nested horizontal lists are
 * reported on detach through saveStateListener and restored on attach from the savedStates map.
 */
package feed2

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.cancelChildren
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnolin.common.legolife.R
import app.feed.model.FeedItem as FeedUiModel
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import app.binding2.EditorialItemBinding
import app.databinding.ItemLoadMoreBinding
import app.databinding.AlternateCardBinding
import app.databinding.CardBaseBinding
import app.databinding.CarouselBinding2
import app.databinding.ContentActionBinding2
import app.databinding.EditorialCardBinding10
import app.databinding.TextValueBinding
import app.databinding.ExpandCollapseBinding
import app.databinding.ExpandableListBinding
import app.databinding.FeedItemBinding10
import app.databinding.FeedItemBinding2
import app.databinding.FeedItemBinding3
import app.databinding.FeedItemBinding4
import app.databinding.FeedItemBinding8
import app.databinding.FeedPostBinding2
import app.databinding.IconBinding
import app.databinding.ProfileBadgeDetailBinding
import app.databinding.ImageOnlyBinding2
import app.databinding.LikeCardBinding
import app.databinding.LikeItemBinding
import app.databinding.OverlayBinding
import app.databinding.ProgressButtonBinding
import app.databinding.RecyclerBinding5
import app.databinding.CarouselBinding
import app.databinding.ThumbnailBinding
import app.databinding.TitleBinding2
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import feed2.FeedRowClickListener as CtaClickListener
import header.HeaderItem as EditorialHeader
import feed.hanger.FeedHangerAdapter
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.toLikeAttributes
import app.sdk.config.ConfigSource
import app.ui.setFullSpan
import app.ui.getColorCompat
import app.ui.isLandscape
import app.ui.formatCountdown
import app.ui.itemResources as resources
import app.ui.setTextWithHashtags as setExpandableText
import app.ui.banner.ContentViewHolder
import app.ui.banner.InfoBannerViewHolder
import ui.decor.UgcInfoShapes.createUgcInfoShape as cardShapeAppearance
import app.ui.text.setCount
import app.ui.text.setTextColorHex
import app.feed3.ItemClickHandler
import app.feed3.AlbumActionListener as AlbumDeleteActionListener
import app.feed3.AlbumClickAction as AlbumDescriptionClickCallback
import app.feed3.AlbumTextListener as AlbumDescriptionExpandCallback
import app.feed3.AlbumGestureListener
import app.feed3.ContentActionListener as AlbumReportActionListener
import app.feed3.ContentViewHolder as AlbumSubmissionViewHolder
import app.feed3.AlbumClickHandler as AlbumViewClickListener
import app.feed3.AppConfigViewHolder
import app.feed3.FeedItemClickListener as ArticleActionListener
import app.feed3.SubmissionClickListener as ArticleClickListener
import app.feed3.NpcPostArticleTapCallback as ArticleDescriptionClickCallback
import app.feed3.NpcPostDescriptionCallback as ArticleDescriptionExpandCallback
import app.feed3.ArticleGestureListener
import app.feed3.ArticleViewHolder
import app.feed3.BaseViewHolder
import app.feed3.ChallengeViewHolder
import app.feed3.CharacterListHolder
import app.feed3.EditorialCardViewHolder as CompetitionViewHolder
import app.feed3.CountdownCardViewHolder
import app.feed3.DeletedViewHolder
import app.feed3.EditorialViewHolder2
import app.feed3.EmptyStateViewHolder
import app.feed3.ExpandCollapseViewHolder
import app.feed3.GestureTouchListener
import app.feed3.GroupDetailErrorViewHolder
import app.feed3.ClickableViewHolder as GroupSetViewHolder
import app.feed3.HangerViewHolder
import app.feed3.CarouselViewHolder as HubSectionListViewHolder
import feed2.FeedRowClickListener
import app.feed3.LoadMoreViewHolder
import app.feed3.NpcPostViewHolder as NpcAlbumViewHolder
import app.feed3.NpcPostViewHolder2
import app.feed3.ProductClickListener as ProductActionListener
import app.feed3.ItemActionClickListener
import app.feed3.ProductSelectedAction as ProductDescriptionClickCallback
import app.feed3.DescriptionTextHandler as ProductDescriptionExpandCallback
import app.feed3.ProductGestureListener
import app.feed3.ProductViewHolder
import app.feed3.EditorialHolder as QuizViewHolder
import app.feed3.ReportedContentViewHolder
import app.feed3.SingleImageCtaViewHolder
import app.feed3.CtaViewHolder as SingleImageWithTitleCtaViewHolder
import app.feed3.MediaViewHolder as SubSectionHeaderViewHolder
import app.feed3.UiEvent
import app.feed3.EditorialViewHolder as VideoViewHolder
import app.feed3.bindLikeButton
import com.alnolin.common.legolife.feature.feed.view.image

/**
 * The constructor inputs are shared by every holder this adapter creates: imageLoader and
 * styleConfig are passed to the holders that need them. savedStates is a fixed map, keyed by
 * adapter position, that is only read, in onViewAttachedToWindow. States reported later through
 * saveStateListener are never written back into it, so they only take effect if the owner passes
 * them into a new adapter.
 */
class FeedAdapter(
    private val imageLoader: ImageLoader,
    private val savedStates: Map<Int, Parcelable>?,
    private val styleConfig: ConfigSource
) : ListAdapter<FeedUiModel, BaseViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * ListAdapter runs this callback when a new list is submitted. areItemsTheSame decides
         * whether an old and a new entry are the same row, which is then kept, moved or updated in
         * place. areContentsTheSame decides whether a matched row must be rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedUiModel>() {
            // Relies entirely on the model's equals. When it returns false for a pair that
            // areItemsTheSame matched, the row is rebound through onBindViewHolder with the new
            // model.
            override fun areContentsTheSame(oldItem: FeedUiModel, newItem: FeedUiModel): Boolean {
                return oldItem == newItem
            }

            // Identity rules differ per type. Most content types match on id, several types with
            // no id match on class alone, HangerContent matches on list size and GroupDetailError
            // on its network flag. Two models of different classes always fall to the final else
            // and are never the same row.
            override fun areItemsTheSame(oldItem: FeedUiModel, newItem: FeedUiModel): Boolean {
                return when {
                    // Any two InfoBannerList models, or any two InfoBanner models, count as the
                    // same row whatever they contain. A change to them therefore arrives as an
                    // update of that row, not as a removal plus an insertion.
                    oldItem is FeedUiModel.InfoBannerList && newItem is FeedUiModel.InfoBannerList ||
                        oldItem is FeedUiModel.InfoBanner && newItem is FeedUiModel.InfoBanner -> {
                            true
                        }

                    // For example, an old and a new AlbumContent that both carry id 42 are one
                    // row, and areContentsTheSame then decides whether it is rebound. Ids 42 and
                    // 43 give a removal and an insertion instead.
                    oldItem is FeedUiModel.AlbumContent && newItem is FeedUiModel.AlbumContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.ArticleContent && newItem is FeedUiModel.ArticleContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.ProductContent && newItem is FeedUiModel.ProductContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.VideoContent && newItem is FeedUiModel.VideoContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.PollContent && newItem is FeedUiModel.PollContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.ChallengeContent && newItem is FeedUiModel.ChallengeContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.QuizContent && newItem is FeedUiModel.QuizContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.CompetitionContent && newItem is FeedUiModel.CompetitionContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.NpcAlbumContent && newItem is FeedUiModel.NpcAlbumContent -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.NpcVideoContent && newItem is FeedUiModel.NpcVideoContent -> oldItem.id == newItem.id
                    // Hanger rows match whenever their item counts agree. Two hangers with three
                    // items each are the same row even if every item differs. Going from three
                    // items to four removes the old row and inserts a new one.
                    oldItem is FeedUiModel.HangerContent && newItem is FeedUiModel.HangerContent -> {
                        oldItem.hangerItems.size == newItem.hangerItems.size
                    }

                    // Placeholders have nothing to compare, so any two are the same row.
                    oldItem is FeedUiModel.Placeholder && newItem is FeedUiModel.Placeholder -> true
                    oldItem is FeedUiModel.ReportedContent && newItem is FeedUiModel.ReportedContent -> {
                        oldItem.id == newItem.id
                    }

                    // Loading, expand/collapse and character-list rows carry no id here; any pair
                    // of the same one of these classes is one row.
                    oldItem is FeedUiModel.LoadingState && newItem is FeedUiModel.LoadingState ||
                        oldItem is FeedUiModel.ExpandCollapse && newItem is FeedUiModel.ExpandCollapse ||
                        oldItem is FeedUiModel.GroupCharacterList && newItem is FeedUiModel.GroupCharacterList -> true
                    // A change between network and non-network error counts as a different row.
                    // Old true and new false produce a removal plus an insertion, not an in-place
                    // update; equal flags keep the row and leave the rest to areContentsTheSame.
                    oldItem is FeedUiModel.GroupDetailError && newItem is FeedUiModel.GroupDetailError -> {
                        oldItem.isNetworkError == newItem.isNetworkError
                    }

                    oldItem is FeedUiModel.EmptyState && newItem is FeedUiModel.EmptyState -> true
                    oldItem is FeedUiModel.GroupSet && newItem is FeedUiModel.GroupSet -> oldItem.id == newItem.id
                    oldItem is FeedUiModel.AlbumSubmission && newItem is FeedUiModel.AlbumSubmission -> {
                        oldItem.id == newItem.id
                    }

                    // These call-to-action, hub-list and subsection-header types match on class
                    // alone, so any content change shows up as a rebind of the same row.
                    oldItem is FeedUiModel.SingleImageCta && newItem is FeedUiModel.SingleImageCta ||
                        oldItem is FeedUiModel.SingleImageWithTitleCta &&
                        newItem is FeedUiModel.SingleImageWithTitleCta ||
                        oldItem is FeedUiModel.CountdownCta && newItem is FeedUiModel.CountdownCta ||
                        oldItem is FeedUiModel.HubSectionList && newItem is FeedUiModel.HubSectionList ||
                        oldItem is FeedUiModel.SubSectionHeaderImage &&
                        newItem is FeedUiModel.SubSectionHeaderImage -> true
                    // A same-class pair that no branch above covers throws IllegalStateException
                    // while the list is being diffed. Every new FeedUiModel subclass therefore
                    // needs a rule placed before this check. Pairs of different classes never
                    // reach this branch because of the class comparison.
                    oldItem.javaClass == newItem.javaClass -> throw IllegalStateException(
                        "{${oldItem.javaClass.simpleName}} type is not handled. Please update diffUtilCallback."
                    )
                    else -> false
                }
            }
        }
    }

    /**
     * Called with the holder's bindingAdapterPosition and its nested list's saved state each time
     * a hanger or banner-carousel holder detaches. The adapter keeps no copy, so restoring depends
     * on the owner supplying these states through savedStates on a later adapter.
     */
    var saveStateListener: ((Pair<Int, Parcelable?>) -> Unit)? = null

    /**
     * The value is read when a holder is created and handed to it at that moment. It must
     * therefore be assigned before the first holders are made; assigning a new listener later does
     * not reach holders that already exist.
     */
    var uiEventListener: ((UiEvent) -> Unit)? = null

    // region Specify view type methods
    override fun getItemViewType(position: Int): Int {
        // The returned layout id is the view type that onCreateViewHolder switches on, so the two
        // whens must stay in step. Placeholder and LoadingState both map to item_load_more and so
        // share one holder type. Because this when is used as an Int expression without an else,
        // it must cover every model subclass, and a new subclass will not compile until it is
        // mapped here.
        return when (getItem(position)) {
            is FeedUiModel.InfoBannerList -> R.layout.info_banner_list_holder
            is FeedUiModel.InfoBanner -> R.layout.info_banner_view_holder
            is FeedUiModel.AlbumContent -> R.layout.item_feed_album
            is FeedUiModel.NpcAlbumContent -> R.layout.item_feed_npc_album
            is FeedUiModel.NpcVideoContent -> R.layout.item_feed_npc_video
            is FeedUiModel.ArticleContent -> R.layout.item_feed_article
            is FeedUiModel.ProductContent -> R.layout.item_feed_product
            is FeedUiModel.VideoContent -> R.layout.item_feed_video
            is FeedUiModel.PollContent -> R.layout.item_feed_poll
            is FeedUiModel.ChallengeContent -> R.layout.item_feed_challenge
            is FeedUiModel.QuizContent -> R.layout.item_feed_quiz
            is FeedUiModel.CompetitionContent -> R.layout.item_feed_competition
            is FeedUiModel.HangerContent -> R.layout.item_feed_hanger
            is FeedUiModel.Placeholder -> R.layout.item_load_more
            is FeedUiModel.ReportedContent -> R.layout.item_feed_reported
            is FeedUiModel.LoadingState -> R.layout.item_load_more
            is FeedUiModel.ExpandCollapse -> R.layout.item_group_detail_hub_description
            is FeedUiModel.GroupCharacterList -> R.layout.item_group_detail_characters_list
            is FeedUiModel.GroupDetailError -> R.layout.item_detail_error

            is FeedUiModel.EmptyState -> R.layout.item_empty_state
            is FeedUiModel.GroupSet -> R.layout.item_group_detail_set
            is FeedUiModel.AlbumSubmission -> R.layout.item_album_submission
            is FeedUiModel.SingleImageCta -> R.layout.item_feed_single_image_cta
            is FeedUiModel.SingleImageWithTitleCta -> R.layout.item_feed_single_image_with_title_cta
            is FeedUiModel.CountdownCta -> R.layout.item_feed_countdown_cta
            is FeedUiModel.HubSectionList -> R.layout.item_feed_hub_sub_sections
            is FeedUiModel.SubSectionHeaderImage -> R.layout.item_subsection_header_image
        }
    }
    // endregion

    // region ViewHolder Creation Methods
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // The inflater comes from the parent's context, so each item view is inflated with the
        // RecyclerView's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Each branch inflates with attachToRoot false, because the RecyclerView attaches item
        // views itself, and pairs a binding class with its holder. A view type that no branch
        // handles throws IllegalArgumentException.
        return when (viewType) {
            R.layout.info_banner_list_holder -> {
                val binding = DataBindingUtil.inflate<CarouselBinding2>(
                    inflater, viewType, parent, false
                )
                // A null uiEventListener is replaced by an empty lambda, so the banner-list holder
                // always gets a callable listener. Most other holders receive the nullable value
                // as it is.
                InfoBannerViewHolder(binding, uiEventListener ?: {})
            }

            R.layout.info_banner_view_holder -> {
                val binding = DataBindingUtil.inflate<ProgressButtonBinding>(
                    inflater, viewType, parent, false
                )
                // This banner holder gets the same non-null fallback; it renders one banner, while
                // the holder above renders the carousel list.
                ContentViewHolder(binding, uiEventListener ?: {})
            }

            R.layout.item_feed_product -> {
                val binding = DataBindingUtil.inflate<EditorialCardBinding10>(
                    inflater, viewType, parent, false
                )
                // Like the other editorial content holders, this one gets the image loader, the
                // nullable listener and styleConfig, which the description text setter reads
                // during binding.
                ProductViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }
            R.layout.item_group_detail_characters_list -> {
                val binding = DataBindingUtil
                    .inflate<ExpandableListBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                // This holder receives no event listener, only the image loader.
                CharacterListHolder(binding, imageLoader)
            }
            R.layout.item_group_detail_hub_description -> {
                val binding = DataBindingUtil.inflate<ExpandCollapseBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                // Expand/collapse and error rows get the listener but no image loader, since their
                // bind code below only sets data and text.
                ExpandCollapseViewHolder(binding, uiEventListener)
            }

            R.layout.item_detail_error -> {
                val binding = DataBindingUtil.inflate<TitleBinding2>(
                    inflater, viewType, parent, false
                )
                GroupDetailErrorViewHolder(binding, uiEventListener)
            }
            R.layout.item_feed_poll -> {
                val binding = DataBindingUtil.inflate<FeedItemBinding4>(
                    inflater, viewType, parent, false
                )
                EditorialViewHolder2(binding, imageLoader, uiEventListener, styleConfig)
            }
            R.layout.item_feed_quiz -> {
                val binding = DataBindingUtil.inflate<LikeCardBinding>(
                    inflater, viewType, parent, false
                )
                QuizViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_video -> {
                val binding =
                    DataBindingUtil.inflate<LikeItemBinding>(inflater, viewType, parent, false)
                VideoViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_article -> {
                val binding =
                    DataBindingUtil.inflate<AlternateCardBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                ArticleViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_npc_video -> {
                val binding = DataBindingUtil.inflate<FeedPostBinding2>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                NpcPostViewHolder2(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_album -> {
                val binding = DataBindingUtil.inflate<FeedItemBinding8>(
                    inflater, viewType, parent, false
                )
                AppConfigViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_npc_album -> {
                val binding = DataBindingUtil.inflate<FeedItemBinding3>(
                    inflater, viewType, parent, false
                )
                NpcAlbumViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_competition -> {
                val binding = DataBindingUtil.inflate<FeedItemBinding2>(
                    inflater, viewType, parent, false
                )
                CompetitionViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_hanger -> {
                val binding = DataBindingUtil.inflate<CarouselBinding>(
                    inflater, viewType, parent, false
                )
                // The hanger holder keeps the listener so that onBindViewHolder can pass it on to
                // the nested hanger adapter.
                HangerViewHolder(binding, imageLoader, uiEventListener)
            }

            R.layout.item_empty_state -> {
                val binding = DataBindingUtil.inflate<TextValueBinding>(
                    inflater, viewType, parent, false
                )
                EmptyStateViewHolder(binding)
            }

            R.layout.item_load_more -> {
                // Built through the binding class's own inflate overload with the parent, rather
                // than through DataBindingUtil. The same holder serves both Placeholder and
                // LoadingState models.
                val binding = ItemLoadMoreBinding.inflate(inflater, parent)
                LoadMoreViewHolder(binding)
            }

            R.layout.item_feed_challenge -> {
                val binding = DataBindingUtil.inflate<FeedItemBinding10>(
                    inflater, viewType, parent, false
                )
                ChallengeViewHolder(binding, imageLoader, uiEventListener, styleConfig)
            }

            R.layout.item_feed_reported -> {
                val binding = DataBindingUtil.inflate<IconBinding>(
                    inflater, viewType, parent, false
                )
                ReportedContentViewHolder(binding, uiEventListener)
            }

            R.layout.item_feed_deleted -> {
                val binding = DataBindingUtil.inflate<ImageOnlyBinding2>(
                    inflater, viewType, parent, false
                )
                DeletedViewHolder(binding, uiEventListener)
            }

            R.layout.item_group_detail_set -> {
                val binding = DataBindingUtil.inflate<EditorialItemBinding>(
                    inflater, viewType, parent, false
                )
                // The argument order differs from the neighbouring holders: here the listener
                // comes before the image loader.
                GroupSetViewHolder(binding, uiEventListener, imageLoader)
            }

            R.layout.item_album_submission -> {
                val binding = DataBindingUtil.inflate<ContentActionBinding2>(
                    inflater, viewType, parent, false
                )
                AlbumSubmissionViewHolder(binding, imageLoader, uiEventListener)
            }
            R.layout.item_subsection_header_image -> {
                val binding = DataBindingUtil.inflate<ThumbnailBinding>(
                    inflater, viewType, parent, false
                )
                SubSectionHeaderViewHolder(binding, imageLoader, uiEventListener)
            }
            R.layout.item_feed_single_image_cta -> {
                val binding = DataBindingUtil.inflate<OverlayBinding>(
                    inflater, viewType, parent, false
                )
                SingleImageCtaViewHolder(binding, imageLoader, uiEventListener)
            }
            R.layout.item_feed_single_image_with_title_cta -> {
                val binding = DataBindingUtil.inflate<CardBaseBinding>(
                    inflater, viewType, parent, false
                )
                SingleImageWithTitleCtaViewHolder(binding, imageLoader, uiEventListener)
            }
            R.layout.item_feed_countdown_cta -> {
                val binding = DataBindingUtil.inflate<ProfileBadgeDetailBinding>(
                    inflater, viewType, parent, false
                )
                CountdownCardViewHolder(binding, imageLoader, uiEventListener)
            }
            R.layout.item_feed_hub_sub_sections -> {
                val binding = DataBindingUtil.inflate<RecyclerBinding5>(
                    inflater, viewType, parent, false
                )
                HubSectionListViewHolder(binding, imageLoader, uiEventListener)
            }

            else -> throw IllegalArgumentException("${FeedAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
        }
    }
    // endregion

    // region ViewHolder Binding Methods
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem reads the list most recently committed by the differ. The casts below assume
        // getItemViewType mapped this same model to the holder's layout, and throw
        // ClassCastException otherwise.
        val model = getItem(position)
        // Each branch is a lambda invoked immediately. Most of them first cast model to the
        // subclass their holder was created for, which also smart-casts it for the rest of the
        // branch. An unmatched holder class throws NotImplementedError.
        when (holder) {
            is InfoBannerViewHolder -> ({
                model as FeedUiModel.InfoBannerList

                holder.binding.carousel.apply {
                    // In landscape, both ends use the full-span margin. In portrait, the start
                    // uses banner_side_margin and the end uses banner_spacing_side_margin, so the
                    // two ends can differ.
                    val sideMargin = if (context.isLandscape()) {
                        context.resources.getDimensionPixelSize(R.dimen.banner_side_full_span_margin)
                    } else {
                        context.resources.getDimensionPixelSize(R.dimen.banner_side_margin)
                    }

                    val endMargin = if (context.isLandscape()) {
                        context.resources.getDimensionPixelSize(R.dimen.banner_side_full_span_margin)
                    } else {
                        context.resources.getDimensionPixelSize(R.dimen.banner_spacing_side_margin)
                    }
                    // Only the horizontal padding carries a value; top and bottom are reset to 0
                    // on every bind.
                    setPadding(sideMargin, 0, endMargin, 0)
                }

                // The banners go to the holder's own nested adapter, so the carousel view and its
                // adapter are reused across binds rather than rebuilt.
                holder.adapter.submitList(model.banners)
                // setFullSpan is applied here and to the hanger, load-more, expand/collapse,
                // character-list, error, empty-state, hub-list and subsection-header rows; the
                // card rows leave it out.
                holder.setFullSpan()
            })()

            is ContentViewHolder -> ({
                model as FeedUiModel.InfoBanner
                holder.bind(model.banner)
            })()

            is AppConfigViewHolder -> ({
                // AppConfigViewHolder is the holder created for item_feed_album, so its model is
                // AlbumContent.
                model as FeedUiModel.AlbumContent
                val binding = holder.binding
                val author = model.author
                // The author block gets the image loader along with the avatar and frame URLs. The
                // avatar area and the name each get a click listener built from this holder and
                // model.
                binding.authorLayout.apply {
                    setAvatarUrl(author.avatarUrl)
                    setImageLoader(holder.imageLoader)
                    setFrameUrl(author.frameUrl)
                    root.setOnClickListener(ItemClickHandler(holder, model, 0))
                }
                binding.authorName.apply {
                    setOnClickListener(AlbumViewClickListener(holder, model, 0))
                    text = author.name
                }
                // The tilt comes from layoutPosition at bind time: rows 0, 2 and 4 tilt LEFT, and
                // rows 1, 3 and 5 tilt RIGHT. A row that moves without being rebound keeps the
                // tilt it got at its old position.
                binding.media.apply {
                    // The image loads into the media view's image child, with the general
                    // placeholder shown until the primary image arrives.
                    holder.imageLoader.loadWithDefaults(
                        image,
                        model.primaryImage,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                    )
                    // Alternate the tilt of consecutive album cards
                    setRotation(
                        if (holder.layoutPosition % 2 == 0) RotatableMediaView.Rotation.LEFT
                        else RotatableMediaView.Rotation.RIGHT
                    )
                    // The album indicator shows only when imageCount exceeds 1; for example, 1
                    // hides it and 2 shows it. mediaLabel is passed either way.
                    setAlbumIndicator(model.imageCount > 1, model.mediaLabel)
                }

                // isFavorite has three states. Only true selects the save button; false and null
                // both leave it unselected.
                val isSaved = model.isFavorite
                binding.saveButton.isSelected = isSaved == true
                val listener = holder.uiEventListener
                // When the favorite state is null and a listener is present, OpenItem is sent with
                // this id and holder. This repeats on every bind while the state stays null; with
                // no listener, nothing is sent.
                if (isSaved == null && listener != null) {
                    listener(UiEvent.OpenItem(model.id, holder))
                }
                binding.saveButton.setOnClickListener(ItemClickHandler(holder, model, 1))

                val contentActions = binding.contentActions
                // Reportable content gets report and share actions, and everything else gets
                // delete and share. The listener class changes together with the action set, so
                // the two must be kept in step.
                if (model.canReport) {
                    contentActions.setActions(ContentActionView.ContentAction.REPORT, ContentActionView.ContentAction.SHARE)
                    contentActions.setContentActionClickListener(AlbumReportActionListener(holder, model))
                } else {
                    contentActions.setActions(ContentActionView.ContentAction.DELETE, ContentActionView.ContentAction.SHARE)
                    contentActions.setContentActionClickListener(AlbumDeleteActionListener(holder, model))
                }

                // The like button is bound from the model's like attributes, with the same
                // listener and holder as the other controls.
                bindLikeButton(binding.likeButton, model, listener, model.toLikeAttributes(), holder)

                val titleView = binding.title
                titleView.text = model.title
                val description = model.description
                val descriptionView = binding.description
                // TextUtils.isEmpty treats null and an empty string alike. Without a description,
                // the description view is hidden and the title gets content_padding_fixed as
                // bottom padding. With one, the title padding is zeroed and the description is
                // shown.
                if (TextUtils.isEmpty(description)) {
                    descriptionView.visibility = View.GONE
                    titleView.setPadding(
                        0, 0, 0,
                        titleView.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
                    )
                } else {
                    descriptionView.visibility = View.VISIBLE
                    // The description goes through the hashtag-aware setter with styleConfig, an
                    // expand callback tied to the holder, and a click callback tied to the holder
                    // and model.
                    descriptionView.setExpandableText(
                        description,
                        holder.styleConfig,
                        AlbumDescriptionExpandCallback(holder),
                        AlbumDescriptionClickCallback(holder, model)
                    )
                    titleView.setPadding(0, 0, 0, 0)
                }

                binding.commentButton.setOnClickListener(AlbumViewClickListener(holder, model, 1))

                // A new GestureDetector is built on every bind and installed on the root,
                // replacing the touch listener from any earlier bind of this holder.
                val detector = GestureDetector(binding.root.context, AlbumGestureListener(holder, model))
                binding.root.setOnTouchListener(GestureTouchListener(0, detector))

                val card = binding.card
                // A new shape drawable is made on each bind, with a white fill, content_elevation
                // as its elevation, and the shape returned for the card's resources.
                card.background = MaterialShapeDrawable().apply {
                    elevation = card.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
                    fillColor = ColorStateList.valueOf(card.context.getColorCompat(R.color.white))
                    shapeAppearanceModel = cardShapeAppearance(card.resources)
                }

                // Each count view is visible only when its flag says so, but its number is set
                // even while hidden.
                val stats = model.likeUiData
                binding.commentCount.visibility = if (stats.hasComments) View.VISIBLE else View.GONE
                binding.commentCount.setCount(stats.comments)
                binding.likesCount.visibility = if (stats.hasLikes) View.VISIBLE else View.GONE
                binding.likesCount.setCount(stats.likes)
            })()

            is ArticleViewHolder -> ({
                // ArticleViewHolder pairs with item_feed_article and ArticleContent.
                model as FeedUiModel.ArticleContent
                val groupColor = model.groupColor
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so groupColor.primary must be a valid color string such as #RRGGBB. The same
                // parsed color fills the card and the type indicator icon background.
                val color = Color.parseColor(groupColor.primary)
                val binding = holder.binding
                binding.card.setCardBackgroundColor(color)
                val typeIndicator = binding.typeIndicator
                typeIndicator.setIconBackgroundColor(color)
                val header = model.header
                val root = binding.root
                // The two header kinds set the same views in opposite ways. A group header loads
                // the box logo, removes the top padding, uses editorial_header_height, zeroes the
                // spacer margin and hides the avatar and name. An NPC header adds top padding, a
                // different header size and a spacer offset, shows the avatar and name, and hides
                // the banner. Both branches set these values, so a recycled holder does not keep
                // the other kind's layout.
                if (header is EditorialHeader.GroupHeader) {
                    holder.imageLoader.loadWithDefaults(binding.groupBanner, header.boxLogo)
                    root.setPadding(root.paddingLeft, 0, root.paddingRight, root.paddingBottom)
                    binding.header.updateLayoutParams {
                        height = holder.resources.getDimensionPixelSize(R.dimen.editorial_header_height)
                    }
                    binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                    }
                    binding.avatar.visibility = View.GONE
                    binding.name.visibility = View.GONE
                    binding.groupBanner.visibility = View.VISIBLE
                    binding.header.setOnClickListener(ArticleClickListener(model, holder))
                } else if (header is EditorialHeader.NpcHeader) {
                    val headerPadding =
                        holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
                    root.setPadding(root.paddingLeft, headerPadding, root.paddingRight, root.paddingBottom)
                    binding.header.updateLayoutParams {
                        height = holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
                    }
                    binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                    }
                    binding.avatar.visibility = View.VISIBLE
                    binding.name.visibility = View.VISIBLE
                    binding.groupBanner.visibility = View.GONE
                    // The NPC avatar shows the avatar placeholder until its image loads.
                    holder.imageLoader.loadWithDefaults(
                        binding.avatar,
                        header.npc.image,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                    )
                    binding.card.clipToOutline = false
                    root.clipToOutline = false
                    binding.content.clipToOutline = false
                    binding.name.text = header.npc.name
                    // The NPC name is colored with the same primary group color string used for
                    // the card.
                    binding.name.setTextColorHex(groupColor.primary)
                    binding.header.setOnClickListener(ArticleActionListener(model, holder, 0))
                }

                holder.imageLoader.loadWithDefaults(
                    binding.articleImage,
                    model.primaryImage,
                    ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                )
                val titleView = binding.title
                titleView.text = model.title
                val description = model.description
                val descriptionView = binding.description
                if (TextUtils.isEmpty(description)) {
                    descriptionView.visibility = View.GONE
                    titleView.setPadding(
                        0, 0, 0,
                        titleView.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
                    )
                } else {
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.setExpandableText(
                        description,
                        holder.styleConfig,
                        ArticleDescriptionExpandCallback(holder),
                        ArticleDescriptionClickCallback(holder, model)
                    )
                    titleView.setPadding(0, 0, 0, 0)
                }

                // Only a LeafCampaignData stored under the idle state counts. A missing entry or
                // any other CampaignData subtype hides the alternate indicator, and so does a
                // challenge that is not active.
                val alternateType =
                    model.campaignData[CampaignState.CampaignStateIdle] as? CampaignData.LeafCampaignData
                val alternateTypeIndicator = binding.alternateTypeIndicator
                if (alternateType != null) {
                    if (alternateType.isActiveChallenge) {
                        // For an active challenge, the indicator shows the formatted countdown of
                        // its timer on the primary group color.
                        alternateTypeIndicator.setTypeBackgroundColor(Color.parseColor(groupColor.primary))
                        alternateTypeIndicator.setTypeText(formatCountdown(root.context, alternateType.timer))
                        alternateTypeIndicator.visibility = View.VISIBLE
                    } else {
                        alternateTypeIndicator.visibility = View.GONE
                    }
                } else {
                    alternateTypeIndicator.visibility = View.GONE
                }

                // Touches on the card, not the root, go through this detector.
                val detector = GestureDetector(root.context, ArticleGestureListener(holder, model))
                binding.card.setOnTouchListener(GestureTouchListener(1, detector))

                val listener = holder.uiEventListener
                bindLikeButton(binding.likeButton, model, listener, model.toLikeAttributes(), holder)
                binding.commentButton.setOnClickListener(ArticleActionListener(model, holder, 1))

                // Place the type indicators right below the header image
                root.doOnLayout {
                    // doOnLayout runs at once if the root is already laid out with no layout
                    // pending; otherwise it waits for the next layout, so the heights read here
                    // are measured values. For example, an image of 600 px, a header of 120 px, a
                    // margin of 16 px and an indicator of 48 px give 600 + 120 + 16 - 48 = 688 px
                    // of downward shift.
                    val verticalMargin = holder.resources
                        .getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin).toFloat()
                    typeIndicator.translationY = binding.articleImage.height + binding.header.height +
                        verticalMargin - typeIndicator.height
                    alternateTypeIndicator.translationY = binding.articleImage.height + binding.header.height +
                        verticalMargin - typeIndicator.height
                }

                val stats = model.likeUiData
                binding.commentCount.visibility = if (stats.hasComments) View.VISIBLE else View.GONE
                binding.commentCount.setCount(stats.comments)
                binding.likesCount.visibility = if (stats.hasLikes) View.VISIBLE else View.GONE
                binding.likesCount.setCount(stats.likes)

                // Save taps go to an ArticleClickListener, the same class used for the
                // group-header click. The selected state and the null-favorite OpenItem rule match
                // the album branch.
                binding.saveButton.setOnClickListener(ArticleClickListener(holder, model))
                val isSaved = model.isFavorite
                binding.saveButton.isSelected = isSaved == true
                if (isSaved == null && listener != null) {
                    listener(UiEvent.OpenItem(model.id, holder))
                }

                val hubCampaignImage = binding.hubCampaignImage
                val hubCampaignModel = model.hubCampaignModel
                // The hub campaign image appears only when the model has a hub campaign. Its
                // hubLink is parsed as a Uri, loaded with a circle crop, and tapping it goes to
                // the action listener. Without a hub campaign, the image is hidden.
                if (hubCampaignModel != null) {
                    hubCampaignImage.visibility = View.VISIBLE
                    holder.imageLoader.loadWithDefaults(
                        hubCampaignImage,
                        Uri.parse(hubCampaignModel.hubLink),
                        ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                    )
                    hubCampaignImage.setOnClickListener(ArticleActionListener(model, holder, 2))
                } else {
                    hubCampaignImage.visibility = View.GONE
                }
            })()

            is ProductViewHolder -> ({
                // ProductViewHolder pairs with item_feed_product. It follows the article layout
                // rules for color, header, description and counts, but uses the product image and
                // its own listener classes, and it has no alternate indicator.
                model as FeedUiModel.ProductContent
                val groupColor = model.groupColor
                val color = Color.parseColor(groupColor.primary)
                val binding = holder.binding
                binding.card.setCardBackgroundColor(color)
                val typeIndicator = binding.typeIndicator
                typeIndicator.setIconBackgroundColor(color)
                val header = model.header
                val root = binding.root
                // As with articles, a group header shows the box logo banner and hides the avatar
                // and name, while an NPC header does the opposite and also changes padding, header
                // height and spacer margin.
                if (header is EditorialHeader.GroupHeader) {
                    holder.imageLoader.loadWithDefaults(binding.groupBanner, header.boxLogo)
                    root.setPadding(root.paddingLeft, 0, root.paddingRight, root.paddingBottom)
                    binding.header.updateLayoutParams {
                        height = holder.resources.getDimensionPixelSize(R.dimen.editorial_header_height)
                    }
                    binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                    }
                    binding.avatar.visibility = View.GONE
                    binding.name.visibility = View.GONE
                    binding.groupBanner.visibility = View.VISIBLE
                    binding.header.setOnClickListener(ItemActionClickListener(model, holder, 0))
                } else if (header is EditorialHeader.NpcHeader) {
                    val headerPadding =
                        holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
                    root.setPadding(root.paddingLeft, headerPadding, root.paddingRight, root.paddingBottom)
                    binding.header.updateLayoutParams {
                        height = holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
                    }
                    binding.headerSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = holder.resources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                    }
                    binding.avatar.visibility = View.VISIBLE
                    binding.name.visibility = View.VISIBLE
                    binding.groupBanner.visibility = View.GONE
                    holder.imageLoader.loadWithDefaults(
                        binding.avatar,
                        header.npc.image,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                    )
                    binding.card.clipToOutline = false
                    root.clipToOutline = false
                    binding.content.clipToOutline = false
                    binding.name.text = header.npc.name
                    binding.name.setTextColorHex(groupColor.primary)
                    binding.header.setOnClickListener(ProductActionListener(model, holder, 0))
                }

                holder.imageLoader.loadWithDefaults(
                    binding.productImage,
                    model.primaryImage,
                    ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                )
                val titleView = binding.title
                titleView.text = model.title
                val description = model.description
                val descriptionView = binding.description
                // The empty-description rule is the same as for albums and articles: the title
                // padding depends on whether the description is shown.
                if (TextUtils.isEmpty(description)) {
                    descriptionView.visibility = View.GONE
                    titleView.setPadding(
                        0, 0, 0,
                        titleView.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
                    )
                } else {
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.setExpandableText(
                        description,
                        holder.styleConfig,
                        ProductDescriptionExpandCallback(holder),
                        ProductDescriptionClickCallback(holder, model)
                    )
                    titleView.setPadding(0, 0, 0, 0)
                }

                // The card's touch listener is replaced on each bind with a detector built for
                // this model.
                val detector = GestureDetector(root.context, ProductGestureListener(holder, model))
                binding.card.setOnTouchListener(GestureTouchListener(0, detector))

                val listener = holder.uiEventListener
                bindLikeButton(binding.likeButton, model, listener, model.toLikeAttributes(), holder)
                binding.commentButton.setOnClickListener(ProductActionListener(model, holder, 1))

                // Place the type indicator right below the header image
                root.doOnLayout {
                    // Same placement as the article indicator: for example, a product image of 500
                    // px, a header of 100 px, a margin of 16 px and an indicator of 40 px give 500
                    // + 100 + 16 - 40 = 576 px.
                    val verticalMargin = holder.resources
                        .getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin).toFloat()
                    typeIndicator.translationY = binding.productImage.height + binding.header.height +
                        verticalMargin - typeIndicator.height
                }

                val stats = model.likeUiData
                binding.commentCount.visibility = if (stats.hasComments) View.VISIBLE else View.GONE
                binding.commentCount.setCount(stats.comments)
                binding.likesCount.visibility = if (stats.hasLikes) View.VISIBLE else View.GONE
                binding.likesCount.setCount(stats.likes)

                binding.saveButton.setOnClickListener(ItemActionClickListener(model, holder, 1))
                val isSaved = model.isFavorite
                // Only true selects the save button; a null favorite state also sends OpenItem
                // when a listener is present.
                binding.saveButton.isSelected = isSaved == true
                if (isSaved == null && listener != null) {
                    listener(UiEvent.OpenItem(model.id, holder))
                }

                val hubCampaignImage = binding.hubCampaignImage
                val hubCampaignModel = model.hubCampaignModel
                hubCampaignImage.setOnClickListener(ItemActionClickListener(model, holder, 2))
                // A present hub campaign makes the image visible and loads it circle-cropped from
                // the parsed hubLink; otherwise the image is hidden.
                if (hubCampaignModel != null) {
                    hubCampaignImage.visibility = View.VISIBLE
                    holder.imageLoader.loadWithDefaults(
                        hubCampaignImage,
                        Uri.parse(hubCampaignModel.hubLink),
                        ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                    )
                    hubCampaignImage.setOnClickListener(ProductActionListener(model, holder, 2))
                } else {
                    hubCampaignImage.visibility = View.GONE
                }
            })()

            is VideoViewHolder -> ({
                // Video, poll, challenge, quiz, competition, album submission, titled CTA,
                // countdown, NPC album and NPC video rows do no view work here beyond the cast;
                // holder.bind does the rest.
                model as FeedUiModel.VideoContent
                holder.bind(model)
            })()

            is EditorialViewHolder2 -> ({
                model as FeedUiModel.PollContent
                holder.bind(model)
            })()

            is ChallengeViewHolder -> ({
                model as FeedUiModel.ChallengeContent
                holder.bind(model)
            })()

            is QuizViewHolder -> ({
                model as FeedUiModel.QuizContent
                holder.bind(model)
            })()

            is CompetitionViewHolder -> ({
                model as FeedUiModel.CompetitionContent
                holder.bind(model)
            })()

            is HangerViewHolder -> ({
                model as FeedUiModel.HangerContent
                val binding = holder.binding
                // The title is set on every bind; the accent color, when present, tints both the
                // title text and the background drawable, and a null group color skips both.
                binding.feedHangerTitle.text = model.title
                val groupColor = model.groupColor
                if (groupColor != null) {
                    val accentColor = groupColor.accentColor
                    binding.feedHangerTitle.setTextColorHex(accentColor)
                    binding.background.background.setTint(Color.parseColor(accentColor))
                }
                // A new horizontal layout manager and a new FeedHangerAdapter are created on every
                // bind, so the nested list starts without its earlier scroll position. That
                // position comes back from savedStates when the holder is next attached.
                binding.list.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                val hangerAdapter = FeedHangerAdapter(holder.imageLoader)
                // The nested adapter shares this holder's event listener, so hanger item events
                // reach the same handler as the rest of the feed.
                hangerAdapter.uiEventListener = holder.uiEventListener
                hangerAdapter.submitList(model.hangerItems)
                binding.list.adapter = hangerAdapter
                holder.setFullSpan()
            })()

            is LoadMoreViewHolder -> ({
                // The load-more row binds nothing from its model, so Placeholder and LoadingState
                // render the same way.
                holder.setFullSpan()
            })()

            is ReportedContentViewHolder -> ({
                model as FeedUiModel.ReportedContent
                // Only the action button is wired; it reports through FeedRowClickListener with
                // this holder and model.
                holder.binding.actionButton.setOnClickListener(FeedRowClickListener(holder, 2, model))
            })()

            is ExpandCollapseViewHolder -> ({
                model as FeedUiModel.ExpandCollapse
                // Data binding fills the description row from the model.
                holder.binding.setItem(model)
                holder.setFullSpan()
            })()

            is CharacterListHolder -> ({
                model as FeedUiModel.GroupCharacterList
                val characters = model.characters
                // An empty character list skips all binding except setFullSpan. Otherwise the first
                // character starts selected and its group color fills the color background.
                if (characters.isNotEmpty()) {
                    holder.characters = characters
                    holder.adapter.submitList(characters)
                    val binding = holder.binding
                    binding.setSelectedCharacter(characters.first())
                    // The same cut size and edge treatments shape both the white character
                    // background and the colored band; only the fill differs.
                    val cutSize = binding.root.resources.getDimension(R.dimen.group_character_separator_cut_size)
                    binding.characterBackground.background = MaterialShapeDrawable().apply {
                        fillColor = ColorStateList.valueOf(binding.root.context.getColorCompat(R.color.white))
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setTopEdge(CharacterListHolder.TopCutEdgeTreatment(cutSize))
                            .setBottomEdge(CharacterListHolder.BottomCutEdgeTreatment(cutSize))
                            .build()
                    }
                    binding.colorBackground.background = MaterialShapeDrawable().apply {
                        // The band takes the first character's primary group color, which matches
                        // the character selected above; parseColor throws if that string is not a
                        // valid color.
                        fillColor = ColorStateList.valueOf(Color.parseColor(characters[0].groupColor.primary))
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setTopEdge(CharacterListHolder.TopCutEdgeTreatment(cutSize))
                            .setBottomEdge(CharacterListHolder.BottomCutEdgeTreatment(cutSize))
                            .build()
                    }
                }
                holder.setFullSpan()
            })()

            is GroupDetailErrorViewHolder -> ({
                model as FeedUiModel.GroupDetailError
                val binding = holder.binding
                // The error object goes to the binding, while the message text and illustration
                // are picked here from isNetworkError: network errors get the no-connection text
                // and cable image, and all others get the common error text.
                binding.setError(model.error)
                if (model.isNetworkError) {
                    binding.message.setText(R.string.embeddedError_noConnection)
                    binding.image.setImageResource(R.drawable.img_cable_chief)
                } else {
                    binding.message.setText(R.string.errorDialog_commonErrorDescription)
                    binding.image.setImageResource(R.drawable.img_something_went_wrong)
                }
                holder.setFullSpan()
            })()

            is EmptyStateViewHolder -> ({
                model as FeedUiModel.EmptyState
                // The empty-state content comes entirely from data binding.
                holder.binding.setEmptyState(model.emptyState)
                holder.setFullSpan()
            })()

            is GroupSetViewHolder -> ({
                model as FeedUiModel.GroupSet
                val binding = holder.binding
                // Data binding fills the set row. The row click listener and the indicator color
                // are set here, on every bind.
                binding.setGroupSet(model)
                val root = binding.root
                root.setOnClickListener(FeedRowClickListener(holder, 0, model))
                val typeIndicator = binding.typeIndicator
                typeIndicator.setIconBackgroundColor(Color.parseColor(model.groupColor.primary))
                if (model.showTypeIndicator) {
                    // The indicator's top sits its own height plus the title height above the
                    // root's bottom, then moves down by the margin. For example, a root of 500 px,
                    // a title of 60 px, an indicator of 40 px and a margin of 8 px give y = 500 -
                    // 60 - 40 + 8 = 408.
                    root.doOnLayout {
                        typeIndicator.y = root.measuredHeight.toFloat() - binding.title.measuredHeight -
                            typeIndicator.measuredHeight +
                            holder.resources.getDimensionPixelSize(R.dimen.group_detail_type_indicator_margin)
                    }
                }
            })()

            is AlbumSubmissionViewHolder -> ({
                model as FeedUiModel.AlbumSubmission
                holder.bind(model)
            })()

            is SingleImageCtaViewHolder -> ({
                model as FeedUiModel.SingleImageCta
                val binding = holder.binding
                // Only the first image is shown, so an empty images list throws at this index. The
                // placeholder and center crop are passed to ImageOptions by position.
                holder.imageLoader.loadWithDefaults(
                    binding.singleImage,
                    model.images[0],
                    ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.img_cta_placeholder), ImageCrop.CenterCrop)
                )
                // The whole card is the tap target and reports through the CTA click listener with
                // this holder and model.
                binding.root.setOnClickListener(CtaClickListener(holder, 9, model))
            })()

            is SingleImageWithTitleCtaViewHolder -> ({
                model as FeedUiModel.SingleImageWithTitleCta
                holder.bind(model)
            })()

            is CountdownCardViewHolder -> ({
                model as FeedUiModel.CountdownCta
                holder.bind(model)
            })()

            is HubSectionListViewHolder -> ({
                model as FeedUiModel.HubSectionList
                // Hub section lists and subsection headers bind through the holder and then span
                // the full width.
                holder.bind(model)
                holder.setFullSpan()
            })()

            is SubSectionHeaderViewHolder -> ({
                model as FeedUiModel.SubSectionHeaderImage
                holder.bind(model)
                holder.setFullSpan()
            })()

            is NpcAlbumViewHolder -> ({
                model as FeedUiModel.NpcAlbumContent
                holder.bind(model)
            })()

            is NpcPostViewHolder2 -> ({
                model as FeedUiModel.NpcVideoContent
                holder.bind(model)
            })()

            else -> throw NotImplementedError(
                "You careless developers should implement the other available ViewHolder types: $holder"
            )
        }
    }
    // endregion

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Stops the holder's pending loads; the holder's own job stays usable for the next bind.
        holder.coroutineContext.cancelChildren()
    }

    // region Nested list scroll state
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Restores the nested list's scroll state for the holder's current position. With no
        // savedStates map, or no entry for that position, null is passed. The map holds only what
        // the owner supplied, so a state reported on detach is not restored by this same adapter
        // unless it was already present.
        when (holder) {
            is HangerViewHolder -> ({
                val bundle = savedStates?.get(holder.bindingAdapterPosition)
                holder.binding.list.onRestoreInstanceState(bundle)
            })()

            is InfoBannerViewHolder -> ({
                val bundle = savedStates?.get(holder.bindingAdapterPosition)
                holder.binding.carousel.onRestoreInstanceState(bundle)
            })()
        }
    }

    /**
     * Whenever a hanger or banner-carousel holder leaves the window, the nested list's state is
     * reported keyed by bindingAdapterPosition. With no listener set, nothing is kept. Since the
     * keys are positions, after insertions or removals a stored state belongs to whichever row now
     * sits at that position.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        when (holder) {
            is HangerViewHolder -> ({
                saveStateListener?.invoke(Pair(holder.bindingAdapterPosition, holder.binding.list.onSaveInstanceState() as RecyclerView.SavedState?))
            })()

            is InfoBannerViewHolder -> ({
                saveStateListener?.invoke(Pair(holder.bindingAdapterPosition, holder.binding.carousel.onSaveInstanceState() as RecyclerView.SavedState?))
            })()
        }
    }
    // endregion
}
