/*
 * Turns a list of FeedItem values into RecyclerView rows for a detail screen. getItemViewType maps
 * each item subtype to a layout resource id. That id comes back as the viewType of
 * onCreateViewHolder, which inflates the matching binding, builds the holder and attaches its
 * click listeners once. onBindViewHolder then passes the item to holder.bind. Listeners forward
 * the holder's current bindingAdapterPosition to handler objects built around this adapter, which
 * read rows back through the public getItem or getItemAt. When a new list arrives, DIFF_CALLBACK
 * decides which rows are kept, rebound, moved, inserted or removed.
 */
package app.detail.adapter

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.cancelChildren
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.DefaultButtonBaseBinding as ViewDetailCodeOfConductButtonBinding
import app.binding2.VpcVerificationBaseBinding as ViewDetailVpcVerificationButtonBinding
import app.databinding.ContentLikeBinding as ViewDetailAlbumDescriptionBinding
import app.databinding.PagerBinding as ViewDetailAlbumMultipleImageBinding
import app.databinding.GenericItemBinding as ViewDetailChallengeInstructionsBinding
import app.databinding.DetailBinding as ViewDetailColoredPaddingBinding
import app.databinding.CommentBinding as ViewDetailCommentsSectionBinding
import app.databinding.TextViewBinding as ViewDetailDescriptionBinding
import app.databinding.TwoTextButtonBinding as ViewDetailExpiredLanviNixBinding
import app.databinding.CardImageBinding7 as ViewDetailGroupBinding
import app.databinding.ActionBarBinding2 as ViewDetailImageWithActionBinding
import app.databinding.CommentItemBinding2 as ViewDetailLeafAlbumSubmissionBinding
import app.databinding.DialogButtonsBinding as ViewDetailLanviNixBinding
import app.databinding.ButtonBinding5 as ViewDetailLinkBinding
import app.databinding.TextRowBinding as ViewDetailLocalAlbumDescriptionBinding
import app.databinding.FlexboxBinding as ViewDetailMentionedUsersBinding
import app.databinding.EditorialCarouselBinding as ViewDetailMultipleImageBinding
import app.databinding.ImageTextBinding2 as ViewDetailNpcAuthorBinding
import app.databinding.IndexedCardBinding as ViewDetailPollBinding
import app.databinding.SingleItemBinding as ViewDetailPollPlaceholderBinding
import app.databinding.ViewModelBaseBinding as ViewDetailPollQuestionBinding
import app.databinding.ReactionPanelBinding as ViewDetailQuizBinding
import app.databinding.PollOptionBinding as ViewDetailSectionImageBinding
import app.databinding.ButtonBinding2 as ViewDetailSectionLinkBinding
import app.databinding.LabelBinding as ViewDetailSectionTextBinding
import app.databinding.LegoButtonBinding as ViewDetailShareBinding
import app.databinding.ContentCardBinding as ViewDetailSingleAlbumImageBinding
import app.databinding.ContentTypeIndicatorBinding as ViewDetailSingleImageBinding
import app.databinding.CardContentBinding as ViewDetailSlideshowAlbumBinding
import app.databinding.LikeBinding as ViewDetailSocialBinding
import app.databinding.ExpandCollapseBinding3 as ViewDetailTermsAndServicesBinding
import app.databinding.SimpleTextBinding2 as ViewDetailTitleBinding
import app.databinding.ReactionBinding as ViewDetailUserAuthorBinding
import app.databinding.IconPairBinding as ViewDetailVideoImageBinding
import app.databinding.ButtonBarBinding as ViewInspireRepostBinding
import app.databinding.CardTextBinding2 as ViewReactionOriginalPostsBinding
import app.detail.adapter.FeedItemViewHolder.TextPostViewHolder as AlbumDescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.PlaceholderViewHolder as ChallengeInstructionsViewHolder
import app.detail.adapter.FeedItemViewHolder.LoadingViewHolder as ColoredPaddingViewHolder
import app.detail.adapter.FeedItemViewHolder.CommentCountViewHolder as CommentSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.DescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.EmptyViewHolder as DividerButtonViewHolder
import app.detail.adapter.FeedItemViewHolder.AuthorViewHolder as ExpiredLanviNixViewHolder
import app.detail.adapter.FeedItemViewHolder.RepostViewHolder as FeelingInspiredViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageViewHolder as GroupViewHolder
import app.detail.adapter.FeedItemViewHolder.SimpleImageViewHolder as ImageSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.ChallengeCardViewHolder as ImageWithActionViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageOnlyViewHolder as LeafAlbumSubmissionViewHolder
import app.detail.adapter.FeedItemViewHolder.DividerViewHolder as LanviNixViewHolder
import app.detail.adapter.FeedItemViewHolder.VideoViewHolder as LinkSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.SpacerViewHolder as LinkViewHolder
import app.detail.adapter.FeedItemViewHolder.TitleViewHolder as LocalAlbumDescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.AnswersViewHolder as MentionedUsersViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageCarouselViewHolder as MultipleAlbumImageViewHolder
import app.detail.adapter.FeedItemViewHolder.ProductCarouselViewHolder as MultipleImageViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageLoaderViewHolder as NpcAuthorViewHolder
import app.detail.adapter.FeedItemViewHolder.OriginalPostViewHolder
import app.detail.adapter.FeedItemViewHolder.PostViewHolder as PollPlaceholderViewHolder
import app.detail.adapter.FeedItemViewHolder.QuizViewHolder as PollQuestionViewHolder
import app.detail.adapter.FeedItemViewHolder.ProgressViewHolder as PollViewHolder
import app.detail.adapter.FeedItemViewHolder.QuizAnswerViewHolder as QuizViewHolder
import app.detail.adapter.FeedItemViewHolder.TagViewHolder as ShareViewHolder
import app.detail.adapter.FeedItemViewHolder.EditorialViewHolder as SingleAlbumImageViewHolder
import app.detail.adapter.FeedItemViewHolder.ArticleViewHolder as SingleImageViewHolder
import app.detail.adapter.FeedItemViewHolder.SlideShowViewHolder
import app.detail.adapter.FeedItemViewHolder.LikeViewHolder as SocialViewHolder
import app.detail.adapter.FeedItemViewHolder.ProfileViewHolder as SpacerViewHolder
import app.detail.adapter.FeedItemViewHolder.TextViewHolder as TermsViewHolder
import app.detail.adapter.FeedItemViewHolder.SocialViewHolder as TextSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.SelectableTextViewHolder as TitleViewHolder
import app.detail.adapter.FeedItemViewHolder.BannerViewHolder as UserAuthorViewHolder
import app.detail.adapter.FeedItemViewHolder.ArticleImageViewHolder as VideoImageViewHolder
import app.detail.adapter.SingleItemActionCallback as ImageHandler
import app.detail.adapter.SingleItemActionHandler as ActionSheetHandler
import app.detail.adapter.SingleItemSelectCallback as UnfoldableActionHandler
import app.detail.adapter.EmptyItemClickHandler as VideoImageTapHandler
import app.detail.adapter.AuthorClickHandler2 as CommentAvatarClickHandler
import app.detail.adapter.MessageClickHandler as MentionedUserClickHandler
import app.detail.adapter.TagClickHandler as CommentLongTapHandler
import app.detail.adapter.ReactionClickHandler as CommentActionClickHandler
import app.detail.adapter.HashtagClickHandler as DescriptionLinkHandler
import app.detail.adapter.HashtagClickCallback as LocalAlbumDescriptionHandler
import app.detail.adapter.ItemScopeHandler as LikeRequestHandler
import app.detail.adapter.ItemLongClickHandler as LikeCountHandler
import app.detail.adapter.LikeToggleHandler as LikeChangeHandler
import app.detail.adapter.ReactionActionHandler as ContentActionHandler
import app.detail.adapter.UserTagClickHandler as MentionedUsersClickHandler
import app.detail.adapter.UuidClickHandler as MentionedUserActionHandler
import app.detail.adapter.BooleanToggleHandler as TermsClickHandler
import app.extensions.layoutInflater
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.R

