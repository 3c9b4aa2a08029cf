/*
 * Turns FeedItem models into rows of a RecyclerView, with one sealed subclass per data-binding
 * layout. The base bind pushes the item into the layout's binding variable and flushes it at once.
 * Most subclasses call that first, then check the model's concrete type and fill views by hand:
 * spans, image loads, visibility and dynamically built child views. Subclasses whose bind skips
 * the base call fill their views only by hand. Constructor lambdas carry clicks and like or
 * favourite lookups outward, and each holder is itself a main-thread coroutine scope that it hands
 * to those lambdas.
 */
package app.detail.adapter

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import com.alnolin.sdk.contentfeed.model.ChallengeType
import app.binding2.DefaultButtonBaseBinding
import app.binding2.VpcVerificationBaseBinding
import app.databinding.ActionBarBinding2
import app.databinding.ButtonBarBinding
import app.databinding.ButtonBinding2
import app.databinding.ButtonBinding5
import app.databinding.CardContentBinding
import app.databinding.CardImageBinding7
import app.databinding.CardTextBinding2
import app.databinding.CommentBinding
import app.databinding.CommentItemBinding2
import app.databinding.ContentCardBinding
import app.databinding.ContentLikeBinding
import app.databinding.ContentTypeIndicatorBinding
import app.databinding.DetailBinding
import app.databinding.DialogButtonsBinding
import app.databinding.EditorialCarouselBinding
import app.databinding.ExpandCollapseBinding3
import app.databinding.FlexboxBinding
import app.databinding.GenericItemBinding
import app.databinding.IconPairBinding
import app.databinding.ImageTextBinding2
import app.databinding.IndexedCardBinding
import app.databinding.LabelBinding
import app.databinding.LegoButtonBinding
import app.databinding.LikeBinding
import app.databinding.PagerBinding
import app.databinding.PollOptionBinding
import app.databinding.ReactionBinding
import app.databinding.ReactionPanelBinding
import app.databinding.SimpleTextBinding2
import app.databinding.SingleItemBinding
import app.databinding.TextRowBinding
import app.databinding.TextViewBinding
import app.databinding.TwoTextButtonBinding
import app.databinding.ViewModelBaseBinding
import app.ui.PageIndicatorBinder.bindPageIndicator
import app.ui.formatCountdown
import app.ui.getColorCompat
import app.ui.getItemResources
import app.ui.setTextWithHashtags
import app.ui.stripParagraphTags
import app.ui.binding.setVisibleOrGone
import app.ui.binding.setVisibleOrInvisible
import ui.decor.UgcInfoShapes
import app.ui.reactions.ContentAction
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.LikeAttributes
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.quiz2.QuizAnswer
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.mirevik.UserMentionItemView
import quiz.QuizAnswerView
import app.sdk.config.market
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Base of every holder; B is the generated binding type, and it is covariant so a holder can be
 * used as a FeedItemViewHolder of a wider binding type.
 */
sealed class FeedItemViewHolder<out B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root), CoroutineScope {

    /**
     * Each holder owns its own SupervisorJob on the main dispatcher, so a failing child coroutine
     * started in this scope does not cancel its siblings, and view updates from that work run on
     * the UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Default binding shared by all subclasses; layouts without extra logic are filled entirely
     * through this variable and their binding expressions.
     */
    open fun bind(model: FeedItem) {
        // Data binding variable id the layouts bind the item to
        binding.setVariable(24, model)
        // Flushes the binding now instead of on the next frame, so the views already show this
        // item when the RecyclerView measures and draws the row.
        binding.executePendingBindings()
    }

