package app.detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.b2_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.ViewDetailCodeOfConductButtonBinding
import app.binding2.ViewDetailVpcVerificationButtonBinding
import app.databinding.ViewDetailAlbumDescriptionBinding
import app.databinding.ViewDetailAlbumMultipleImageBinding
import app.databinding.ViewDetailChallengeInstructionsBinding
import app.databinding.ViewDetailColoredPaddingBinding
import app.databinding.ViewDetailCommentsSectionBinding
import app.databinding.ViewDetailDescriptionBinding
import app.databinding.ViewDetailExpiredLanviNixBinding
import app.databinding.ViewDetailGroupBinding
import app.databinding.ViewDetailImageWithActionBinding
import app.databinding.ViewDetailLeafAlbumSubmissionBinding
import app.databinding.ViewDetailLanviNixBinding
import app.databinding.ViewDetailLinkBinding
import app.databinding.ViewDetailLocalAlbumDescriptionBinding
import app.databinding.ViewDetailMentionedUsersBinding
import app.databinding.ViewDetailMultipleImageBinding
import app.databinding.ViewDetailNpcAuthorBinding
import app.databinding.ViewDetailPollBinding
import app.databinding.ViewDetailPollPlaceholderBinding
import app.databinding.ViewDetailPollQuestionBinding
import app.databinding.ViewDetailQuizBinding
import app.databinding.ViewDetailSectionImageBinding
import app.databinding.ViewDetailSectionLinkBinding
import app.databinding.ViewDetailSectionTextBinding
import app.databinding.ViewDetailShareBinding
import app.databinding.ViewDetailSingleAlbumImageBinding
import app.databinding.ViewDetailSingleImageBinding
import app.databinding.ViewDetailSlideshowAlbumBinding
import app.databinding.ViewDetailSocialBinding
import app.databinding.ViewDetailTermsAndServicesBinding
import app.databinding.ViewDetailTitleBinding
import app.databinding.ViewDetailUserAuthorBinding
import app.databinding.ViewDetailVideoImageBinding
import app.databinding.ViewInspireRepostBinding
import app.databinding.ViewReactionOriginalPostsBinding
import app.detail.adapter.FeedItemViewHolder.AlbumDescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.ChallengeInstructionsViewHolder
import app.detail.adapter.FeedItemViewHolder.ColoredPaddingViewHolder
import app.detail.adapter.FeedItemViewHolder.CommentSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.DescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.DividerButtonViewHolder
import app.detail.adapter.FeedItemViewHolder.ExpiredLanviNixViewHolder
import app.detail.adapter.FeedItemViewHolder.FeelingInspiredViewHolder
import app.detail.adapter.FeedItemViewHolder.GroupViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageWithActionViewHolder
import app.detail.adapter.FeedItemViewHolder.LeafAlbumSubmissionViewHolder
import app.detail.adapter.FeedItemViewHolder.LanviNixViewHolder
import app.detail.adapter.FeedItemViewHolder.LinkSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.LinkViewHolder
import app.detail.adapter.FeedItemViewHolder.LocalAlbumDescriptionViewHolder
import app.detail.adapter.FeedItemViewHolder.MentionedUsersViewHolder
import app.detail.adapter.FeedItemViewHolder.MultipleAlbumImageViewHolder
import app.detail.adapter.FeedItemViewHolder.MultipleImageViewHolder
import app.detail.adapter.FeedItemViewHolder.NpcAuthorViewHolder
import app.detail.adapter.FeedItemViewHolder.OriginalPostViewHolder
import app.detail.adapter.FeedItemViewHolder.PollPlaceholderViewHolder
import app.detail.adapter.FeedItemViewHolder.PollQuestionViewHolder
import app.detail.adapter.FeedItemViewHolder.PollViewHolder
import app.detail.adapter.FeedItemViewHolder.QuizViewHolder
import app.detail.adapter.FeedItemViewHolder.ShareViewHolder
import app.detail.adapter.FeedItemViewHolder.SingleAlbumImageViewHolder
import app.detail.adapter.FeedItemViewHolder.SingleImageViewHolder
import app.detail.adapter.FeedItemViewHolder.SlideShowViewHolder
import app.detail.adapter.FeedItemViewHolder.SocialViewHolder
import app.detail.adapter.FeedItemViewHolder.SpacerViewHolder
import app.detail.adapter.FeedItemViewHolder.TermsViewHolder
import app.detail.adapter.FeedItemViewHolder.TextSectionViewHolder
import app.detail.adapter.FeedItemViewHolder.TitleViewHolder
import app.detail.adapter.FeedItemViewHolder.UserAuthorViewHolder
import app.detail.adapter.FeedItemViewHolder.VideoImageViewHolder
import app.extensions.layoutInflater
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.R