/**
 * The image loader and config source are given once here and passed into each holder that takes
 * them at creation. Row data lives only in ListAdapter's current list, so rows change only when a
 * new list is submitted.
 */
class DetailAdapter(
    private val imageLoader: ImageLoader,
    private val appConfiguration: ConfigSource,
) : ListAdapter<FeedItem, FeedItemViewHolder<*>>(DIFF_CALLBACK) {

    /**
     * View types are layout resource ids, so onCreateViewHolder switches on the same R.layout
     * constants. Every id returned here has a branch either in onCreateViewHolder or in
     * createStandardHolder; an id with no branch would end in the IllegalArgumentException there.
     */
    override fun getItemViewType(position: Int): Int {
        // The when is returned as an expression and has no else, so the compiler requires a branch
        // for every FeedItem subtype, and the nested whens do the same for Author and Content. A
        // new subtype won't compile until it gets a layout here. Some item names differ from their
        // layout names: DividerItem maps to view_detail_code_of_conduct_button, SpacerItem to
        // view_detail_vpc_verification_button and LanviNix to view_detail_leaf_challenge. The
        // holder built for each row follows the layout.
        return when (val element = getItem(position)) {
            is FeedItem.ShareItem -> R.layout.view_detail_share
            is FeedItem.FeelingInspired -> R.layout.view_inspire_repost
            is FeedItem.ReactionOriginalPost-> R.layout.view_reaction_original_posts
            is FeedItem.SocialItem -> R.layout.view_detail_social
            is FeedItem.TitleItem -> R.layout.view_detail_title
            is FeedItem.Author -> when (element) {
                is FeedItem.Author.NpcAuthor -> R.layout.view_detail_npc_author
                is FeedItem.Author.UserAuthor -> R.layout.view_detail_user_author
            }
            is FeedItem.MultipleAlbumImageItem -> R.layout.view_detail_album_multiple_image
            is FeedItem.SingleAlbumImageItem -> R.layout.view_detail_single_album_image
            is FeedItem.SingleImageItem -> R.layout.view_detail_single_image
            is FeedItem.MultipleImageItem -> R.layout.view_detail_multiple_image
            is FeedItem.SlideShowAlbumImageItem -> R.layout.view_detail_slideshow_album
            is FeedItem.SingleItemWithAction -> R.layout.view_detail_image_with_action
            is FeedItem.GroupItem -> R.layout.view_detail_group
            is FeedItem.MentionedUsersItem -> R.layout.view_detail_mentioned_users
            is FeedItem.DescriptionItem -> R.layout.view_detail_description
            is FeedItem.ColoredPaddingItem -> R.layout.view_detail_colored_padding
            is FeedItem.DividerItem -> R.layout.view_detail_code_of_conduct_button
            is FeedItem.SpacerItem -> R.layout.view_detail_vpc_verification_button
            is FeedItem.SocialAlbumDescriptionItem -> R.layout.view_detail_album_description
            is FeedItem.LocalAlbumDescriptionItem -> R.layout.view_detail_local_album_description
            is FeedItem.CommentSectionItem -> R.layout.view_detail_comments_section
            is FeedItem.VideoImageItem -> R.layout.view_detail_video_image
            is FeedItem.PollItem -> R.layout.view_detail_poll
            is FeedItem.PollQuestion -> R.layout.view_detail_poll_question
            is FeedItem.PollPlaceholder -> R.layout.view_detail_poll_placeholder
            is FeedItem.QuizItem -> R.layout.view_detail_quiz
            is FeedItem.Content -> when (element) {
                is FeedItem.Content.ImageContent -> R.layout.view_detail_section_image
                is FeedItem.Content.TextContent -> R.layout.view_detail_section_text
                is FeedItem.Content.LinkContent -> R.layout.view_detail_section_link
            }
            is FeedItem.LanviNix -> R.layout.view_detail_leaf_challenge
            is FeedItem.ExpiredLanviNix -> R.layout.view_detail_expired_leaf_challenge
            is FeedItem.LeafAlbumSubmission -> R.layout.view_detail_leaf_album_submission
            is FeedItem.DetailTermsAndServices -> R.layout.view_detail_terms_and_services
            is FeedItem.ChallengeInstructionsItem -> R.layout.view_detail_challenge_instructions
            is FeedItem.LinkItem -> R.layout.view_detail_link
        }
    }

    /**
     * RecyclerView reuses holders only within one view type, so a holder built for a layout is
     * rebound only with items that mapped to that same layout here.
     */
    override fun onBindViewHolder(holder: FeedItemViewHolder<*>, position: Int) {
        // The item read here is the one whose subtype produced this holder's view type, and bind
        // relies on that pairing.
        holder.bind(getItem(position))
    }

    /**
     * ListAdapter.getItem is protected. This override only widens it to public, so the handler
     * objects given this adapter can read the row under a click.
     */
    public override fun getItem(position: Int): FeedItem = super.getItem(position)

    /**
     * Returns the same result as getItem. Both read the list currently applied to the adapter, not
     * any list still being diffed.
     */
    fun getItemAt(position: Int): FeedItem = getItem(position)

    /**
     * cancelChildren cancels only the child jobs and leaves the holder's own scope active. This
     * lets the same holder launch new work after it is bound again.
     */
    override fun onViewRecycled(holder: FeedItemViewHolder<*>) {
        // Runs each time a holder leaves the screen and goes back to the pool, and cancels the work
        // started in that holder's scope before the holder can be bound to another item.
        holder.coroutineContext.cancelChildren()
    }

    /**
     * Read only when an original-post holder is created, and the value held at that moment is
     * passed into the holder's constructor. It must be set before those rows are first shown.
     * Assigning a new value later, including null, does not reach holders that already exist.
     */
    var repostClickListener : ((ContentAction) -> Unit)? = null
    /**
     * viewType is one of the layout ids from getItemViewType. Two layouts are built here directly,
     * and the rest go through createStandardHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedItemViewHolder<*> {
        // For example, a FeelingInspired item returns view_inspire_repost from getItemViewType and
        // arrives here, so it gets the holder with two wired buttons.
        return if(viewType == R.layout.view_inspire_repost) {
            inspireRepostHolder(parent)
        }
        else if (viewType == R.layout.view_reaction_original_posts) {
            // This holder takes a nullable function instead of a handler built on the adapter.
            // Inflating with attachToRoot false lets the parent supply layout params while
            // RecyclerView attaches the view itself. Attaching here would make RecyclerView fail,
            // because the child would already have a parent.
            OriginalPostViewHolder(
                inflateBinding<ViewReactionOriginalPostsBinding>(R.layout.view_reaction_original_posts, parent.layoutInflater,
                    parent,
                    false), imageLoader, repostClickListener )

        }else {
            // Every other layout id is resolved by the table in createStandardHolder.
            createStandardHolder(parent, viewType)
        }
    }

    /**
     * Each of the two buttons gets its own handler instance, and both handlers are built on this
     * adapter.
     */
    private fun inspireRepostHolder(parent: ViewGroup): FeedItemViewHolder<*> {
        val feelingInspiredHolder =  FeelingInspiredViewHolder(
            inflateBinding<ViewInspireRepostBinding>(R.layout.view_inspire_repost, parent.layoutInflater,
                parent,
                false))

        val onFeelingInspiredClick = FeelingInspiredHandler(this)
        // The position is read when the click happens, not captured at creation. The listener
        // lives as long as the holder, the holder is rebound to other items as it is recycled, and
        // rows above it may be inserted or removed. The same pattern is used for every
        // position-based listener below.
        feelingInspiredHolder.binding.feelingInspiredButton.setOnClickListener { onFeelingInspiredClick(feelingInspiredHolder.bindingAdapterPosition) }

        val onRepostClick = FeelingInspiredReactionHandler(this)
        // The repost button uses a separate handler but looks up the row position the same way.
        feelingInspiredHolder.binding.repostButton.setOnClickListener { onRepostClick(feelingInspiredHolder.bindingAdapterPosition) }

        return feelingInspiredHolder
    }

    /**
     * Each branch inflates a binding, builds the holder and then attaches listeners inside apply,
     * which runs once per created holder, not once per bind. Inside apply, this and binding refer
     * to the holder, so the adapter has to be named this@DetailAdapter. Bindings come either from
     * the generated static inflate or from inflateBinding with an explicit layout id. Both inflate
     * against the parent without attaching. A viewType missing from this table falls through to
     * the IllegalArgumentException at the end.
     */
    private fun createStandardHolder(
        parent: ViewGroup, viewType: Int
    ): FeedItemViewHolder<*> = when (viewType) {
        // This holder gets four handlers through its constructor, and the holder itself decides
        // when they fire. The apply block below adds two more listeners directly on the binding.
        R.layout.view_detail_album_description -> AlbumDescriptionViewHolder(
            ViewDetailAlbumDescriptionBinding.inflate(
                parent.layoutInflater, parent, false
            ), appConfiguration, ItemScopeHandler2(this), ItemLongClickHandler2(this), FlagChangeHandler(this),HashtagClickHandler2(this)
        ).apply {
            val onTitleClick = AlbumDescriptionToggleCallback(this@DetailAdapter)
            // favoriteButton is wired to AlbumDescriptionToggleCallback. The wiring follows the
            // binding's view, not the local variable name.
            binding.favoriteButton.setOnClickListener { onTitleClick(bindingAdapterPosition) }
            val onDescriptionClick = AlbumDescriptionEditCallback(this@DetailAdapter)
            // commentButton is wired to AlbumDescriptionEditCallback in the same way.
            binding.commentButton.setOnClickListener { onDescriptionClick(bindingAdapterPosition) }
        }

        // The holder contains its own nested adapter for the images, which is exposed as adapter.
        R.layout.view_detail_album_multiple_image -> MultipleAlbumImageViewHolder(
            ViewDetailAlbumMultipleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = AlbumImagesClickHandler(this@DetailAdapter)
            // The nested adapter reports a click with its own argument. The lambda adds the outer
            // row's position, so the handler learns both which row was clicked and what the inner
            // adapter passed.
            adapter.onItemClick = { onImageClick(bindingAdapterPosition, it) }
        }
        // This holder is display-only, so no listeners are attached.
        R.layout.view_detail_challenge_instructions -> ChallengeInstructionsViewHolder(
            ViewDetailChallengeInstructionsBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        // DividerItem rows are built here, because getItemViewType maps them to this layout.
        R.layout.view_detail_code_of_conduct_button -> DividerButtonViewHolder(
            ViewDetailCodeOfConductButtonBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onCodeOfConductClick = OpenDefaultHandler(this@DetailAdapter)
            // The handler is called with no position, so it acts the same whichever row holds the
            // button.
            binding.codeOfConductButton.setOnClickListener { onCodeOfConductClick() }
        }
        // This holder is display-only.
        R.layout.view_detail_colored_padding -> ColoredPaddingViewHolder(
            ViewDetailColoredPaddingBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        // The binding holds exactly four comment views. Each listener kind below is set on all
        // four, and one handler instance is shared across them.
        R.layout.view_detail_comments_section -> CommentSectionViewHolder(
            ViewDetailCommentsSectionBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader, appConfiguration
        ).apply {
            val onAvatarClick = CommentAvatarClickHandler(this@DetailAdapter)
            // The comment views call these handlers with their own arguments. This code does not
            // pass the row position to any of the four handler kinds set on the comment views.
            binding.firstComment.setAvatarClickListener(onAvatarClick)
            binding.secondComment.setAvatarClickListener(onAvatarClick)
            binding.thirdComment.setAvatarClickListener(onAvatarClick)
            binding.fourthComment.setAvatarClickListener(onAvatarClick)

            val onMentionedUserClick = MentionedUserClickHandler(this@DetailAdapter)
            // The mentioned-user handler uses the same shared-instance pattern as the avatar
            // handler.
            binding.firstComment.setMentionedUserClickListener(onMentionedUserClick)
            binding.secondComment.setMentionedUserClickListener(onMentionedUserClick)
            binding.thirdComment.setMentionedUserClickListener(onMentionedUserClick)
            binding.fourthComment.setMentionedUserClickListener(onMentionedUserClick)

            val onTextLongTapped = CommentLongTapHandler(this@DetailAdapter)
            // The long-tap handler is shared by all four comment views in the same way.
            binding.firstComment.setOnTextLongTappedListener(onTextLongTapped)
            binding.secondComment.setOnTextLongTappedListener(onTextLongTapped)
            binding.thirdComment.setOnTextLongTappedListener(onTextLongTapped)
            binding.fourthComment.setOnTextLongTappedListener(onTextLongTapped)

            val onActionClick = CommentActionClickHandler(this@DetailAdapter)
            // The action handler is likewise one instance for all four comment views.
            binding.firstComment.setActionClickListener(onActionClick)
            binding.secondComment.setActionClickListener(onActionClick)
            binding.thirdComment.setActionClickListener(onActionClick)
            binding.fourthComment.setActionClickListener(onActionClick)

            // one listener shared by the header views and all comment views; the draft opens visible (ContentDraft's default)
            val onCommentsToggle = CommentToggleHandler(this@DetailAdapter)
            // The lambda is created once and set on six views. A click anywhere in the header or
            // on any comment makes the same call with the row's current position.
            val onCommentsClick = View.OnClickListener { onCommentsToggle(bindingAdapterPosition, true) }
            binding.dateView.setOnClickListener(onCommentsClick)
            binding.authorView.setOnClickListener(onCommentsClick)
            // The comment views now have this general click listener in addition to their specific
            // listeners above.
            binding.firstComment.setOnClickListener(onCommentsClick)
            binding.secondComment.setOnClickListener(onCommentsClick)
            binding.thirdComment.setOnClickListener(onCommentsClick)
            binding.fourthComment.setOnClickListener(onCommentsClick)
        }
        // The link handler goes into the constructor. The holder decides when it is called, so no
        // listeners are attached here.
        R.layout.view_detail_description -> DescriptionViewHolder(
            ViewDetailDescriptionBinding.inflate(
                parent.layoutInflater, parent, false
            ), appConfiguration, DescriptionLinkHandler(this)
        )
        R.layout.view_detail_expired_leaf_challenge -> ExpiredLanviNixViewHolder(
            ViewDetailExpiredLanviNixBinding.inflate(
                parent.layoutInflater, parent, false,
            )
        ).apply {
            // The expired variant wires only the card. The non-expired layout further down also
            // has an open-album button.
            val onCardClick = ExpiredLanviNixHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(bindingAdapterPosition) }
        }
        // This holder is built from view_detail_group, and its whole root view acts as the tap
        // target.
        R.layout.view_detail_group -> GroupViewHolder(
            inflateBinding<ViewDetailGroupBinding>(R.layout.view_detail_group,
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onGroupClick = GroupItemHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onGroupClick(bindingAdapterPosition) }
        }
        // This row has three tap targets, each with its own handler: the root, action and
        // unfoldableActionLayout.
        R.layout.view_detail_image_with_action -> ImageWithActionViewHolder(
            inflateBinding<ViewDetailImageWithActionBinding>(R.layout.view_detail_image_with_action,
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = ImageHandler(this@DetailAdapter)
            // A tap that lands on action or unfoldableActionLayout goes to that child's own
            // listener, not to this root listener.
            binding.root.setOnClickListener { onImageClick(bindingAdapterPosition) }
            val onActionClick = ActionSheetHandler(this@DetailAdapter)
            binding.action.setOnClickListener { onActionClick(bindingAdapterPosition) }
            val onUnfoldableActionClick = UnfoldableActionHandler(this@DetailAdapter)
            binding.unfoldableActionLayout.setOnClickListener { onUnfoldableActionClick(bindingAdapterPosition) }
        }
        // The whole root of the submission row is a single tap target.
        R.layout.view_detail_leaf_album_submission -> LeafAlbumSubmissionViewHolder(
            inflateBinding<ViewDetailLeafAlbumSubmissionBinding>(R.layout.view_detail_leaf_album_submission,
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onSubmissionClick = LeafAlbumSubmissionHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onSubmissionClick(bindingAdapterPosition) }
        }
        // LanviNix rows are built here, with two separate targets: openAlbum and card.
        R.layout.view_detail_leaf_challenge -> LanviNixViewHolder(
            inflateBinding<ViewDetailLanviNixBinding>(R.layout.view_detail_leaf_challenge,
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onOpenAlbumClick = LanviNixOpenHandler(this@DetailAdapter)
            binding.openAlbum.setOnClickListener { onOpenAlbumClick(bindingAdapterPosition) }
            val onCardClick = LanviNixTapHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(bindingAdapterPosition) }
        }
        // Only the card view is clickable on this row.
        R.layout.view_detail_link -> LinkViewHolder(
            inflateBinding<ViewDetailLinkBinding>(R.layout.view_detail_link,
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onLinkClick = LinkItemHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onLinkClick(bindingAdapterPosition) }
        }
        // The hashtag callback goes into the constructor, and no listeners are added here.
        R.layout.view_detail_local_album_description -> LocalAlbumDescriptionViewHolder(
            ViewDetailLocalAlbumDescriptionBinding.inflate(
                parent.layoutInflater, parent, false
            ), appConfiguration, LocalAlbumDescriptionHandler(this)
        )
        // This holder exposes its callbacks as properties instead of views on the binding.
        R.layout.view_detail_mentioned_users -> MentionedUsersViewHolder(
            inflateBinding<ViewDetailMentionedUsersBinding>(R.layout.view_detail_mentioned_users,
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            // The handler objects are assigned directly, not wrapped in a position lambda.
            // Whatever arguments the holder passes reach them unchanged, and the adapter adds no
            // row position.
            onItemClick = MentionedUsersClickHandler(this@DetailAdapter)
            onDeleteClick = MentionedUserActionHandler(this@DetailAdapter)
        }
        // This branch uses the same nested-adapter pattern as the album multiple-image branch.
        R.layout.view_detail_multiple_image -> MultipleImageViewHolder(
            ViewDetailMultipleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = MultipleImageCallback(this@DetailAdapter)
            // The row position is combined with the inner adapter's argument, exactly as for the
            // album images.
            adapter.onItemClick = { onImageClick(bindingAdapterPosition, it) }
        }
        // The name and the post views go to two different handlers.
        R.layout.view_detail_npc_author -> NpcAuthorViewHolder(
            ViewDetailNpcAuthorBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onNameClick = NpcAuthorHandler(this@DetailAdapter)
            binding.npcAuthorName.setOnClickListener { onNameClick(bindingAdapterPosition) }
            val onPostClick = NpcAuthorClickHandler(this@DetailAdapter)
            binding.npcAuthorPost.setOnClickListener { onPostClick(bindingAdapterPosition) }
        }
        // Only the poll view is wired here.
        R.layout.view_detail_poll -> PollViewHolder(
            ViewDetailPollBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onPollClick = PollVoteHandler(this@DetailAdapter)
            binding.poll.setOnClickListener { onPollClick(bindingAdapterPosition) }
        }
        // This placeholder holder is display-only.
        R.layout.view_detail_poll_placeholder -> PollPlaceholderViewHolder(
            ViewDetailPollPlaceholderBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        // This question holder is also display-only.
        R.layout.view_detail_poll_question -> PollQuestionViewHolder(
            ViewDetailPollQuestionBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        // The answer handler goes into the constructor, and the reload button is wired separately
        // below.
        R.layout.view_detail_quiz -> QuizViewHolder(
            ViewDetailQuizBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader, AnswerSelectedHandler(this)
        ).apply {
            val onReloadClick = ReloadHandler(this@DetailAdapter)
            // Reload is called with no position, like the code-of-conduct button.
            binding.reloadButton.setOnClickListener { onReloadClick() }
        }
        // This holder only takes the image loader and has no listeners.
        R.layout.view_detail_section_image -> ImageSectionViewHolder(
            ViewDetailSectionImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        )
        // On this row only the link card responds to taps.
        R.layout.view_detail_section_link -> LinkSectionViewHolder(
            inflateBinding<ViewDetailSectionLinkBinding>(R.layout.view_detail_section_link,
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onLinkClick = LinkClickCallback(this@DetailAdapter)
            binding.linkCard.setOnClickListener { onLinkClick(bindingAdapterPosition) }
        }
        // This text section is display-only.
        R.layout.view_detail_section_text -> TextSectionViewHolder(
            ViewDetailSectionTextBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        // Only the share button is wired on this row.
        R.layout.view_detail_share -> ShareViewHolder(
            ViewDetailShareBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onShareClick = ShareItemHandler(this@DetailAdapter)
            binding.share.setOnClickListener { onShareClick(bindingAdapterPosition) }
        }
        // On this row only the card is clickable.
        R.layout.view_detail_single_album_image -> SingleAlbumImageViewHolder(
            inflateBinding<ViewDetailSingleAlbumImageBinding>(R.layout.view_detail_single_album_image,
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onCardClick = SingleAlbumImageHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(bindingAdapterPosition) }
        }
        // The icon sits inside the root. A tap on the icon goes to the icon handler, and a tap
        // elsewhere goes to the root handler.
        R.layout.view_detail_single_image -> SingleImageViewHolder(
            ViewDetailSingleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = SingleImageClickHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onImageClick(bindingAdapterPosition) }
            val onIconClick = SingleImageAuthorClickHandler(this@DetailAdapter)
            binding.icon.setOnClickListener { onIconClick(bindingAdapterPosition) }
        }
        // Only the card view reacts to taps on the slideshow row.
        R.layout.view_detail_slideshow_album -> SlideShowViewHolder(
            ViewDetailSlideshowAlbumBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onCardClick = SlideShowClickHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(bindingAdapterPosition) }
        }
        // Three handlers go into the constructor, and the holder decides when they fire. Two more
        // click listeners are attached in apply.
        R.layout.view_detail_social -> SocialViewHolder(
            ViewDetailSocialBinding.inflate(parent.layoutInflater, parent, false),
            LikeRequestHandler(this),
            LikeCountHandler(this),
            LikeChangeHandler(this),
        ).apply {
            val onReactClick = SocialActionHandler(this@DetailAdapter)
            // reactionView and reactionText are wired to different handlers, even though both
            // concern the same reaction area.
            binding.reactionView.setOnClickListener { onReactClick(bindingAdapterPosition) }
            val onTextClick = SocialItemHandler(this@DetailAdapter)
            binding.reactionText.setOnClickListener { onTextClick(bindingAdapterPosition) }
        }
        // This holder gets one listener, set in apply below.
        R.layout.view_detail_terms_and_services -> TermsViewHolder(
            inflateBinding<ViewDetailTermsAndServicesBinding>(R.layout.view_detail_terms_and_services,
                parent.layoutInflater, parent, false
            )
        ).apply {
            // The handler object is passed directly: the expand/collapse view calls it with its expanded state.
            binding.viewMore.setOnClickListener(TermsClickHandler(this@DetailAdapter))
        }
        // The title holder is display-only.
        R.layout.view_detail_title -> TitleViewHolder(
            ViewDetailTitleBinding.inflate(parent.layoutInflater, parent, false)
        )
        // This row has three targets: the included user layout's root, the text view and the
        // option header.
        R.layout.view_detail_user_author -> UserAuthorViewHolder(
            ViewDetailUserAuthorBinding.inflate(parent.layoutInflater, parent, false), imageLoader
        ).apply {
            val onAuthorClick = AuthorClickHandler(this@DetailAdapter)
            // binding.user is an included layout, so its root view is the tap target here.
            binding.user.root.setOnClickListener { onAuthorClick(bindingAdapterPosition) }
            val onTextClick = AuthorAvatarClickHandler(this@DetailAdapter)
            binding.text.setOnClickListener { onTextClick(bindingAdapterPosition) }
            val onContentAction = ContentActionHandler(this@DetailAdapter)
            // The header supplies the chosen action. The lambda pairs that action with the row's
            // current position.
            binding.userOptionHeader.setContentActionClickListener { onContentAction(bindingAdapterPosition, it) }
        }
        // The root and the image go to different handlers. A tap on the image reaches only the
        // image listener.
        R.layout.view_detail_video_image -> VideoImageViewHolder(
            ViewDetailVideoImageBinding.inflate(parent.layoutInflater, parent, false), imageLoader
        ).apply {
            val onCardClick = VideoImageAuthorClickHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onCardClick(bindingAdapterPosition) }
            val onImageClick = VideoImageTapHandler(this@DetailAdapter)
            binding.image.setOnClickListener { onImageClick(bindingAdapterPosition) }
        }
        // SpacerItem rows are built here, because getItemViewType maps them to this layout.
        R.layout.view_detail_vpc_verification_button -> SpacerViewHolder(
            ViewDetailVpcVerificationButtonBinding.inflate(parent.layoutInflater, parent, false)
        ).apply {
            val onButtonClick = EmptyActionHandler(this@DetailAdapter)
            // The button handler is called without a position.
            binding.spacedButton.setOnClickListener { onButtonClick() }
        }
        else -> throw IllegalArgumentException(
            DetailAdapter::class.java.simpleName +
                    " cannot handle this type. Check getItemViewType() for available types."
        )
    }

    companion object {
        /**
         * A single stateless object is shared by every adapter instance. ListAdapter calls it
         * while it diffs the old and new lists.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            // The key is chosen by the old item's type. Worked example: an old GroupItem with id 7
            // and a new GroupItem with id 7 but changed fields count as the same item, so the row
            // is rebound in place and not removed and reinserted. ImageContent and ShareItem
            // compare string forms, so equal text counts as a match. TextContent, TitleItem and
            // DescriptionItem are keyed by their text, so edited text counts as a new item. Author
            // compares ids across both Author subtypes. Any two DetailTermsAndServices match.
            // Other types match on class alone, so two ColoredPaddingItems count as the same item.
            override fun areItemsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean = when (oldItem) {
                is FeedItem.GroupItem -> oldItem.id == (newItem as? FeedItem.GroupItem)?.id
                is FeedItem.Content.ImageContent -> oldItem.imageUri.toString() == (newItem as? FeedItem.Content.ImageContent)?.imageUri.toString()
                is FeedItem.Content.TextContent -> oldItem.text == (newItem as? FeedItem.Content.TextContent)?.text.toString()
                is FeedItem.TitleItem -> oldItem.title == (newItem as? FeedItem.TitleItem)?.title
                is FeedItem.Author -> oldItem.id == (newItem as? FeedItem.Author)?.id
                is FeedItem.SocialItem -> oldItem.id == (newItem as? FeedItem.SocialItem)?.id
                is FeedItem.ShareItem -> oldItem.album.albumIdentifier.toString() == (newItem as? FeedItem.ShareItem)?.album?.albumIdentifier.toString()
                is FeedItem.DescriptionItem -> oldItem.description == (newItem as? FeedItem.DescriptionItem)?.description
                is FeedItem.DetailTermsAndServices-> newItem is FeedItem.DetailTermsAndServices
                is FeedItem.FeelingInspired -> oldItem.id == (newItem as? FeedItem.FeelingInspired)?.id
                else -> oldItem::class == newItem::class
            }

            // This relies on FeedItem's equals. For a subtype that does not override equals, the
            // comparison is identity, so any newly built instance counts as changed. When this
            // returns false for a matched item, ListAdapter reports a change and onBindViewHolder
            // runs again for that row.
            override fun areContentsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean = oldItem == newItem
        }
    }
}
