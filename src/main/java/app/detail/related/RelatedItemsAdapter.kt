/*
 * Shows a mixed list of related entries in a RecyclerView, with one row layout for each kind of
 * RelatedItem. getItemViewType turns each item's subtype into a layout resource id.
 * onCreateViewHolder turns that id back into a view holder, inflating its binding and attaching
 * its click listeners. onBindViewHolder hands the item at the position to the holder's bind. List
 * changes go through ListAdapter, whose diff callback matches items by id where they have one and
 * by class otherwise, and each row's click listeners are attached once per holder and resolve the
 * holder's position only when tapped.
 */
package app.detail.related

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import app.databinding.PlainBinding as ViewDetailChallengeEntriesHeaderBinding
import app.databinding.ContentActionBinding3 as ViewDetailRelatedAlbumBinding
import app.databinding.FeedItemBinding6 as ViewDetailRelatedArticleBinding
import app.databinding.EditorialFeedItemBinding2 as ViewDetailRelatedChallengeBinding
import app.databinding.EditorialCardBinding13 as ViewDetailRelatedCompetitionBinding
import app.databinding.BaseLayoutBinding as ViewDetailRelatedEmptyBinding
import app.databinding.BaseHeaderBinding as ViewDetailRelatedErrorBinding
import app.databinding.EmptyBinding3 as ViewDetailRelatedHeaderBinding
import app.databinding.RotatableMediaBinding as ViewDetailRelatedNpcAlbumBinding
import app.databinding.FeedItemBinding9 as ViewDetailRelatedNpcVideoBinding
import app.databinding.FeedCardBinding6 as ViewDetailRelatedPollBinding
import app.databinding.EditorialCardBinding as ViewDetailRelatedProductBinding
import app.databinding.EditorialCardBinding4 as ViewDetailRelatedQuizBinding
import app.databinding.ImageContainerBinding as ViewDetailRelatedReportedBinding
import app.databinding.EditorialItemBinding as ViewDetailRelatedVideoBinding
import app.binding2.TextOnlyButtonBaseBinding as ViewDetailSeeMoreBinding
import app.imageloading.ImageLoader
import app.ui.reactions.ContentAction
import app.detail.related.RelatedItem.RelatedAlbumItem
import app.detail.related.RelatedItem.RelatedArticleItem
import app.detail.related.RelatedItem.RelatedChallengeItem
import app.detail.related.RelatedItem.RelatedCompetitionItem
import app.detail.related.RelatedItem.RelatedErrorItem
import app.detail.related.RelatedItem.RelatedFooter
import app.detail.related.RelatedItem.RelatedNpcAlbum
import app.detail.related.RelatedItem.RelatedNpcVideo
import app.detail.related.RelatedItem.RelatedPlaceholder
import app.detail.related.RelatedItem.RelatedPollItem
import app.detail.related.RelatedItem.RelatedProductItem
import app.detail.related.RelatedItem.RelatedQuizItem
import app.detail.related.RelatedItem.RelatedReportedItem
import app.detail.related.RelatedItem.RelatedSeparator
import app.detail.related.RelatedItem.RelatedSpacer
import app.detail.related.RelatedItem.RelatedVideoItem
import app.extensions.layoutInflater
import app.detail.adapter.inflateBinding

/**
 * The ImageLoader given here is passed, under the name clickHandler, to every holder built with a
 * second argument. The spacer, placeholder, reported, separator, error and footer holders are
 * built without it. New lists arrive through ListAdapter.submitList, which diffs them against the
 * current list with diffCallback on a background thread and then dispatches the resulting inserts,
 * moves and changes.
 */