class DetailAdapter(
    private val imageLoader: ImageLoader,
    private val appConfiguration: ConfigSource,
) : ListAdapter<FeedItem, FeedItemViewHolder>(DIFF_CALLBACK) {

    /**
     * The view type is the layout resource id of the row, so no separate constant table is needed
     * and ids cannot collide. Every id returned here must have a branch in onCreateViewHolder or
     * createStandardHolder, or creating the holder throws. The when has no else, so a new FeedItem
     * subtype fails to compile here until it is given a layout.
     */
    override fun getItemViewType(position: Int): Int {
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

    override fun onBindViewHolder(holder: FeedItemViewHolder, position: Int) {
        // Binding is left to the holder, which gets the whole item. The adapter keeps no
        // per-position state.
        holder.bind(getItem(position))
    }

    public override fun getItem(position: Int): FeedItem = super.getItem(position)

    fun getItemAt(position: Int): FeedItem = getItem(position)

    override fun onViewRecycled(holder: FeedItemViewHolder) {
        // Runs each time a holder leaves the screen and goes back to the pool, and receives that
        // holder's scope before the holder can be bound to another item.
        b2_2.h(holder.scope)
    }

    /**
     * Read once per holder, when onCreateViewHolder builds an OriginalPostViewHolder: the current
     * value, possibly null, is passed to the constructor. Assigning it later does not reach
     * holders already created, so set it before the list is first laid out.
     */
    var repostClickListener : ((ContentAction) -> Unit)? = null
    /**
     * The repost and original-post rows are built here because they need extra wiring:
     * adapter-held state for the original-post row and two click handlers for the repost row.
     * Every other type goes through createStandardHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedItemViewHolder {
        return if(viewType == R.layout.view_inspire_repost) {
            inspireRepostHolder(parent)
        }
        else if (viewType == R.layout.view_reaction_original_posts) {
            OriginalPostViewHolder(
                ViewReactionOriginalPostsBinding.inflate(parent.layoutInflater,
                    parent,
                    false), imageLoader, repostClickListener )

        }else {
            createStandardHolder(parent, viewType)
        }
    }

    /**
     * Both buttons get their own handler. Each handler receives the holder rather than an item, so
     * a recycled holder still reports its current row.
     */
    private fun inspireRepostHolder(parent: ViewGroup): FeedItemViewHolder {
        val feelingInspiredHolder =  FeelingInspiredViewHolder(
            ViewInspireRepostBinding.inflate(parent.layoutInflater,
                parent,
                false))

        val onFeelingInspiredClick = FeelingInspiredHandler(this)
        feelingInspiredHolder.binding.feelingInspiredButton.setOnClickListener { onFeelingInspiredClick(feelingInspiredHolder) }

        val onRepostClick = FeelingInspiredReactionHandler(this)
        feelingInspiredHolder.binding.repostButton.setOnClickListener { onRepostClick(feelingInspiredHolder) }

        return feelingInspiredHolder
    }

    /**
     * Click listeners are attached once, when the holder is created, not on each bind. Each
     * handler is given the adapter, and the listener passes the holder itself, so the click is
     * resolved against whatever the holder shows at that moment, not the item it was first built
     * for.
     */
    private fun createStandardHolder(
        parent: ViewGroup, viewType: Int
    ): FeedItemViewHolder = when (viewType) {
        R.layout.view_detail_album_description -> AlbumDescriptionViewHolder(
            ViewDetailAlbumDescriptionBinding.inflate(
                parent.layoutInflater, parent, false
            ), appConfiguration, ItemScopeHandler2(this), ItemLongClickHandler2(this), FlagChangeHandler(this),HashtagClickHandler2(this)
        ).apply {
            val onTitleClick = AlbumDescriptionToggleCallback(this@DetailAdapter)
            binding.title.setOnClickListener { onTitleClick(this) }
            val onDescriptionClick = AlbumDescriptionEditCallback(this@DetailAdapter)
            binding.description.setOnClickListener { onDescriptionClick(this) }
        }

        R.layout.view_detail_album_multiple_image -> MultipleAlbumImageViewHolder(
            ViewDetailAlbumMultipleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = AlbumImagesClickHandler(this@DetailAdapter)
            // The inner adapter reports the tapped entry, and the handler gets both this holder
            // and that entry.
            adapter.onItemClick = { onImageClick(this, it) }
        }
        R.layout.view_detail_challenge_instructions -> ChallengeInstructionsViewHolder(
            ViewDetailChallengeInstructionsBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        R.layout.view_detail_code_of_conduct_button -> DividerButtonViewHolder(
            ViewDetailCodeOfConductButtonBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onCodeOfConductClick = ActionClickListener(this@DetailAdapter)
            // Called with no holder, so every code-of-conduct button triggers the same action.
            binding.codeOfConductButton.setOnClickListener { onCodeOfConductClick() }
        }
        R.layout.view_detail_colored_padding -> ColoredPaddingViewHolder(
            ViewDetailColoredPaddingBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        R.layout.view_detail_comments_section -> CommentSectionViewHolder(
            ViewDetailCommentsSectionBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader, appConfiguration
        ).apply {
            // One handler instance serves all four comment slots. The same holds for the
            // mentioned-user, long-tap and action handlers below.
            val onAvatarClick = CommentAvatarClickHandler(this@DetailAdapter)
            binding.firstComment.avatarClickListener = onAvatarClick
            binding.secondComment.avatarClickListener = onAvatarClick
            binding.thirdComment.avatarClickListener = onAvatarClick
            binding.fourthComment.avatarClickListener = onAvatarClick

            val onMentionedUserClick = MentionedUserClickHandler(this@DetailAdapter)
            binding.firstComment.mentionedUserClickListener = onMentionedUserClick
            binding.secondComment.mentionedUserClickListener = onMentionedUserClick
            binding.thirdComment.mentionedUserClickListener = onMentionedUserClick
            binding.fourthComment.mentionedUserClickListener = onMentionedUserClick

            val onTextLongTapped = CommentLongTapHandler(this@DetailAdapter)
            binding.firstComment.onTextLongTappedListener = onTextLongTapped
            binding.secondComment.onTextLongTappedListener = onTextLongTapped
            binding.thirdComment.onTextLongTappedListener = onTextLongTapped
            binding.fourthComment.onTextLongTappedListener = onTextLongTapped

            val onActionClick = CommentActionClickHandler(this@DetailAdapter)
            binding.firstComment.actionClickListener = onActionClick
            binding.secondComment.actionClickListener = onActionClick
            binding.thirdComment.actionClickListener = onActionClick
            binding.fourthComment.actionClickListener = onActionClick

            // one listener shared by the header views and all comment views
            val onCommentsToggle = CommentToggleHandler(this@DetailAdapter)
            val onCommentsClick = View.OnClickListener { onCommentsToggle(this) }
            binding.dateView.setOnClickListener(onCommentsClick)
            binding.authorView.setOnClickListener(onCommentsClick)
            binding.firstComment.setOnClickListener(onCommentsClick)
            binding.secondComment.setOnClickListener(onCommentsClick)
            binding.thirdComment.setOnClickListener(onCommentsClick)
            binding.fourthComment.setOnClickListener(onCommentsClick)
        }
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
            val onCardClick = ExpiredLanviNixHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(this) }
        }
        R.layout.view_detail_group -> GroupViewHolder(
            ViewDetailGroupBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onGroupClick = GroupItemHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onGroupClick(this) }
        }
        R.layout.view_detail_image_with_action -> ImageWithActionViewHolder(
            ViewDetailImageWithActionBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = ImageHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onImageClick(this) }
            val onActionClick = ActionSheetHandler(this@DetailAdapter)
            binding.action.setOnClickListener { onActionClick(this) }
            val onUnfoldableActionClick = UnfoldableActionHandler(this@DetailAdapter)
            binding.unfoldableActionLayout.setOnClickListener { onUnfoldableActionClick(this) }
        }
        R.layout.view_detail_leaf_album_submission -> LeafAlbumSubmissionViewHolder(
            ViewDetailLeafAlbumSubmissionBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onSubmissionClick = LeafAlbumSubmissionHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onSubmissionClick(this) }
        }
        R.layout.view_detail_leaf_challenge -> LanviNixViewHolder(
            ViewDetailLanviNixBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onOpenAlbumClick = LanviNixOpenHandler(this@DetailAdapter)
            binding.openAlbum.setOnClickListener { onOpenAlbumClick(this) }
            val onCardClick = LanviNixTapHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(this) }
        }
        R.layout.view_detail_link -> LinkViewHolder(
            ViewDetailLinkBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onLinkClick = LinkItemHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onLinkClick(this) }
        }
        R.layout.view_detail_local_album_description -> LocalAlbumDescriptionViewHolder(
            ViewDetailLocalAlbumDescriptionBinding.inflate(
                parent.layoutInflater, parent, false
            ), appConfiguration, LocalAlbumDescriptionHandler(this)
        )
        R.layout.view_detail_mentioned_users -> MentionedUsersViewHolder(
            ViewDetailMentionedUsersBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            // These are properties of the holder, not view listeners, so the holder decides which
            // views trigger them.
            mentionedUsersClick = MentionedUsersClickHandler(this@DetailAdapter)
            mentionedUserClick = MentionedUserActionHandler(this@DetailAdapter)
        }
        R.layout.view_detail_multiple_image -> MultipleImageViewHolder(
            ViewDetailMultipleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = MultipleImageCallback(this@DetailAdapter)
            // Like the album grid above: the inner adapter's click passes this holder and the
            // tapped entry to one handler.
            adapter.onItemClick = { onImageClick(this, it) }
        }
        R.layout.view_detail_npc_author -> NpcAuthorViewHolder(
            ViewDetailNpcAuthorBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onNameClick = NpcAuthorHandler(this@DetailAdapter)
            binding.npcAuthorName.setOnClickListener { onNameClick(this) }
            val onPostClick = NpcAuthorClickHandler(this@DetailAdapter)
            binding.npcAuthorPost.setOnClickListener { onPostClick(this) }
        }
        R.layout.view_detail_poll -> PollViewHolder(
            ViewDetailPollBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onPollClick = PollVoteHandler(this@DetailAdapter)
            binding.poll.setOnClickListener { onPollClick(this) }
        }
        R.layout.view_detail_poll_placeholder -> PollPlaceholderViewHolder(
            ViewDetailPollPlaceholderBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        R.layout.view_detail_poll_question -> PollQuestionViewHolder(
            ViewDetailPollQuestionBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        R.layout.view_detail_quiz -> QuizViewHolder(
            ViewDetailQuizBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader, AnswerSelectedHandler(this)
        ).apply {
            val onReloadClick = ReloadHandler(this@DetailAdapter)
            // The reload handler is called with no arguments, so it cannot tell which quiz row was
            // tapped.
            binding.reloadButton.setOnClickListener { onReloadClick() }
        }
        R.layout.view_detail_section_image -> ImageSectionViewHolder(
            ViewDetailSectionImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        )
        R.layout.view_detail_section_link -> LinkSectionViewHolder(
            ViewDetailSectionLinkBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onLinkClick = LinkClickCallback(this@DetailAdapter)
            binding.linkCard.setOnClickListener { onLinkClick(this) }
        }
        R.layout.view_detail_section_text -> TextSectionViewHolder(
            ViewDetailSectionTextBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
        R.layout.view_detail_share -> ShareViewHolder(
            ViewDetailShareBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            val onShareClick = ShareItemHandler(this@DetailAdapter)
            binding.share.setOnClickListener { onShareClick(this) }
        }
        R.layout.view_detail_single_album_image -> SingleAlbumImageViewHolder(
            ViewDetailSingleAlbumImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onCardClick = SingleAlbumImageHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(this) }
        }
        R.layout.view_detail_single_image -> SingleImageViewHolder(
            ViewDetailSingleImageBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onImageClick = SingleImageClickHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onImageClick(this) }
            val onIconClick = SingleImageAuthorClickHandler(this@DetailAdapter)
            binding.icon.setOnClickListener { onIconClick(this) }
        }
        R.layout.view_detail_slideshow_album -> SlideShowViewHolder(
            ViewDetailSlideshowAlbumBinding.inflate(
                parent.layoutInflater, parent, false
            ), imageLoader
        ).apply {
            val onCardClick = SlideShowClickHandler(this@DetailAdapter)
            binding.card.setOnClickListener { onCardClick(this) }
        }
        // The three like handlers go into the constructor so the holder can call them itself. The
        // two click listeners below are wired here like the other types.
        R.layout.view_detail_social -> SocialViewHolder(
            ViewDetailSocialBinding.inflate(parent.layoutInflater, parent, false),
            LikeRequestHandler(this),
            LikeCountHandler(this),
            LikeChangeHandler(this),
        ).apply {
            val onReactClick = SocialActionHandler(this@DetailAdapter)
            binding.reactionView.setOnClickListener { onReactClick(this) }
            val onTextClick = SocialItemHandler(this@DetailAdapter)
            binding.reactionText.setOnClickListener { onTextClick(this) }
        }
        R.layout.view_detail_terms_and_services -> TermsViewHolder(
            ViewDetailTermsAndServicesBinding.inflate(
                parent.layoutInflater, parent, false
            )
        ).apply {
            // The handler object is passed directly, so it must itself be a View.OnClickListener.
            binding.viewMore.setOnClickListener(TermsClickHandler(this@DetailAdapter))
        }
        R.layout.view_detail_title -> TitleViewHolder(
            ViewDetailTitleBinding.inflate(parent.layoutInflater, parent, false)
        )
        R.layout.view_detail_user_author -> UserAuthorViewHolder(
            ViewDetailUserAuthorBinding.inflate(parent.layoutInflater, parent, false), imageLoader
        ).apply {
            val onAuthorClick = AuthorClickHandler(this@DetailAdapter)
            binding.user.root.setOnClickListener { onAuthorClick(this) }
            val onTextClick = AuthorAvatarClickHandler(this@DetailAdapter)
            binding.text.setOnClickListener { onTextClick(this) }
            val onContentAction = ContentActionHandler(this@DetailAdapter)
            // The header reports the chosen content action, and it is passed on together with this
            // holder.
            binding.userOptionHeader.setContentActionClickListener { onContentAction(this, it) }
        }
        R.layout.view_detail_video_image -> VideoImageViewHolder(
            ViewDetailVideoImageBinding.inflate(parent.layoutInflater, parent, false), imageLoader
        ).apply {
            val onCardClick = VideoImageAuthorClickHandler(this@DetailAdapter)
            binding.root.setOnClickListener { onCardClick(this) }
            val onImageClick = VideoImageTapHandler(this@DetailAdapter)
            binding.image.setOnClickListener { onImageClick(this) }
        }
        R.layout.view_detail_vpc_verification_button -> SpacerViewHolder(
            ViewDetailVpcVerificationButtonBinding.inflate(parent.layoutInflater, parent, false)
        ).apply {
            val onButtonClick = EmptyActionHandler(this@DetailAdapter)
            // Like the code-of-conduct button, this click passes no holder, so the handler cannot
            // tell rows apart.
            binding.spacedButton.setOnClickListener { onButtonClick() }
        }
        else -> throw IllegalArgumentException(
            DetailAdapter::class.java.simpleName +
                    " cannot handle this type. Check getItemViewType() for available types."
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            // Decides which old row becomes which new row. Most branches key on an id of the same
            // subtype; when newItem has a different type, the safe cast yields null and the ids do
            // not match.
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

            // Uses equals(). Rows whose items compare equal are not rebound when a new list is
            // submitted.
            override fun areContentsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean = oldItem == newItem
        }
    }
}
