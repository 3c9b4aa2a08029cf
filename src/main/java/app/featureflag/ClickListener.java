/*
 * One View.OnClickListener serves many views. kind picks a branch, and first and second carry the
 * two objects that branch needs, cast to fixed types inside it. Most branches read the holder's
 * binding adapter position and pass it to a callback. Others toggle a feature flag, forward a
 * view's content, or build an event object from a model for a listener. A wrong type pairing for a
 * kind is not caught at construction and only fails with a ClassCastException on click.
 */
package app.featureflag;

import app.detail.adapter.AlbumImageAdapter;
import app.detail.adapter.DetailMapperKt;
import app.detail.adapter.FeedContent;
import app.detail.adapter.FeedItem;
import app.detail.adapter.FeedItemViewHolder;
import app.detail.adapter.ImageListAdapter;
import app.content.listener.ContentViewHolder;
import kotlin.Unit;
import app.feed3.UiEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.reactions.ContentAction;
import app.detail.related.FeedViewHolder;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.CommentView;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewHolder;

import header.HeaderItem;

import kotlin.jvm.internal.Intrinsics;

import setdetail.inspiration.SetDetailEvent;

public final class ClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int kind;
    /**
     * Holds the holder or view for every kind except 18 to 25, where it holds the callback.
     */
    public final Object first;
    /**
     * Holds the callback or model, except in kinds 18 to 25, where it holds the holder.
     */
    public final Object second;

    /**
     * Arguments come in the order first, kind, second; nothing is validated, so a wrong pairing
     * only fails when onClick casts them.
     */
    public ClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each branch ends in its own return, so no kind falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 flips the switch and the model flag each from its own current value, so a
                // checked switch with enabled true ends unchecked with enabled false.
                FeatureFlagAdapter.FeatureFlagViewHolder holder = (FeatureFlagAdapter.FeatureFlagViewHolder) this.first;
                FeatureFlagUiModel model = (FeatureFlagUiModel) this.second;
                // Throws if the value is null, reporting the given name; every branch opens with
                // this pair of checks.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                SwitchCompat switchCompat = holder.getBinding().flagSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                model.setEnabled(!model.isEnabled());
                // The holder's listener receives the model after its flag has been flipped.
                holder.getClickListener().invoke(model);
                return;
            }
            case 1: {
                AlbumImageAdapter.AlbumImageViewHolder holder = (AlbumImageAdapter.AlbumImageViewHolder) this.first;
                Function1 imageClickListener = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(imageClickListener, "$imageClickListener");
                // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder
                // has no position in its adapter, such as after its item is removed; such clicks
                // are ignored.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    imageClickListener.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 2: {
                FeedItemViewHolder.TextPostViewHolder holder = (FeedItemViewHolder.TextPostViewHolder) this.first;
                Function1 onCommentClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onCommentClicked, "$onCommentClicked");
                // Kind 2 hands the guarded position of a text post to onCommentClicked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onCommentClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 3: {
                FeedItemViewHolder.CommentCountViewHolder holder = (FeedItemViewHolder.CommentCountViewHolder) this.first;
                Function2 onOpenComments = (Function2) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onOpenComments, "$onOpenComments");
                // Kind 3 passes Boolean.FALSE as the second argument with the position, e.g. (5,
                // false) for the sixth item.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onOpenComments.invoke(Integer.valueOf(adapterPosition), Boolean.FALSE);
                }
                return;
            }
            case 4: {
                FeedItemViewHolder.ImageViewHolder holder = (FeedItemViewHolder.ImageViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 4 sends an image item's position to onItemClicked, dropping the click when
                // it is NO_POSITION.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 5: {
                FeedItemViewHolder.ChallengeCardViewHolder holder = (FeedItemViewHolder.ChallengeCardViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 5 does the same for a challenge card.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 6: {
                FeedItemViewHolder.RepostViewHolder holder = (FeedItemViewHolder.RepostViewHolder) this.first;
                Function1 function = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(function, "$function");
                // Kind 6 sends a repost's position to the captured function.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 7: {
                FeedItemViewHolder.ImageOnlyViewHolder holder = (FeedItemViewHolder.ImageOnlyViewHolder) this.first;
                Function1 function = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(function, "$function");
                // Kind 7 repeats the guard for an image-only item.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 8: {
                FeedItemViewHolder.DividerViewHolder holder = (FeedItemViewHolder.DividerViewHolder) this.first;
                Function1 function = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(function, "$function");
                // Kind 8 applies the same guard to a divider holder.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    function.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 9: {
                FeedItemViewHolder.ProgressViewHolder holder = (FeedItemViewHolder.ProgressViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 9 sends a progress item's position to onItemClicked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 10: {
                // Kind 10 runs the same code as kind 9, on the same holder type.
                FeedItemViewHolder.ProgressViewHolder holder = (FeedItemViewHolder.ProgressViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 11: {
                FeedItemViewHolder.OriginalPostViewHolder holder = (FeedItemViewHolder.OriginalPostViewHolder) this.first;
                FeedItem model = (FeedItem) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // Kind 11 uses no position; a null author listener makes the click do nothing.
                Function1<ContentAction, Unit> onAuthorClick = holder.getOnAuthorClick();
                if (onAuthorClick != null) {
                    // The model must be a FeedItem.ReactionOriginalPost or the cast throws; the
                    // action carries null, the label Album and that post's content id.
                    onAuthorClick.invoke(new ContentAction.ContentEdit(null, "Album", ((FeedItem.ReactionOriginalPost) model).getContentId()));
                }
                return;
            }
            case 12: {
                FeedItemViewHolder.TagViewHolder holder = (FeedItemViewHolder.TagViewHolder) this.first;
                Function1 onShareClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onShareClicked, "$onShareClicked");
                // Kind 12 passes a tag item's position to onShareClicked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onShareClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 13: {
                FeedItemViewHolder.ArticleViewHolder holder = (FeedItemViewHolder.ArticleViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 13 sends an article's position, when valid, to onItemClicked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 14: {
                FeedItemViewHolder.SlideShowViewHolder holder = (FeedItemViewHolder.SlideShowViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 14 handles a slideshow the same way.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 15: {
                FeedItemViewHolder.LikeViewHolder holder = (FeedItemViewHolder.LikeViewHolder) this.first;
                Function1 onCommentClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onCommentClicked, "$onCommentClicked");
                // Kind 15 sends the position of a like item to onCommentClicked, not to an
                // item-click callback.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onCommentClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 16: {
                FeedItemViewHolder.BannerViewHolder holder = (FeedItemViewHolder.BannerViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 16 sends a banner's position to onItemClicked.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 17: {
                FeedItemViewHolder.ArticleImageViewHolder holder = (FeedItemViewHolder.ArticleImageViewHolder) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 17 applies the guard to an article image item.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(Integer.valueOf(adapterPosition));
                }
                return;
            }
            case 18: {
                // From kind 18 to 25, first is the callback and second the holder, the reverse of
                // kinds 0 to 17.
                Function1 imageClickListener = (Function1) this.first;
                ImageListAdapter.ImageViewHolder holder = (ImageListAdapter.ImageViewHolder) this.second;
                Intrinsics.checkNotNullParameter(imageClickListener, "$imageClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The position is passed without a NO_POSITION check, so the callback can receive
                // -1.
                imageClickListener.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 19: {
                Function1 onItemClicked = (Function1) this.first;
                // Kind 19 sends a media holder's position as is.
                FeedViewHolder.MediaViewHolder holder = (FeedViewHolder.MediaViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onItemClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 20: {
                Function1 onItemClicked = (Function1) this.first;
                // Kind 20 does the same for a challenge holder.
                FeedViewHolder.ChallengeViewHolder holder = (FeedViewHolder.ChallengeViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onItemClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 21: {
                Function1 onHeaderClicked = (Function1) this.first;
                // Kind 21 sends a user header's position to onHeaderClicked.
                FeedViewHolder.UserViewHolder holder = (FeedViewHolder.UserViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onHeaderClicked, "$onHeaderClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onHeaderClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 22: {
                Function1 onItemClicked = (Function1) this.first;
                // Kind 22 passes a group holder's position to onItemClicked.
                FeedViewHolder.GroupViewHolder holder = (FeedViewHolder.GroupViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onItemClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 23: {
                Function1 onHeaderClicked = (Function1) this.first;
                // Kind 23 sends an article holder's position to onHeaderClicked rather than to an
                // item callback.
                FeedViewHolder.ArticleViewHolder holder = (FeedViewHolder.ArticleViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onHeaderClicked, "$onHeaderClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onHeaderClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 24: {
                Function1 onItemClicked = (Function1) this.first;
                // Kind 24 passes a post holder's position to onItemClicked.
                FeedViewHolder.PostViewHolder holder = (FeedViewHolder.PostViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onItemClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 25: {
                Function1 onActionClicked = (Function1) this.first;
                // Kind 25 sends a footer's position to onActionClicked.
                FeedViewHolder.FooterViewHolder holder = (FeedViewHolder.FooterViewHolder) this.second;
                Intrinsics.checkNotNullParameter(onActionClicked, "$onActionClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                onActionClicked.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
            }
            case 26: {
                CommentView commentView = (CommentView) this.first;
                Function1 onItemClicked = (Function1) this.second;
                Intrinsics.checkNotNullParameter(commentView, "this$0");
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                // Kind 26 sends the comment's user content, not a position; with no content set,
                // the click is ignored.
                FeedContent.UserContent userContent = commentView.getUserContent();
                if (userContent != null) {
                    onItemClicked.invoke(userContent);
                }
                return;
            }
            case 27: {
                EditorialDetailHeaderView headerView = (EditorialDetailHeaderView) this.first;
                HeaderItem header = (HeaderItem) this.second;
                Intrinsics.checkNotNullParameter(headerView, "this$0");
                Intrinsics.checkNotNullParameter(header, "$header");
                // Kind 27 casts header to HeaderItem.NpcHeader, so any other header type throws,
                // and passes its npc to the view's own listener.
                headerView.npcClickListener.invoke(((HeaderItem.NpcHeader) header).getNpc());
                return;
            }
            case 28: {
                SetDetailViewHolder.InspirationalViewHolder holder = (SetDetailViewHolder.InspirationalViewHolder) this.first;
                SetDetailUiModel model = (SetDetailUiModel) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // In kind 28, when a listener is set, the model is cast to InspirationalUiModel
                // and wrapped in an InspirationalClicked event.
                Function1<SetDetailEvent, Unit> itemClickListener = holder.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.invoke(new SetDetailEvent.InspirationalClicked((SetDetailUiModel.InspirationalUiModel) model));
                }
                return;
            }
            // Reached by any kind outside 0 to 28; first must be a ContentViewHolder and second an
            // album of the hanger feed (app.challenge.mapping.FeedItem.Album).
            default: {
                ContentViewHolder holder = (ContentViewHolder) this.first;
                app.challenge.mapping.FeedItem.Album albumContent = (app.challenge.mapping.FeedItem.Album) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(albumContent, "$albumContent");
                // A null onItemClick turns the click into a no-op.
                Function1<UiEvent, Unit> onItemClick = holder.onItemClick;
                if (onItemClick != null) {
                    // The album is mapped to a UI model and sent as ProductTapped with the label
                    // Album and the album's id.
                    onItemClick.invoke(new UiEvent.ProductTapped(DetailMapperKt.toUiModelFromAlbum(albumContent), "Album", albumContent.getId()));
                }
                return;
            }
        }
    }
}