class RelatedItemsAdapter(private val clickHandler: ImageLoader) :
    ListAdapter<RelatedItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The view type is a layout resource id produced by getItemViewType, so every branch here must
     * stay paired with one there; an id with no branch reaches else and throws
     * IllegalArgumentException. Tap objects are built once per holder, not per bind. Each listener
     * reads bindingAdapterPosition when it fires, so it targets whatever row the recycled holder
     * shows at that moment, or RecyclerView.NO_POSITION (-1) if the holder has left the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // RelatedSpacer rows use the related-header layout; inflateBinding receives the layout id
        // and inflates without attaching to parent, because RecyclerView attaches the view itself.
        R.layout.view_detail_related_header -> FeedViewHolder.SpacerViewHolder(inflateBinding<ViewDetailRelatedHeaderBinding>(R.layout.view_detail_related_header, parent.layoutInflater, parent, false))
        // RelatedPlaceholder rows use the challenge entries header layout, inflated through the
        // binding's own static inflate instead of inflateBinding, and get no listeners.
        R.layout.view_detail_challenge_entries_header -> FeedViewHolder.BasicViewHolder(ViewDetailChallengeEntriesHeaderBinding.inflate(parent.layoutInflater, parent, false))
        // Album rows attach four listeners: the like button, the body view, the whole card and the
        // content action view.
        R.layout.view_detail_related_album -> FeedViewHolder.MediaViewHolder(ViewDetailRelatedAlbumBinding.inflate(parent.layoutInflater, parent, false), clickHandler).apply {
            // Inside apply the holder is the receiver, so this@RelatedItemsAdapter is needed to
            // hand the adapter, not the holder, to each tap object.
            val albumTap = RelatedAlbumTap(this@RelatedItemsAdapter)
            binding.likeButton.root.setOnClickListener { albumTap(bindingAdapterPosition) }
            val albumCoverTap = RelatedAlbumCoverTap(this@RelatedItemsAdapter)
            binding.bodyView.setOnClickListener { albumCoverTap(bindingAdapterPosition) }
            val albumOpener = RelatedAlbumOpener(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { albumOpener(bindingAdapterPosition) }
            val albumActionTap = RelatedAlbumActionTap(this@RelatedItemsAdapter)
            // Unlike the other listeners, this one passes the ContentAction chosen in the action
            // view along with the row position.
            binding.actionView.setContentActionClickListener { action -> albumActionTap(bindingAdapterPosition, action) }
        }
        // Article rows attach listeners to the root, the icon image and the content layout, each
        // forwarding the current position.
        R.layout.view_detail_related_article -> FeedViewHolder.EditorialRelatedViewHolder(inflateBinding<ViewDetailRelatedArticleBinding>(R.layout.view_detail_related_article, parent.layoutInflater, parent, false), clickHandler).apply {
            val articleOpenHandler = RelatedArticleOpenHandler(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { articleOpenHandler(bindingAdapterPosition) }
            val articleAuthorHandler = RelatedArticleAuthorHandler(this@RelatedItemsAdapter)
            binding.iconImage.setOnClickListener { articleAuthorHandler(bindingAdapterPosition) }
            val articleLinkHandler = RelatedArticleLinkHandler(this@RelatedItemsAdapter)
            binding.contentLayout.setOnClickListener { articleLinkHandler(bindingAdapterPosition) }
        }
        // Video rows use the same three targets as article rows: root, icon image and content
        // layout.
        R.layout.view_detail_related_video -> FeedViewHolder.PostViewHolder(inflateBinding<ViewDetailRelatedVideoBinding>(R.layout.view_detail_related_video, parent.layoutInflater, parent, false), clickHandler).apply {
            val videoOpenHandler = RelatedVideoOpenHandler(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { videoOpenHandler(bindingAdapterPosition) }
            val itemClickHandler = RelatedItemClickHandler(this@RelatedItemsAdapter)
            binding.iconImage.setOnClickListener { itemClickHandler(bindingAdapterPosition) }
            val videoTap = RelatedVideoTap(this@RelatedItemsAdapter)
            binding.contentLayout.setOnClickListener { videoTap(bindingAdapterPosition) }
        }
        // Poll rows attach listeners to the root, the type icon and the header layout.
        R.layout.view_detail_related_poll -> FeedViewHolder.GroupViewHolder(inflateBinding<ViewDetailRelatedPollBinding>(R.layout.view_detail_related_poll, parent.layoutInflater, parent, false), clickHandler).apply{
            val pollTap = RelatedPollTap(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { pollTap(bindingAdapterPosition) }
            val pollAuthorTap = RelatedPollAuthorTap(this@RelatedItemsAdapter)
            binding.typeIconView.setOnClickListener { pollAuthorTap(bindingAdapterPosition) }
            val pollCoverTap = RelatedPollCoverTap(this@RelatedItemsAdapter)
            binding.headerLayout.setOnClickListener { pollCoverTap(bindingAdapterPosition) }
        }
        // Quiz rows attach listeners to the root, the thumbnail and the top container.
        R.layout.view_detail_related_quiz -> FeedViewHolder.ArticleViewHolder(inflateBinding<ViewDetailRelatedQuizBinding>(R.layout.view_detail_related_quiz, parent.layoutInflater, parent, false), clickHandler).apply {
            val quizTap = RelatedQuizTap(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { quizTap(bindingAdapterPosition) }
            val quizAuthorTap = RelatedQuizAuthorTap(this@RelatedItemsAdapter)
            binding.thumbnail.setOnClickListener { quizAuthorTap(bindingAdapterPosition) }
            val quizCoverTap = RelatedQuizCoverTap(this@RelatedItemsAdapter)
            binding.topContainer.setOnClickListener { quizCoverTap(bindingAdapterPosition) }
        }
        // also keeps the adapter as this and exposes the holder as it, so plain this is the
        // adapter here. Each click ignores its View argument with _ and reads the position from
        // it, giving the same wiring as the apply branches.
        R.layout.view_detail_related_challenge -> FeedViewHolder.ChallengeViewHolder(inflateBinding<ViewDetailRelatedChallengeBinding>(R.layout.view_detail_related_challenge, parent.layoutInflater, parent, false), clickHandler).also {
            val challengeTap = RelatedChallengeTap(this)
            it.binding.root.setOnClickListener { _ -> challengeTap(it.bindingAdapterPosition) }
            val challengeAuthorTap = RelatedChallengeAuthorTap(this)
            it.binding.authorView.setOnClickListener { _ -> challengeAuthorTap(it.bindingAdapterPosition) }
            val challengeCoverTap = RelatedChallengeCoverTap(this)
            it.binding.container.setOnClickListener { _ -> challengeCoverTap(it.bindingAdapterPosition) }
        }
        // Competition rows attach listeners to the root, the author view and the root layout.
        R.layout.view_detail_related_competition -> FeedViewHolder.EditorialViewHolder(inflateBinding<ViewDetailRelatedCompetitionBinding>(R.layout.view_detail_related_competition, parent.layoutInflater, parent, false), clickHandler).apply {
            val competitionTap = RelatedCompetitionTap(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { competitionTap(bindingAdapterPosition) }
            val competitionAuthorTap = RelatedCompetitionAuthorTap(this@RelatedItemsAdapter)
            binding.authorView.setOnClickListener { competitionAuthorTap(bindingAdapterPosition) }
            val competitionCoverTap = RelatedCompetitionCoverTap(this@RelatedItemsAdapter)
            binding.rootLayout.setOnClickListener { competitionCoverTap(bindingAdapterPosition) }
        }
        // Product rows attach listeners to the root, the third card image and the first card
        // layout.
        R.layout.view_detail_related_product -> FeedViewHolder.RelatedViewHolder(inflateBinding<ViewDetailRelatedProductBinding>(R.layout.view_detail_related_product, parent.layoutInflater, parent, false), clickHandler).apply {
            val productOpenHandler = RelatedProductOpenHandler(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { productOpenHandler(bindingAdapterPosition) }
            val productAuthorHandler = RelatedProductAuthorHandler(this@RelatedItemsAdapter)
            binding.cardImageThree.setOnClickListener { productAuthorHandler(bindingAdapterPosition) }
            val productLinkHandler = RelatedProductLinkHandler(this@RelatedItemsAdapter)
            binding.cardLayoutOne.setOnClickListener { productLinkHandler(bindingAdapterPosition) }
        }
        // The reported row wires only its image, and its tap object is called without a position,
        // so the result does not depend on which row was tapped.
        R.layout.view_detail_related_reported -> FeedViewHolder.CardViewHolder(ViewDetailRelatedReportedBinding.inflate(parent.layoutInflater, parent, false)).apply {
            val allTap = RelatedAllTap(this@RelatedItemsAdapter)
            binding.imageView.setOnClickListener { allTap() }
        }
        // The separator row has no listeners.
        R.layout.view_detail_related_empty -> FeedViewHolder.EmptyViewHolder(inflateBinding<ViewDetailRelatedEmptyBinding>(R.layout.view_detail_related_empty, parent.layoutInflater, parent, false))
        // The error row's tap object is also called without a position.
        R.layout.view_detail_related_error -> FeedViewHolder.ErrorViewHolder(inflateBinding<ViewDetailRelatedErrorBinding>(R.layout.view_detail_related_error, parent.layoutInflater, parent, false)).apply {
            val moreTap = RelatedMoreTap(this@RelatedItemsAdapter)
            // The button is reached through safe calls, so when headerBinding or buttonBinding is
            // null no listener is attached.
            binding.headerBinding?.buttonBinding?.button?.setOnClickListener { moreTap() }
        }
        // NPC album rows attach listeners to the image, the caption and the root.
        R.layout.view_detail_related_npc_album -> FeedViewHolder.ImageViewHolder(ViewDetailRelatedNpcAlbumBinding.inflate(parent.layoutInflater, parent, false), clickHandler).apply {
            val npcAlbumTap = RelatedNpcAlbumTap(this@RelatedItemsAdapter)
            binding.imageView.setOnClickListener { npcAlbumTap(bindingAdapterPosition) }
            val npcAlbumCoverTap = RelatedNpcAlbumCoverTap(this@RelatedItemsAdapter)
            binding.captionView.setOnClickListener { npcAlbumCoverTap(bindingAdapterPosition) }
            val npcPostTap = RelatedNpcPostTap(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { npcPostTap(bindingAdapterPosition) }

        }
        // NPC video rows attach only two listeners: the root and the header layout.
        R.layout.view_detail_related_npc_video -> FeedViewHolder.UserViewHolder(inflateBinding<ViewDetailRelatedNpcVideoBinding>(R.layout.view_detail_related_npc_video, parent.layoutInflater, parent, false), clickHandler).apply {
            val npcVideoTap = RelatedNpcVideoTap(this@RelatedItemsAdapter)
            binding.root.setOnClickListener { npcVideoTap(bindingAdapterPosition) }
            val npcVideoCoverTap = RelatedNpcVideoCoverTap(this@RelatedItemsAdapter)
            binding.headerLayout.setOnClickListener { npcVideoCoverTap(bindingAdapterPosition) }
        }
        // The footer's single button forwards its position like the item rows do.
        R.layout.view_detail_see_more -> FeedViewHolder.FooterViewHolder(inflateBinding<ViewDetailSeeMoreBinding>(R.layout.view_detail_see_more, parent.layoutInflater, parent, false)).apply {
            val ignoredTap = RelatedIgnoredTap(this@RelatedItemsAdapter)
            binding.button.setOnClickListener { ignoredTap(bindingAdapterPosition) }
        }
        else -> throw IllegalArgumentException("${RelatedItemsAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
    }

    /**
     * Binding relies on every holder from onCreateViewHolder being a FeedViewHolder; any other
     * holder makes the cast throw ClassCastException. Because listeners were attached at creation,
     * binding only passes the item and never re-wires clicks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as FeedViewHolder<*>) {
            bind(getItem(position))
        }
    }

    /**
     * The when has no else branch, so it compiles only while these branches cover every
     * RelatedItem subtype. Adding a subtype forces a new branch here, and it also needs a matching
     * layout branch in onCreateViewHolder, or creation throws. Three subtypes use differently
     * named layouts: RelatedPlaceholder uses the challenge entries header, RelatedSpacer the
     * related header, and RelatedSeparator the empty layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RelatedPlaceholder -> R.layout.view_detail_challenge_entries_header
        is RelatedFooter -> R.layout.view_detail_see_more
        is RelatedSpacer -> R.layout.view_detail_related_header
        is RelatedAlbumItem -> R.layout.view_detail_related_album
        is RelatedArticleItem -> R.layout.view_detail_related_article
        is RelatedVideoItem -> R.layout.view_detail_related_video
        is RelatedPollItem -> R.layout.view_detail_related_poll
        is RelatedQuizItem -> R.layout.view_detail_related_quiz
        is RelatedChallengeItem -> R.layout.view_detail_related_challenge
        is RelatedCompetitionItem -> R.layout.view_detail_related_competition
        is RelatedProductItem -> R.layout.view_detail_related_product
        is RelatedReportedItem -> R.layout.view_detail_related_reported
        is RelatedNpcAlbum -> R.layout.view_detail_related_npc_album
        is RelatedNpcVideo -> R.layout.view_detail_related_npc_video
        is RelatedSeparator -> R.layout.view_detail_related_empty
        is RelatedErrorItem -> R.layout.view_detail_related_error
    }

    companion object {
        /**
         * In areItemsTheSame, a typed item whose counterpart has a different type casts to null,
         * so an album with id 5 against an article with id 5 compares 5 == null and is a different
         * item. The else branch covers the types without an id, so any RelatedSpacer in the old
         * list matches any RelatedSpacer in the new one, and areContentsTheSame then decides
         * whether it rebinds.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RelatedItem>() {
            // Runs only for pairs already judged the same item; a false result makes ListAdapter
            // rebind that row in place instead of removing and inserting it.
            override fun areContentsTheSame(oldItem: RelatedItem, newItem: RelatedItem): Boolean {
                return oldItem == newItem
            }

            // Items with an id are the same item when their ids match; the rest only by type.
            override fun areItemsTheSame(oldItem: RelatedItem, newItem: RelatedItem): Boolean =
                when (oldItem) {
                    is RelatedAlbumItem -> oldItem.id == (newItem as? RelatedAlbumItem)?.id
                    is RelatedArticleItem -> oldItem.id == (newItem as? RelatedArticleItem)?.id
                    is RelatedVideoItem -> oldItem.id == (newItem as? RelatedVideoItem)?.id
                    is RelatedPollItem -> oldItem.id == (newItem as? RelatedPollItem)?.id
                    is RelatedQuizItem -> oldItem.id == (newItem as? RelatedQuizItem)?.id
                    is RelatedChallengeItem -> oldItem.id == (newItem as? RelatedChallengeItem)?.id
                    is RelatedCompetitionItem -> oldItem.id == (newItem as? RelatedCompetitionItem)?.id
                    is RelatedProductItem -> oldItem.id == (newItem as? RelatedProductItem)?.id
                    is RelatedReportedItem -> oldItem.id == (newItem as? RelatedReportedItem)?.id
                    is RelatedNpcAlbum -> oldItem.id == (newItem as? RelatedNpcAlbum)?.id
                    is RelatedNpcVideo -> oldItem.id == (newItem as? RelatedNpcVideo)?.id
                    else -> oldItem::class.java == newItem::class.java
                }
        }

        @JvmStatic
        fun getItemAt(adapter: RelatedItemsAdapter, position: Int): RelatedItem = adapter.getItem(position)
    }

    /**
     * Overriding with public widens ListAdapter's protected getItem so callers outside the class
     * can read the item at a position. The lookup goes to the current list, so positions out of
     * range, including -1, throw.
     */
    public override fun getItem(position: Int): RelatedItem = super.getItem(position)

    /**
     * Starts as null and holds a callback that receives a ContentAction; callers must set it
     * themselves, because nothing shown here assigns it.
     */
    var onItemClickListener: ((ContentAction) -> Unit)? = null
}
