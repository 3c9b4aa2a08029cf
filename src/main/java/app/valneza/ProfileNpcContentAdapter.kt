/*
 * Feeds a RecyclerView of NPC profile content. Each UiModel subtype maps to a layout resource id
 * in getItemViewType. onCreateViewHolder uses that id to pick the binding and ItemViewHolder
 * subclass, and onBindViewHolder casts the holder and the item back to the matching pair to fill
 * thumbnails, colors and click handlers. New lists come through ListAdapter.submitList, and
 * ProfileNpcContentDiffCallback decides which rows are the same item and which need a rebind. The
 * two listener properties are copied into holders only when holders are created, so a later change
 * reaches only holders made afterwards.
 */
package app.valneza

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.getItemResources
import app.ui.getLayoutInflater
import app.ui.setFullSpan
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.group.GroupColor
import app.profile.color.ProfileColor
import app.content.listener.ContentClickListener
import app.feed3.ActionClickListener
import app.detail.adapter.FeedContent
import app.databinding.DualImageBinding2 as DualImageBinding
import app.databinding.TitleBinding2 as ItemDetailErrorBinding
import app.databinding.TextBinding as ItemEmptyNpcContentBinding
import app.databinding.ItemLoadMoreBinding
import app.databinding.TitleTextBinding3 as ItemNpcBioBinding
import app.databinding.EmptyLayoutBinding2 as ItemNpcLoadingBinding
import app.databinding.EditorialBaseBinding as ItemNpcPromotionArticleBinding
import app.databinding.EditorialIndicatorBinding5 as ItemNpcPromotionChallengeBinding
import app.databinding.EditorialIndicatorBinding as ItemNpcPromotionCompetitionBinding
import app.databinding.EditorialIndicatorBinding2 as ItemNpcPromotionPollBinding
import app.databinding.EditorialTypeIndicatorBinding as ItemNpcPromotionProductBinding
import app.databinding.EditorialTypeBinding as ItemNpcPromotionQuizBinding
import app.databinding.CardLayoutBinding as ItemNpcPromotionVideoBinding
import app.databinding.AvatarBinding as NpcPostAlbumBinding
import app.databinding.CardImageBinding5 as NpcPostVideoBinding
import app.valneza.RetryClickListener
import brilelix.EdgeSegment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnolin.common.legolife.R
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.sdk.contentfeed.model.CompetitionType
import java.util.UUID

/**
 * ListAdapter keeps the current list and diffs each submitted list with ITEM_CALLBACK. The single
 * ImageLoader passed here is shared by every thumbnail holder this adapter creates.
 */
class ProfileNpcContentAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<ProfileNpcContentAdapter.UiModel, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    /**
     * Read only in onCreateViewHolder and stored in each Error holder, so assigning it after error
     * rows exist does not change those rows.
     */
    var retryListener: (() -> Unit)? = null
    /**
     * Handed to every thumbnail holder (albums, videos and all promotion kinds) when it is
     * created. As with retryListener, a later assignment reaches only holders created afterwards.
     */
    var albumClickListener: ((UUID, postType: String) -> Unit)? = null

    /**
     * Each subclass keeps its generated binding plus whatever it needs at bind time. The companion
     * VIEW_TYPE is the layout resource id, reused as the RecyclerView view type because layout ids
     * are already unique, so no separate numbering has to be kept in step.
     */
    sealed class ItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Thumbnail holders carry the shared ImageLoader and the album click callback. The holder
         * itself is what gets passed to the click listener objects set in onBindViewHolder.
         */
        data class OthersAlbum(
            val binding: DualImageBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_others_album
            }
        }

        data class NpcAlbum(
            val binding: NpcPostAlbumBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_post_album
            }
        }

        data class NpcVideo(
            val binding: NpcPostVideoBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_post_video
            }
        }

        class NpcPromotionArticleViewHolder(
            val binding: ItemNpcPromotionArticleBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_article
            }
        }

        class NpcPromotionCompetitionViewHolder(
            val binding: ItemNpcPromotionCompetitionBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_competition
            }
        }

        class NpcPromotionChallengeViewHolder(
            val binding: ItemNpcPromotionChallengeBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_challenge
            }
        }

        /**
         * Keeps the retry callback that retryListener held when this holder was made.
         */
        data class Error(
            val binding: ItemDetailErrorBinding,
            val clickListener: (() -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_detail_error
            }
        }

        data class Empty(
            val binding: ItemEmptyNpcContentBinding
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_empty_npc_content
            }
        }

        data class Loading(
            val binding: ItemNpcLoadingBinding
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_loading
            }
        }

        data class LoadMore(
            val binding: ItemLoadMoreBinding
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_load_more
            }
        }

        class NpcPromotionVideoViewHolder(
            val binding: ItemNpcPromotionVideoBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_video
            }
        }

        class NpcPromotionPollViewHolder(
            val binding: ItemNpcPromotionPollBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_poll
            }
        }

        class NpcPromotionQuizViewHolder(
            val binding: ItemNpcPromotionQuizBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_quiz
            }
        }

        class NpcPromotionProductViewHolder(
            val binding: ItemNpcPromotionProductBinding,
            val imageLoader: ImageLoader,
            val clickListener: ((UUID, postType: String) -> Unit)?
        ) : ItemViewHolder(binding) {
            companion object {
                const val VIEW_TYPE = R.layout.item_npc_promotion_product
            }
        }

        /**
         * Has no VIEW_TYPE constant. getItemViewType and onCreateViewHolder both use
         * R.layout.item_npc_bio directly, so the two must be changed together.
         */
        data class NpcBio(
            val binding: ItemNpcBioBinding
        ) : ItemViewHolder(binding)
    }

    /**
     * The when is an expression over the sealed UiModel, so a new UiModel subtype fails to compile
     * until it gets a view type here. Example: a UiModel.Error at position 0 returns
     * R.layout.item_detail_error, which onCreateViewHolder then matches to an Error holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.OthersAlbum -> ItemViewHolder.OthersAlbum.VIEW_TYPE
            is UiModel.NpcAlbum -> ItemViewHolder.NpcAlbum.VIEW_TYPE
            is UiModel.NpcVideo -> ItemViewHolder.NpcVideo.VIEW_TYPE
            is UiModel.NpcPromotionVideo -> ItemViewHolder.NpcPromotionVideoViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionArticle -> ItemViewHolder.NpcPromotionArticleViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionCompetition -> ItemViewHolder.NpcPromotionCompetitionViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionChallenge -> ItemViewHolder.NpcPromotionChallengeViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionPoll -> ItemViewHolder.NpcPromotionPollViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionQuiz -> ItemViewHolder.NpcPromotionQuizViewHolder.VIEW_TYPE
            is UiModel.NpcPromotionProduct -> ItemViewHolder.NpcPromotionProductViewHolder.VIEW_TYPE
            is UiModel.NpcBio -> R.layout.item_npc_bio
            is UiModel.Error -> ItemViewHolder.Error.VIEW_TYPE
            is UiModel.Empty -> ItemViewHolder.Empty.VIEW_TYPE
            is UiModel.Loading -> ItemViewHolder.Loading.VIEW_TYPE
        }
    }

    /**
     * Dispatches on the holder class, then casts the item at position to the UiModel that
     * getItemViewType paired with that holder's layout. If the three methods disagree, this
     * surfaces as a ClassCastException. Views are recycled, so each branch sets every listener and
     * image it uses instead of relying on what a previous item left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder this adapter creates is an ItemViewHolder, so this cast holds as long as
        // onCreateViewHolder is the only source of holders.
        val itemHolder = holder as ItemViewHolder

        if (itemHolder is ItemViewHolder.OthersAlbum) {
            val model = getItem(position) as UiModel.OthersAlbum

            with(itemHolder.binding) {

                // The listener receives the model, the holder and a fixed integer. Each thumbnail
                // branch repeats this with its own integer.
                root.setOnClickListener(ContentClickListener(model, 29, itemHolder))

                // Only OthersAlbum stores its thumbnail as a String, so it is parsed into a Uri
                // here. The other thumbnail models already hold a Uri.
                val thumbUrl: Uri = Uri.parse(model.thumbnailUrl)
                // Every thumbnail branch loads with the same options: a general placeholder
                // drawable while loading, and a center crop so the image fills its view.
                itemHolder.imageLoader.loadWithDefaults(albumListItemImage, thumbUrl,
                    ImageOptions(placeholder = Placeholder.ResourcePlaceholder(
                        R.drawable.bg_general_placeholder), imageCropOption = ImageCrop.CenterCrop))
            }

        } else if (itemHolder is ItemViewHolder.NpcAlbum) {
            val model = getItem(position) as UiModel.NpcAlbum

            with(itemHolder.binding) {

                // ActionClickListener takes the holder first, then a fixed integer, then the
                // model. The NPC album, NPC video, challenge, poll and quiz rows use it, while the
                // other thumbnail rows use ContentClickListener.
                root.setOnClickListener(ActionClickListener(itemHolder, 22, model))

                itemHolder.imageLoader.loadWithDefaults(
                    image,
                    model.thumbnailUrl,
                    ImageOptions(placeholder = Placeholder.ResourcePlaceholder(
                        R.drawable.bg_general_placeholder), imageCropOption = ImageCrop.CenterCrop))
            }

        } else if (itemHolder is ItemViewHolder.NpcVideo) {
            val model = getItem(position) as UiModel.NpcVideo

            with(itemHolder.binding) {

                root.setOnClickListener(ActionClickListener(itemHolder, 26, model))

                itemHolder.imageLoader.loadWithDefaults(
                    image,
                    model.thumbnailUrl,
                    ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                    )
                )
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionArticleViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionArticle

            with(itemHolder.binding) {

                root.setOnClickListener(ContentClickListener(itemHolder, 25, model))

                itemHolder.imageLoader.loadWithDefaults(
                    image,
                    model.thumbnailUrl,
                    ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                    )
                )

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed primary color stops the bind. The parsed color tints the
                // indicator's icon background, as in the other promotion branches.
                val groupColor = Color.parseColor(model.groupColor.primary)
                typeIndicator.setIconBackgroundColor(groupColor)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionCompetitionViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionCompetition

            with(itemHolder.binding) {

                root.setOnClickListener(ContentClickListener(itemHolder, 26, model))

                itemHolder.imageLoader.loadWithDefaults(image, model.thumbnailUrl, ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                ))

                val groupColor = Color.parseColor(model.groupColor.primary)
                indicatorView.setIconBackgroundColor(groupColor)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionChallengeViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionChallenge

            with(itemHolder.binding) {

                root.setOnClickListener(ActionClickListener(itemHolder, 23, model))

                itemHolder.imageLoader.loadWithDefaults(image, model.thumbnailUrl, ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                ))

                val groupColor = Color.parseColor(model.groupColor.primary)
                typeIndicator.setIconBackgroundColor(groupColor)

                // Exhaustive when over the enum, so a new ChallengeType constant must get an icon
                // here before the code compiles.
                val typeDrawable = when (model.challengeType) {
                    ChallengeType.BUILD -> R.drawable.ic_challenge_build
                    ChallengeType.DECORATE -> R.drawable.ic_challenge_decorate
                }
                typeIndicator.setIcon(typeDrawable)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionPollViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionPoll

            with(itemHolder.binding) {

                root.setOnClickListener(ActionClickListener(itemHolder, 24, model))

                itemHolder.imageLoader.loadWithDefaults(image, model.thumbnailUrl, ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                ))

                val groupColor = Color.parseColor(model.groupColor.primary)
                typeIndicator.setIconBackgroundColor(groupColor)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionQuizViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionQuiz

            with(itemHolder.binding) {

                root.setOnClickListener(ActionClickListener(itemHolder, 25, model))

                itemHolder.imageLoader.loadWithDefaults(image, model.thumbnailUrl, ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                ))

                val groupColor = Color.parseColor(model.groupColor.primary)
                typeIndicator.setIconBackgroundColor(groupColor)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionProductViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionProduct

            with(itemHolder.binding) {

                root.setOnClickListener(ContentClickListener(itemHolder, 27, model))

                itemHolder.imageLoader.loadWithDefaults(image, model.thumbnailUrl, ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    imageCropOption = ImageCrop.CenterCrop
                ))

                val groupColor = Color.parseColor(model.groupColor.primary)
                typeIndicator.setIconBackgroundColor(groupColor)
            }

        } else if (itemHolder is ItemViewHolder.NpcPromotionVideoViewHolder) {
            val model = getItem(position) as UiModel.NpcPromotionVideo

            with(itemHolder.binding) {

                root.setOnClickListener(ContentClickListener(itemHolder, 28, model))

                itemHolder.imageLoader.loadWithDefaults(
                    image,
                    model.thumbnailUrl,
                    ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                    )
                )
            }

        } else if (itemHolder is ItemViewHolder.Error) {
            val model = getItem(position) as UiModel.Error

            with(itemHolder.binding) {
                // The holder, which keeps the retry callback, is passed to RetryClickListener
                // together with a fixed integer.
                button.setOnClickListener(RetryClickListener(21, itemHolder))
                // color is a binding variable, so assigning it hands the profile's primary color
                // to the layout's own binding expressions.
                color = model.profileColor.primary

                // Network failures get the no-connection text and image. Any other failure falls
                // back to the common error description and its image.
                if (model.isNetworkError) {
                    label.setText(R.string.embeddedError_noConnection)
                    icon.setImageResource(R.drawable.img_cable_chief)
                } else {
                    label.setText(R.string.errorDialog_commonErrorDescription)
                    icon.setImageResource(R.drawable.img_something_went_wrong)
                }

                // Status rows are marked with setFullSpan. The empty, loading, load-more and bio
                // branches do the same.
                itemHolder.setFullSpan()
            }

        } else if (itemHolder is ItemViewHolder.Empty) {
            val model = getItem(position) as UiModel.Empty

            with(itemHolder.binding) {
                color = model.profileColor.primary
                itemHolder.setFullSpan()
            }

        } else if (itemHolder is ItemViewHolder.Loading) {
            with(itemHolder.binding) {
                itemHolder.setFullSpan()
            }

        } else if (itemHolder is ItemViewHolder.LoadMore) {
            with(itemHolder.binding) {
                itemHolder.setFullSpan()
            }

        } else if (itemHolder is ItemViewHolder.NpcBio) {
            // titleItem below binds the NPC data into the layout's expressions, while the
            // background shape is built in code.
            val model = getItem(position) as UiModel.NpcBio


            with(itemHolder.binding) {

                titleItem = model.npcData
                // The title background is a MaterialShapeDrawable filled with the NPC's accentDark
                // color. Color.parseColor throws on an unparseable string here too.
                val bgShapeDrawable = MaterialShapeDrawable()
                bgShapeDrawable.setFillColor(
                    ColorStateList.valueOf(
                        Color.parseColor(model.npcData.profileColor.accentDark)
                    )
                )

                itemHolder.run {
                    // Dimensions come from the item's resources as whole pixels and are converted
                    // to Float because the shape builder and corner treatments take float sizes.
                    // Example: a 12dp dimension at density 2.0 gives 24 pixels, so the value
                    // becomes 24f.
                    val cornerOffset =
                        getItemResources().getDimensionPixelSize(R.dimen.group_description_shape_margin)
                            .toFloat()
                    val cornerSize =
                        getItemResources().getDimensionPixelSize(R.dimen.group_description_shape_corner_radius)
                            .toFloat()

                    // Corners and edges are set one by one. The two left corners use
                    // ProfileCornerTreatment with cornerOffset for both offsets, then cornerSize
                    // and 0, while both right corners are rounded. Both edges use EdgeSegment with
                    // cornerOffset, the bottom one built with 3 and the top one with 4.
                    val shapeBuilder = ShapeAppearanceModel.Builder()
                    shapeBuilder.setBottomEdge(EdgeSegment(3, cornerOffset))
                    shapeBuilder.setBottomLeftCorner(
                        ProfileCornerTreatment(
                            cornerOffset,
                            cornerOffset,
                            cornerSize,
                            0
                        )
                    )
                    shapeBuilder.setBottomRightCorner(RoundedCornerTreatment())
                    // The builder's default corner size is zero, so each right corner is given
                    // cornerSize right after its treatment; without it the corner would stay
                    // square.
                    shapeBuilder.setBottomRightCornerSize(cornerSize)
                    shapeBuilder.setTopEdge(EdgeSegment(4, cornerOffset))
                    shapeBuilder.setTopRightCorner(RoundedCornerTreatment())
                    shapeBuilder.setTopRightCornerSize(cornerSize)
                    shapeBuilder.setTopLeftCorner(
                        ProfileCornerTreatment(
                            cornerOffset,
                            cornerOffset,
                            cornerSize,
                            0
                        )
                    )
                    // Building the model and assigning the drawable as titleText's background
                    // applies the shape. A fresh drawable is made on each bind, so a recycled
                    // holder never keeps a previous NPC's color.
                    bgShapeDrawable.setShapeAppearanceModel(shapeBuilder.build())
                    with(titleText) {
                        background = bgShapeDrawable
                    }

                    itemHolder.setFullSpan()
                }
            }
        }
    }

    /**
     * Inflates the layout named by viewType and wraps it in the matching holder, copying in
     * imageLoader and the listener values as they stand now. Example: R.layout.item_npc_post_video
     * yields an NpcPostVideoBinding inside an NpcVideo holder with the current albumClickListener.
     * Any view type not listed throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getLayoutInflater()

        return when (viewType) {
            ItemViewHolder.OthersAlbum.VIEW_TYPE -> {
                // DataBindingUtil.inflate takes the layout id explicitly, so viewType serves as
                // the layout. attachToParent is false because RecyclerView adds the view itself.
                val binding = DataBindingUtil.inflate<DualImageBinding>(inflater, viewType, parent, false)
                ItemViewHolder.OthersAlbum(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcAlbum.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<NpcPostAlbumBinding>(inflater, viewType, parent, false)
                ItemViewHolder.NpcAlbum(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcVideo.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<NpcPostVideoBinding>(inflater, viewType, parent, false)
                ItemViewHolder.NpcVideo(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionArticleViewHolder.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcPromotionArticleBinding>(
                    inflater, viewType, parent, false
                )
                ItemViewHolder.NpcPromotionArticleViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionCompetitionViewHolder.VIEW_TYPE -> {
                val binding =
                    DataBindingUtil.inflate<ItemNpcPromotionCompetitionBinding>(
                        inflater, viewType, parent, false
                    )
                ItemViewHolder.NpcPromotionCompetitionViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionChallengeViewHolder.VIEW_TYPE -> {
                val binding =
                    DataBindingUtil.inflate<ItemNpcPromotionChallengeBinding>(
                        inflater, viewType, parent, false
                    )
                ItemViewHolder.NpcPromotionChallengeViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionVideoViewHolder.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcPromotionVideoBinding>(
                    inflater, viewType, parent, false)
                ItemViewHolder.NpcPromotionVideoViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionPollViewHolder.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcPromotionPollBinding>(
                    inflater, viewType, parent, false)
                ItemViewHolder.NpcPromotionPollViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionQuizViewHolder.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcPromotionQuizBinding>(
                    inflater, viewType, parent, false)
                ItemViewHolder.NpcPromotionQuizViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.NpcPromotionProductViewHolder.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcPromotionProductBinding>(
                    inflater, viewType, parent, false)
                ItemViewHolder.NpcPromotionProductViewHolder(binding, imageLoader, albumClickListener)
            }
            ItemViewHolder.Error.VIEW_TYPE -> {
                // Some bindings use their generated static inflate, which already knows its
                // layout. Both styles produce a view that is not yet attached.
                val binding = ItemDetailErrorBinding.inflate(
                    inflater, parent, false)
                ItemViewHolder.Error(binding, retryListener)
            }
            ItemViewHolder.Empty.VIEW_TYPE -> {
                val binding = ItemEmptyNpcContentBinding.inflate(
                    inflater, parent, false)
                ItemViewHolder.Empty(binding)
            }
            ItemViewHolder.Loading.VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemNpcLoadingBinding>(inflater, viewType, parent, false)
                ItemViewHolder.Loading(binding)
            }
            ItemViewHolder.LoadMore.VIEW_TYPE -> {
                val binding = ItemLoadMoreBinding.inflate(inflater, parent, false)
                ItemViewHolder.LoadMore(binding)
            }
            // Matches the literal layout id that getItemViewType returns for NpcBio.
            R.layout.item_npc_bio -> {
                val binding = ItemNpcBioBinding.inflate(inflater, parent, false)
                ItemViewHolder.NpcBio(binding)
            }
            else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }
    }

    /**
     * The rows the adapter can show. areContentsTheSame uses data-class equality, so every
     * constructor property counts as content, and a change to any of them rebinds the row.
     */
    sealed class UiModel {
        /**
         * A single object, so every Loading row equals every other and the diff never reports a
         * content change for it.
         */
        object Loading : UiModel()
        /**
         * isNetworkError picks the message and image in onBindViewHolder and also serves as the
         * identity in areItemsTheSame.
         */
        data class Error(val profileColor: ProfileColor, val isNetworkError: Boolean) : UiModel()
        data class Empty(val profileColor: ProfileColor) : UiModel()
        /**
         * The only thumbnail model whose URL is a String, which onBindViewHolder parses.
         */
        data class OthersAlbum(
            val albumId: UUID,
            val thumbnailUrl: String
        ) : UiModel()
        data class NpcAlbum(
            val npcAlbumId: UUID,
            val thumbnailUrl: Uri
        ) : UiModel()

        data class NpcVideo(
            val npcVideoId: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        data class NpcPromotionArticle(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        data class NpcPromotionChallenge(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor,
            val challengeType: ChallengeType
        ) : UiModel()

        /**
         * competitionType defaults to UNDEFINED when omitted. As a constructor property it still
         * takes part in equality.
         */
        data class NpcPromotionCompetition(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor,
            val competitionType: CompetitionType = CompetitionType.UNDEFINED
        ) : UiModel()

        data class NpcPromotionVideo(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        data class NpcPromotionPoll(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        data class NpcPromotionQuiz(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        data class NpcPromotionProduct(
            val id: UUID,
            val thumbnailUrl: Uri,
            val groupColor: GroupColor
        ) : UiModel()

        /**
         * Wraps FeedContent.NpcContent, whose own equals decides whether a new bio triggers a
         * rebind.
         */
        data class NpcBio(val npcData: FeedContent.NpcContent) : UiModel()
    }

    companion object {
        /**
         * The callback holds no state, so one shared instance serves every adapter.
         */
        val ITEM_CALLBACK: DiffUtil.ItemCallback<UiModel> = ProfileNpcContentDiffCallback()
    }

    /**
     * Gives each type its own identity. Content rows match on their UUID, the Error row on its
     * error kind, and the single-instance rows (Loading, Empty, NpcBio) match any other row of the
     * same type. Rows of different types are never the same item.
     */
    private class ProfileNpcContentDiffCallback : DiffUtil.ItemCallback<UiModel>() {
        /**
         * Relies on UiModel equality. For the data classes this compares all constructor
         * properties, and for Loading it compares the single object.
         */
        override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel) = oldItem == newItem

        override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel) = when {
            oldItem is UiModel.OthersAlbum && newItem is UiModel.OthersAlbum ->
                oldItem.albumId == newItem.albumId
            oldItem is UiModel.NpcAlbum && newItem is UiModel.NpcAlbum ->
                oldItem.npcAlbumId == newItem.npcAlbumId
            oldItem is UiModel.NpcVideo && newItem is UiModel.NpcVideo ->
                oldItem.npcVideoId == newItem.npcVideoId
            oldItem is UiModel.NpcPromotionArticle && newItem is UiModel.NpcPromotionArticle ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionChallenge && newItem is UiModel.NpcPromotionChallenge ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionCompetition && newItem is UiModel.NpcPromotionCompetition ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionVideo && newItem is UiModel.NpcPromotionVideo ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionPoll && newItem is UiModel.NpcPromotionPoll ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionQuiz && newItem is UiModel.NpcPromotionQuiz ->
                oldItem.id == newItem.id
            oldItem is UiModel.NpcPromotionProduct && newItem is UiModel.NpcPromotionProduct ->
                oldItem.id == newItem.id
            // Example: replacing a network error with a non-network error gives false here, so the
            // row is removed and re-inserted. Two network errors with different profile colors
            // count as one item whose content changed, so that row is rebound.
            oldItem is UiModel.Error && newItem is UiModel.Error ->
                oldItem.isNetworkError == newItem.isNetworkError
            oldItem is UiModel.Loading && newItem is UiModel.Loading -> true
            oldItem is UiModel.Empty && newItem is UiModel.Empty -> true
            // Any two bios count as one item, so new NPC data updates the existing row instead of
            // replacing it.
            oldItem is UiModel.NpcBio && newItem is UiModel.NpcBio -> true
            else -> false
        }
    }
}