    /**
     * Hands the image loader to the layout once, through its model variable; everything
     * item-specific comes from the base bind.
     */
    class ImageViewHolder(
        binding: CardImageBinding7,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<CardImageBinding7>(binding) {

        init {
            binding.model = imageLoader
        }
    }

    class DescriptionViewHolder(
        binding: TextViewBinding,
        private val appConfiguration: ConfigSource,
        private val onLinkClick: (url: String) -> Unit

    ) : FeedItemViewHolder<TextViewBinding>(binding) {

        /**
         * Making the text selectable once at creation keeps it selectable for every item this
         * holder is later recycled for.
         */
        init {
            binding.description.setTextIsSelectable(true)
        }

        override fun bind(model: FeedItem) {
            super.bind(model)
            // The hashtag helper gets the config and the link callback, so links and tags in the
            // description go to onLinkClick.
            if (model is FeedItem.DescriptionItem) {
                binding.description.setTextWithHashtags(model.description, appConfiguration, onLinkClick, null)
            }
        }
    }

    class CommentCountViewHolder(
        binding: CommentBinding,
        private val imageLoader: ImageLoader,
        private val appConfiguration: ConfigSource
    ) : FeedItemViewHolder<CommentBinding>(binding) {

        /**
         * Set once per holder: the loader goes in through setViewModel and the market from the
         * config into userName.
         */
        init {
            binding.setViewModel(imageLoader)
            binding.userName = appConfiguration.market
        }

        /**
         * The base bind runs only when at least one of the four preview comments is present; for
         * any other model type, or when all four are null, the binding keeps whatever it last
         * held.
         */
        override fun bind(model: FeedItem) {
            if (model is FeedItem.CommentSectionItem) {
                val hasComments = model.comment0 != null || model.comment1 != null || model.comment2 != null || model.comment3 != null
                if (hasComments) {
                    super.bind(model)

                    // Visibility and an explicit WRAP_CONTENT height are both restored, because
                    // the empty branch below collapses the container to zero height and the holder
                    // may be reused.
                    binding.commentContainer.visibility = View.VISIBLE
                    binding.commentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    val commentCount = model.totalCommentsCount
                    // More than four comments shows the view-all line with the total, e.g. 7 gives
                    // the string filled with "7"; exactly four or fewer hides it, since four
                    // previews can show them all.
                    if (commentCount > 4) {
                        binding.authorView.visibility = View.VISIBLE
                        binding.authorView.text = binding.authorView.context.resources.getString(R.string.view_all_comments, commentCount.toString())
                    } else {
                        binding.authorView.visibility = View.GONE
                    }
                } else {
                    // An item without previews collapses the section to zero height as well as
                    // hiding it.
                    binding.commentContainer.visibility = View.GONE
                    binding.commentContainer.layoutParams.height = 0
                }
            }
        }
    }

    class PostViewHolder(
        binding: SingleItemBinding
    ) : FeedItemViewHolder<SingleItemBinding>(binding)

    /**
     * Text post card whose favourite state may still be unknown; unknown states are fetched
     * through onUuidRequest with this holder as the scope.
     */
    class TextPostViewHolder(
        binding: ContentLikeBinding,
        private val appConfiguration: ConfigSource,
        private val onUuidRequest: (contentId: UUID, viewHolder: CoroutineScope) -> Unit,
        private val onLikeCountChange: (contentId: UUID, likeCount: Long, coroutineScope: CoroutineScope) -> Unit,
        private val onLikeChange: (isLiked: Boolean, likeAttributes: LikeAttributes) -> Unit,
        private val onLinkClick: (url: String) -> Unit
    ) : FeedItemViewHolder<ContentLikeBinding>(binding) {

        init {
            binding.description.setTextIsSelectable(true)
            // Builds an elevated white MaterialShapeDrawable with the shape from UgcInfoShapes and
            // uses it as the container background; done once, at creation.
            val drawable = MaterialShapeDrawable()
            drawable.elevation = binding.container.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
            drawable.setFillColor(ColorStateList.valueOf(
                    binding.container.context.getColorCompat(R.color.white)))
            drawable.shapeAppearanceModel = UgcInfoShapes.createUgcInfoShape(binding.container.resources)
            binding.container.background = drawable
        }

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.SocialAlbumDescriptionItem) {
                // isFavorite is three-state: true selects the thumbnail, false clears it, and null
                // clears it and also asks onUuidRequest to load the real state.
                binding.thumbnailView.isSelected = model.isFavorite == true
                if (model.isFavorite == null) onUuidRequest(model.id, this)
                // The mapper must return attributes for this item; a null result throws
                // NullPointerException at the !! and the bind fails.
                bindLikeButton(
                        binding.likeButton,
                        model,
                        onLikeCountChange,
                        onLikeChange,
                        LikeAttributesMapper.fromCollection(model)!!,
                        this
                )

                // An empty or null description hides the text view, so no empty gap is left in the
                // card.
                if (!model.description.isNullOrEmpty()) {
                    binding.description.visibility = View.VISIBLE
                    binding.description.setTextWithHashtags(model.description, appConfiguration, onLinkClick, null)
                } else binding.description.visibility = View.GONE
            }
        }
    }

    class TextViewHolder(
        binding: ExpandCollapseBinding3
    ) : FeedItemViewHolder<ExpandCollapseBinding3>(binding)

    class QuizAnswerViewHolder(
        binding: ReactionPanelBinding,
        private val imageLoader: ImageLoader,
        @JvmField val onAnswerClick: (answer: QuizAnswer) -> Unit
    ) : FeedItemViewHolder<ReactionPanelBinding>(binding) {

        /**
         * Shows either the finished-quiz result or the current question, picking the ViewAnimator
         * child by the constants in the companion.
         */
        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model !is FeedItem.QuizItem) return

            // A completed quiz shows the end text and a circle-cropped end image, with the general
            // placeholder until the image loads.
            if (model.isCompleted) {
                binding.viewAnimator.displayedChild = QUIZ_ANSWER
                binding.titleText.text = model.endDescription
                binding.subtitleText.text = model.endTitle

                imageLoader.loadWithDefaults(
                        binding.answerImage,
                        model.endImage,
                        ImageOptions(
                                placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                                imageCropOption = ImageCrop.CircleCrop
                        )
                )
            } else {
                // Answer rows are rebuilt on every bind, so old rows from a previous item or
                // question must be removed first.
                binding.actionsLayout.removeAllViews()
                val selectedAnswer = model.selectedAnswer
                // The like button stays at half opacity and disabled until an answer is selected,
                // and becomes fully opaque and enabled once one is.
                if (selectedAnswer != null) {
                    binding.likeButton.isEnabled = true
                    binding.likeButton.alpha = 1f
                } else {
                    binding.likeButton.isEnabled = false
                    binding.likeButton.alpha = .5f
                }
                model.question.answers.forEachIndexed { index, answer ->
                    val quizAnswerView = QuizAnswerView(itemView.context)
                    val answerItem = answer.answer
                    // Selection is found by equality with model.selectedAnswer, so a row is
                    // highlighted only when its answer equals that object.
                    val isSelected = answer == selectedAnswer

                    // Choices are numbered from one: the first answer in the list is shown as 1.
                    val answerChoice = index + 1
                    quizAnswerView.setAnswer(answerChoice, answerItem, isSelected)
                    // A click only reports the answer outward; the row is redrawn as selected when
                    // the next bind brings the new selectedAnswer.
                    quizAnswerView.setOnClickListener {
                        onAnswerClick(answer)
                    }

                    binding.actionsLayout.addView(quizAnswerView)
                }
                binding.countText.text = model.question.questionText

                binding.viewAnimator.displayedChild = QUIZ_QUESTION
            }
        }

        companion object {
            /**
             * Child indexes inside viewAnimator: 1 is the result view, 0 the question view.
             */
            private const val QUIZ_ANSWER = 1
            private const val QUIZ_QUESTION = 0
        }
    }

    class AnswersViewHolder(
        binding: FlexboxBinding,
        private val imageLoader: ImageLoader
    ) : FeedItemViewHolder<FlexboxBinding>(binding) {

        /**
         * Last list drawn into the flexbox, in view order; null until the first bind, and the diff
         * below depends on it matching the container's children one to one.
         */
        var answers: List<UserMentionItemView.UserMentionUiModel>? = null
        /**
         * The click lambdas are read when a click happens, not when a view is created, so
         * reassigning them also updates views that already exist.
         */
        var onItemClick: (userContent: FeedContent.UserContent) -> Unit = {}
        var onDeleteClick: (id: UUID) -> Unit = {}

        /**
         * Skips the base bind; the mention views are managed only by hand.
         */
        override fun bind(model: FeedItem) {
            if (model !is FeedItem.MentionedUsersItem) return

            val currentAnswers = answers
            // On the first bind every mentioned user is simply appended as a new view.
            if (currentAnswers == null) {
                model.mentionedUsers.forEach { answer ->
                    val view = UserMentionItemView(binding.root.context)
                    view.bind(answer, imageLoader)
                    view.setItemClickListener {
                        onItemClick(it)
                    }
                    view.setOnDeleteClickListener {
                        onDeleteClick(it)
                    }
                    binding.flexboxContainer.addView(view)
                }
            } else {
                // Remove the views of the items that are no longer in the list
                (currentAnswers - model.mentionedUsers).map { currentAnswers.indexOf(it) }.sortedDescending().forEach { index ->
                    binding.flexboxContainer.removeViewAt(index)
                }
                // New users are inserted at their index in the new list; continuing the example, D
                // is added at index 2, giving A, C, D, while A and C keep their existing views.
                model.mentionedUsers.forEachIndexed { index, answer ->
                    if (answer !in currentAnswers) {
                        val view = UserMentionItemView(binding.root.context)
                        view.bind(answer, imageLoader)
                        view.setItemClickListener { onItemClick(it) }
                        view.setOnDeleteClickListener { onDeleteClick(it) }
                        binding.flexboxContainer.addView(view, index)
                    }
                }
            }

            // Stored after the container is updated, so the next bind diffs against what is now on
            // screen.
            answers = model.mentionedUsers
        }
    }

    class OriginalPostViewHolder(
        binding: CardTextBinding2,
        private val imageLoader: ImageLoader,
        val onAuthorClick: ((item: ContentAction) -> Unit)?
    ) : FeedItemViewHolder<CardTextBinding2>(binding) {

        val fontColorDarkGrey = binding.root.context.getColor(R.color.font_color_dark_grey)

        /**
         * Builds one sentence naming the album title and the author, and makes each part bold and
         * tappable.
         */
        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.ReactionOriginalPost) {
                val text = model.title
                val authorName = model.authorName
                // Title and author are formatted into a localized string, so their positions are
                // found afterwards by searching, not assumed.
                val description = getItemResources().getString(
                        R.string.detailScreen_reactions_originalPost_description,
                        text,
                        authorName
                )

                val spannableString = SpannableString(description)

                // Only the first case-sensitive occurrence of the author name gets the spans.
                spannableString.indexOf(authorName, 0, false).let { start ->

                    val userProfile = AuthorNameSpan(this, model)

                    // The author span and the bold StyleSpan cover the same range, from start to
                    // start plus the name's length; EXCLUSIVE_EXCLUSIVE keeps them from spreading
                    // to text inserted at either edge.
                    spannableString.setSpan(
                            userProfile,
                            start,
                            start + authorName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + authorName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The title gets the same treatment as the author, using its first case-sensitive
                // occurrence and an AlbumLinkSpan.
                spannableString.indexOf(text, 0, false).let { start ->

                    val albumTitle = AlbumLinkSpan(this, model)

                    spannableString.setSpan(
                            albumTitle,
                            start,
                            start + text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.titleView.apply {
                    setText(spannableString)
                    // LinkMovementMethod routes taps inside the text to clickable spans; without
                    // it taps on the spans are ignored.
                    movementMethod = LinkMovementMethod.getInstance()
                }

                // A tap anywhere on the card does what tapping the album title does, by calling a
                // fresh AlbumLinkSpan's onClick.
                binding.cardView.setOnClickListener { AlbumLinkSpan(this, model).onClick(it) }

                // creationUri must be set for this item; a null value throws at the !!.
                imageLoader.loadWithDefaults(binding.image, model.creationUri!!, ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                ))
            }
        }
    }

    class RepostViewHolder(
        binding: ButtonBarBinding
    ) : FeedItemViewHolder<ButtonBarBinding>(binding) {

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.FeelingInspired) {
                // The repost button is shown only for other users' posts; the three texts below
                // change with ownership in the same way.
                setVisibleOrGone(binding.repost, !model.isOwnPost)
                if (model.isOwnPost) {
                    binding.messageText.text = getItemResources().getString(
                            R.string.detailScreen_ownPost_reactionsTitle
                    )

                    binding.titleText.text = getItemResources().getString(
                            R.string.detailScreen_ownPost_reactionsDescription
                    )

                    binding.primaryButton.setText(getItemResources().getString(
                            R.string.detailScreen_ownPost_seeGalleryButtonTitle
                    ))
                } else {
                    binding.messageText.text = getItemResources().getString(
                            R.string.detailScreen_otherUsersPost_reactionsTitle
                    )

                    binding.titleText.text = getItemResources().getString(
                            R.string.detailScreen_otherUsersPost_reactionsDescription
                    )

                    binding.primaryButton.setText(getItemResources().getString(
                            R.string.detailScreen_otherUsersPost_seeGalleryButtonTitle
                    ))
                }
            }
        }
    }

    class ProgressViewHolder(
        binding: IndexedCardBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<IndexedCardBinding>(binding) {

        init {
            binding.setItem(imageLoader)
        }

        /**
         * Shows a poll option title and, once the poll is answered, animates the bar to this
         * option's share.
         */
        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.PollItem) {
                val title = model.text
                val spannableTitle = SpannableString(title)
                // Draw the trademark sign in a monospace font
                val trademarkIndex = title.indexOf('\u2122')
                // When the sign is absent, indexOf gives -1 and nothing is styled.
                if (trademarkIndex >= 0) {
                    spannableTitle.setSpan(
                            TypefaceSpan("monospace"),
                            trademarkIndex,
                            trademarkIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.titleView.text = spannableTitle

                // An unanswered poll leaves the progress bar untouched; an answered one always
                // restarts the animation from 0.
                if (model.isPollAnswered) {
                    val progress = model.percentage
                    val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progress)
                    // Duration grows with the value at 15 ms per percent, e.g. 60 takes 900 ms and
                    // 0 ends at once, so every bar fills at the same speed.
                    animator.duration = progress * 15L
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                    // The update listener gets this holder and the target value on every animation
                    // frame.
                    animator.addUpdateListener(PercentAnimationListener(this, progress))
                }
            }
        }
    }

    /**
     * The holder's type argument is the general ViewDataBinding, so callers see no
     * DetailBinding-specific fields.
     */
    class LoadingViewHolder(
        binding: DetailBinding
    ) : FeedItemViewHolder<ViewDataBinding>(binding)

    class ArticleImageViewHolder(
        binding: IconPairBinding,
        private val imageLoader: ImageLoader
    ) : FeedItemViewHolder<IconPairBinding>(binding) {

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.VideoImageItem) {

                // The main image gets the general placeholder and no crop option.
                imageLoader.loadWithDefaults(
                        binding.image,
                        model.image,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))

                // The hub indicator is a circle-cropped image loaded from the hub link, and is
                // hidden when the item has no hub campaign.
                if (model.hubCampaignModel != null) {
                    binding.hubCampaignIndicator.visibility = View.VISIBLE
                    imageLoader.loadWithDefaults(
                            binding.hubCampaignIndicator,
                            Uri.parse(model.hubCampaignModel.hubLink),
                            ImageOptions(imageCropOption = ImageCrop.CircleCrop))

                } else binding.hubCampaignIndicator.visibility = View.GONE
            }
        }
    }

    class EditorialViewHolder(
        binding: ContentCardBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<ContentCardBinding>(binding) {

        init {
            binding.item = imageLoader
        }
    }

    class ArticleViewHolder(
        binding: ContentTypeIndicatorBinding,
        private val imageLoader: ImageLoader

    ) : FeedItemViewHolder<ContentTypeIndicatorBinding>(binding) {

        override fun bind(model: FeedItem) {
            super.bind(model)
            // Fills an article, poll or quiz card: image, group colour, type icon, campaign status
            // and hub badge.
            if (model is FeedItem.SingleImageItem) {

                imageLoader.loadWithDefaults(
                        binding.image,
                        model.image,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))

                // The group's primary colour tints both indicators; Color.parseColor throws
                // IllegalArgumentException if that string is not a parsable colour.
                model.groupColor?.let { postedOnGroup ->
                    binding.editorialTypeIndicator.setIconBackgroundColor(Color.parseColor(postedOnGroup.primary))
                    binding.alternateTypeIndicator.setTypeBackgroundColor(Color.parseColor(postedOnGroup.primary))
                }

                // Only "Poll", "Quiz" and "Article" are accepted; any other non-null type throws
                // IllegalStateException during bind, and a null type leaves the indicator as it
                // was.
                model.type?.let { type ->
                    binding.editorialTypeIndicator.run {
                        visibility = View.VISIBLE
                        setIcon(
                                when (type) {
                                    "Poll" -> R.drawable.ic_poll
                                    "Quiz" -> R.drawable.ic_quiz
                                    "Article" -> R.drawable.ic_article
                                    else -> throw IllegalStateException("Type must be one of the handled FeedItemTypes")
                                }
                        )
                    }
                }

                model.campaignState?.let { campaignState ->
                    when (campaignState) {
                        is FeedItem.CampaignState.Campaign -> {

                            // The countdown is read from the entry stored under CampaignStateIdle
                            // in the campaign data.
                            val currentCampaign = campaignState.campaignData[CampaignState.CampaignStateIdle]

                            // A countdown is shown only for leaf campaign data with an active
                            // challenge. Non-leaf data and an inactive leaf hide the indicator.
                            if (currentCampaign is CampaignData.LeafCampaignData) {
                                if (currentCampaign.isActiveChallenge) {
                                    binding.alternateTypeIndicator.run {
                                        setTypeText(formatCountdown(binding.root.context,
                                                currentCampaign.timer))
                                        visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.alternateTypeIndicator.visibility = View.GONE
                                }
                            } else {
                                binding.alternateTypeIndicator.visibility = View.GONE
                            }
                        }
                        is FeedItem.CampaignState.Availability -> {
                            // Only polls react to availability: an expired poll shows the expired
                            // label, and a poll that is not expired leaves the indicator as it
                            // was; every other type hides it.
                            when (model.type) {
                                "Poll" -> {
                                    if (campaignState.isExpired) {
                                        // The localized status gets a capital first letter for the
                                        // default locale, e.g. "expired" becomes "Expired".
                                        val expired = getItemResources()
                                                .getString(R.string.leaf_uploadDetail_articleExpired_status)
                                                .replaceFirstChar { it.titlecase(Locale.getDefault()) }

                                        binding.alternateTypeIndicator.run {
                                            setTypeText(expired)
                                            visibility = View.VISIBLE
                                        }
                                    }
                                }
                                else -> binding.alternateTypeIndicator.visibility = View.GONE
                            }
                        }
                    }
                }

                if (model.hubCampaignModel != null) {
                    binding.hubCampaignIndicator.visibility = View.VISIBLE
                    imageLoader.loadWithDefaults(
                            binding.hubCampaignIndicator,
                            Uri.parse(model.hubCampaignModel.hubLink),
                            ImageOptions(imageCropOption = ImageCrop.CircleCrop))

                } else binding.hubCampaignIndicator.visibility = View.GONE
            }
        }
    }

    class ProductCarouselViewHolder(
        binding: EditorialCarouselBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<EditorialCarouselBinding>(binding) {

        /**
         * The adapter is created once per holder and refilled by submitList on each bind.
         */
        val adapter = ImageListAdapter(imageLoader)
        /**
         * Page listener for the current item; kept so it can be removed before the next bind
         * registers a new one.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * The fade-out animation is loaded once and replayed each time the counter changes.
         */
        private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(binding.imageCountIndicator.context, R.anim.image_count_fade_out)

        init {
            with(binding) {
                pager.adapter = this@ProductCarouselViewHolder.adapter
                pager.offscreenPageLimit = 1
                bindPageIndicator(indicator, pager)
            }
        }

        /**
         * Skips the base bind; the pager, counter and type icon are all set by hand.
         */
        override fun bind(model: FeedItem) {
            if (model is FeedItem.MultipleImageItem) {
                val images = model.images
                adapter.submitList(images)
                // The old listener is removed first, or listeners from earlier items would pile up
                // and keep writing counts from their own image lists.
                pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = null

                val imagesCount = images.count()
                binding.indicator.setCount(imagesCount)
                if (imagesCount > 1) {
                    with(binding.imageCountIndicator) {
                        // The counter is one-based and starts from the pager's current page, e.g.
                        // page index 0 of three images shows the string filled with 1 and 3.
                        text = resources.getString(R.string.multiple_image_count_indicator, binding.pager.currentItem + 1, images.count())
                        startAnimation(fadeOutAnimation)
                    }

                    // The listener captures this item's image list, so page changes report the
                    // total for the item that registered it.
                    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            with(binding.imageCountIndicator) {
                                text = resources.getString(R.string.multiple_image_count_indicator, position + 1, images.count())
                                startAnimation(fadeOutAnimation)
                            }
                        }
                    }.also { binding.pager.registerOnPageChangeCallback(it) }
                }
                // With one image or none the counter is gone but the dot indicator is only
                // invisible, so the dots keep their space in the layout.
                setVisibleOrGone(binding.imageCountIndicator, images.count() > 1)
                setVisibleOrInvisible(binding.indicator, images.count() > 1)

                model.type?.let { type ->
                    binding.typeIndicator.run {
                        visibility = View.VISIBLE
                        // "Product" is the only accepted type; anything else throws
                        // IllegalStateException, and the group colour is applied only when a type
                        // is present.
                        setIcon(
                                when (type) {
                                    "Product" -> R.drawable.ic_product
                                    else -> throw IllegalStateException("Type must be one of the handled FeedItemTypes")
                                }
                        )
                    }

                    model.groupColor?.let { postedOnGroup ->
                        binding.typeIndicator.setIconBackgroundColor(Color.parseColor(postedOnGroup.primary))
                    }
                }
            }
        }
    }

    class ImageCarouselViewHolder(
        binding: PagerBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<PagerBinding>(binding) {

        val adapter = AlbumImageAdapter(imageLoader)
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(binding.imageCountIndicator.context, R.anim.image_count_fade_out)

        init {
            with(binding.pager) {
                adapter = this@ImageCarouselViewHolder.adapter
                offscreenPageLimit = 1
            }
            bindPageIndicator(binding.indicator, binding.pager)
        }

        /**
         * Skips the base bind; like the product carousel, but it also passes the item's pending
         * state to the adapter.
         */
        override fun bind(model: FeedItem) {

            if (model is FeedItem.MultipleAlbumImageItem) {
                val images = model.images
                val imagesCount = images.count()
                val isPending = model.isPending
                // When the pending flag changes, the adapter's current pages are redrawn with the
                // new flag before the list is swapped; otherwise unchanged items keep their old
                // look.
                if (adapter.moderated != isPending) {
                    adapter.moderated = isPending
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
                adapter.submitList(images)
                // Removing the previous listener keeps exactly one active, holding this item's
                // image list.
                pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = null

                binding.indicator.setCount(imagesCount)
                if (imagesCount > 1) {
                    with(binding.imageCountIndicator) {
                        text = resources.getString(R.string.multiple_image_count_indicator, binding.pager.currentItem + 1, images.count())
                        startAnimation(fadeOutAnimation)
                    }

                    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            with(binding.imageCountIndicator) {
                                text = resources.getString(R.string.multiple_image_count_indicator, position + 1, images.count())
                                startAnimation(fadeOutAnimation)
                            }
                        }
                    }.also { binding.pager.registerOnPageChangeCallback(it) }
                }
                // Unlike the product carousel, only the counter's visibility follows the image
                // count here; the dots are left as they are.
                setVisibleOrGone(binding.imageCountIndicator, images.count() > 1)
            }
        }
    }

    class AuthorViewHolder(
        binding: TwoTextButtonBinding
    ) : FeedItemViewHolder<TwoTextButtonBinding>(binding)

    class EmptyViewHolder(
        binding: DefaultButtonBaseBinding
    ) : FeedItemViewHolder<DefaultButtonBaseBinding>(binding)

    class DividerViewHolder(
        binding: DialogButtonsBinding
    ) : FeedItemViewHolder<DialogButtonsBinding>(binding)

    class SimpleImageViewHolder(
        binding: PollOptionBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<PollOptionBinding>(binding) {

        init {
            // The loader goes into the layout's pollItem variable; item data still comes from the
            // base bind.
            binding.pollItem = imageLoader
        }
    }

    class LikeViewHolder(
        binding: LikeBinding,
        private val onLikeRequest: (contentId: UUID, viewHolder: CoroutineScope) -> Unit,
        private val onLikeCountChange: (contentId: UUID, likeCount: Long, coroutineScope: CoroutineScope) -> Unit,
        private val onLikeChange: (isLiked: Boolean, likeAttributes: LikeAttributes) -> Unit

    ) : FeedItemViewHolder<LikeBinding>(binding) {

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.SocialItem) {
                // Same three-state favourite logic as the text post: null clears the icon and asks
                // onLikeRequest, with this holder as the scope, to load it.
                binding.shareIcon.isSelected = model.isFavorite == true
                if (model.isFavorite == null) onLikeRequest(model.id, this)

                // Also needs non-null like attributes from the mapper; a null result throws at the
                // !!.
                bindLikeButton(
                        binding.likeButton,
                        model,
                        onLikeCountChange,
                        onLikeChange,
                        LikeAttributesMapper.fromCollection(model)!!,
                        this
                )
            }
        }
    }

    class TitleViewHolder(
        binding: TextRowBinding,
        private val appConfiguration: ConfigSource,
        private val onLinkClick: (url: String) -> Unit

    ) : FeedItemViewHolder<TextRowBinding>(binding) {

        /**
         * Builds the same elevated white shaped background as the text post holder, once per
         * holder.
         */
        init {
            val drawable = MaterialShapeDrawable()
            drawable.elevation = binding.container.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
            drawable.setFillColor(ColorStateList.valueOf(
                    binding.container.context.getColorCompat(R.color.white)))
            drawable.shapeAppearanceModel = UgcInfoShapes.createUgcInfoShape(binding.container.resources)
            binding.container.background = drawable
        }

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.LocalAlbumDescriptionItem) {
                // Paragraph tags are stripped first, so a description made only of tags counts as
                // empty and is hidden.
                val description = stripParagraphTags(model.description)
                // TextUtils.isEmpty treats both null and "" as empty.
                if (!TextUtils.isEmpty(description)) {
                    binding.description.visibility = View.VISIBLE
                    binding.description.setTextWithHashtags(description, appConfiguration, onLinkClick, null)
                } else {
                    binding.description.visibility = View.GONE
                }
            }
        }
    }

    class SocialViewHolder(
        binding: LabelBinding
    ) : FeedItemViewHolder<LabelBinding>(binding)

    class QuizViewHolder(
        binding: ViewModelBaseBinding
    ) : FeedItemViewHolder<ViewModelBaseBinding>(binding)

    class BannerViewHolder(
        binding: ReactionBinding,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<ReactionBinding>(binding) {

        init {
            binding.reactionViewState = imageLoader
        }
    }

    class TagViewHolder(
        binding: LegoButtonBinding
    ) : FeedItemViewHolder<LegoButtonBinding>(binding)

    class VideoViewHolder(
            binding: ButtonBinding2
    ) : FeedItemViewHolder<ButtonBinding2>(binding)

    class ImageLoaderViewHolder(
        binding: ImageTextBinding2,
        private val imageLoader: ImageLoader
    ) : FeedItemViewHolder<ImageTextBinding2>(binding) {

        init {
            binding.imageLoader = imageLoader
        }
    }

    class ChallengeCardViewHolder(
        binding: ActionBarBinding2,
        private val imageLoader: ImageLoader
    ) : FeedItemViewHolder<ActionBarBinding2>(binding) {

        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.SingleItemWithAction) {

                imageLoader.loadWithDefaults(
                        binding.image,
                        model.image,
                        ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))

                // The when must cover every action and challenge type because it returns a value,
                // so a new type will not compile until it gets an icon here.
                binding.typeIndicator.setIcon(
                        when (val actionType = model.actionType) {
                            is FeedItem.ActionType.Challenge -> {
                                when (actionType.challengeType) {
                                    ChallengeType.BUILD -> R.drawable.ic_challenge_build
                                    ChallengeType.DECORATE -> R.drawable.ic_challenge_decorate
                                }
                            }
                            is FeedItem.ActionType.Competition -> R.drawable.ic_competition
                            is FeedItem.ActionType.NoAction -> R.drawable.ic_quiz
                        }
                )

                // Only the icon background is tinted; a missing group colour leaves the previous
                // tint in place.
                model.groupColor?.let { postedOnGroup ->
                    binding.typeIndicator.setIconBackgroundColor(Color.parseColor(postedOnGroup.primary))
                }

                // Same hub badge rule as the article cards: circle-cropped when present, gone when
                // absent.
                if (model.hubCampaignModel != null) {
                    binding.hubCampaignIndicator.visibility = View.VISIBLE
                    imageLoader.loadWithDefaults(
                        binding.hubCampaignIndicator,
                        Uri.parse(model.hubCampaignModel.hubLink),
                        ImageOptions(imageCropOption = ImageCrop.CircleCrop))

                } else binding.hubCampaignIndicator.visibility = View.GONE
            }
        }
    }

    class ImageOnlyViewHolder(
        binding: CommentItemBinding2,
        imageLoader: ImageLoader
    ) : FeedItemViewHolder<CommentItemBinding2>(binding) {

        init {
            // The loader goes into the layout's listener variable; the rest of the row is filled
            // by the base bind.
            binding.listener = imageLoader
        }
    }

    class PlaceholderViewHolder(
        binding: GenericItemBinding
    ) : FeedItemViewHolder<GenericItemBinding>(binding)

    class SpacerViewHolder(
        binding: ButtonBinding5
    ) : FeedItemViewHolder<ButtonBinding5>(binding)

    class SlideShowViewHolder(
        binding: CardContentBinding,
        private val imageLoader: ImageLoader
    ) : FeedItemViewHolder<CardContentBinding>(binding) {

        /**
         * The slide show view gets the loader, the images and the pending flag, and does its own
         * rendering.
         */
        override fun bind(model: FeedItem) {
            super.bind(model)
            if (model is FeedItem.SlideShowAlbumImageItem) {
                binding.slideShow.setImages(
                        imageLoader,
                        model.images,
                        model.isPending
                )
            }
        }
    }

    class SelectableTextViewHolder(
        binding: SimpleTextBinding2
    ) : FeedItemViewHolder<SimpleTextBinding2>(binding) {

        init {
            // Text stays selectable for every item this holder is recycled for, because the flag
            // is set only once at creation.
            binding.textView.setTextIsSelectable(true)
        }
    }

    class ProfileViewHolder(
        binding: VpcVerificationBaseBinding
    ) : FeedItemViewHolder<VpcVerificationBaseBinding>(binding)

}
