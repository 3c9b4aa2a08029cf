/*
 * Routes a click from whatever view it is attached to into one of thirty branches, chosen by the
 * integer kind fixed at construction. Each branch casts target and payload to the types that kind
 * expects and checks both for null with Kotlin's Intrinsics. It then calls a Kotlin Function1
 * callback, which is held by a view holder or view, or carried in target or payload. Kinds 2 to
 * 19, except 8, pass the holder's binding adapter position. The other kinds pass a captured item,
 * or an event object built from it. The creator must pair each kind with matching target and
 * payload types, because a mismatch only shows up as a ClassCastException when the view is
 * clicked.
 */
package app.featureflag;

import app.detail.related.FeedViewHolder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.QuizAnswer;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.feature.detail.set.SetDetailAdapter;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewHolder;
import app.challenge.mapping.FeedItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renlenia.RenleNiaAdapter;
import setdetail.inspiration.SetDetailEvent;
import galtaza.RenleNiaDoor;
import app.content.listener.ButtonHangerViewHolder;
import app.content.listener.CardHangerViewHolder;
import app.content.listener.EditorialPollViewHolder;
import app.content.listener.HangerViewHolder;
import app.content.listener.TextHangerViewHolder;
import app.detail.adapter.DetailMapperKt;
import app.detail.adapter.FeedItemViewHolder;
import infobanner.InfoBannerUiModel;
import app.ui.banner.ContentViewHolder;
import header.HeaderItem;
import app.feed3.RoundedCardViewHolder;
import app.feed3.UiEvent;

/**
 * Click listener shared by several views; {@code kind} selects which handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default branch. The field is final, so one instance
     * always dispatches the same way.
     */
    public final int kind;
    /**
     * First captured object. For most kinds it is the view holder or view whose callback runs. For
     * kind 0 it is the model, and for kinds 15 to 19 it is the Function1 itself.
     */
    public final Object target;
    /**
     * Second captured object. Depending on kind it is the item handed to or wrapped for the
     * callback, the position callback (kinds 2 to 7 and 9 to 14), or the view holder (kinds 0 and
     * 15 to 19).
     */
    public final Object payload;

    /**
     * The parameter order is target, kind, payload, which differs from the field order. Swapping
     * target and payload still compiles but throws a ClassCastException on the first click.
     * Nothing is checked here; null or mistyped arguments are only detected inside onClick.
     */
    public ClickDispatcher(Object target0, int kind0, Object payload0) {
        kind = kind0;
        target = target0;
        payload = payload0;
    }

    /**
     * The clicked view is never read, so the outcome depends only on the three fields. Each branch
     * casts first and null-checks second. A wrongly typed value throws ClassCastException at the
     * cast, while a null passes the cast and then makes checkNotNullParameter throw.
     */
    @Override
    public final void onClick(View view) {
        int kind0 = kind;
        Object payload0 = payload;
        Object target0 = target;
        switch (kind0) {
            case 0: {
                // Kind 0 reverses the usual layout: target holds the model and payload holds the
                // holder.
                FeatureFlagUiModel model = (FeatureFlagUiModel)target0;
                FeatureFlagAdapter.FeatureFlagViewHolder featureFlagViewHolder =
                        (FeatureFlagAdapter.FeatureFlagViewHolder)payload0;
                // The second argument only names the value in the exception message thrown when it
                // is null; it has no effect otherwise.
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(featureFlagViewHolder, "this$0");
                // The flag is flipped before the listener runs, so the listener sees the new
                // state. For example, a model whose isEnabled() was true is handed over reporting
                // false. Calling the listener first would report the old value.
                model.setEnabled(!model.isEnabled());
                // The listener receives the same model instance that was just changed, not a copy
                // made here.
                featureFlagViewHolder.getClickListener().invoke(model);
                return;
            }
            case 1: {
                // Kind 1 passes the captured RenleNiaDoor unchanged to the opened holder's onClick
                // callback. It does no position check, so the callback fires whatever the holder's
                // adapter position is.
                RenleNiaAdapter.RenleNiaViewHolder.OpenedViewHolder openedViewHolder =
                        (RenleNiaAdapter.RenleNiaViewHolder.OpenedViewHolder)target0;
                RenleNiaDoor renleNiaDoor = (RenleNiaDoor)payload0;
                Intrinsics.checkNotNullParameter(openedViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(renleNiaDoor, "$item");
                openedViewHolder.getOnClick().invoke(renleNiaDoor);
                return;
            }
            case 2: {
                // Kind 2 starts a pattern that kinds 3 to 7 and 9 to 14 repeat: target is a
                // FeedItemViewHolder subtype and payload is the callback that receives a position.
                FeedItemViewHolder.TextPostViewHolder textPostViewHolder =
                        (FeedItemViewHolder.TextPostViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(textPostViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onFavoriteClicked");
                // The position is boxed to an Integer for the callback. For example, a click on
                // the row bound at index 3 ends in function1.invoke(3).
                int p = textPostViewHolder.getBindingAdapterPosition();
                // NO_POSITION is -1 and means the holder is not currently bound to an item of its
                // adapter. Such clicks are dropped, so the callback never receives -1.
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(textPostViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 3: {
                // Kind 3 applies the same guarded position forwarding to an author holder.
                FeedItemViewHolder.AuthorViewHolder authorViewHolder =
                        (FeedItemViewHolder.AuthorViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(authorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                int p = authorViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(authorViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 4: {
                // Kind 4 applies the same guarded position forwarding to a repost holder.
                FeedItemViewHolder.RepostViewHolder repostViewHolder =
                        (FeedItemViewHolder.RepostViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(repostViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                int p = repostViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(repostViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 5: {
                // Kind 5 applies the same guard to a divider holder, so even this row reports its
                // position when clicked.
                FeedItemViewHolder.DividerViewHolder dividerViewHolder =
                        (FeedItemViewHolder.DividerViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(dividerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                int p = dividerViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(dividerViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 6: {
                // Kind 6 applies the same guard to a spacer holder. Its callback is captured under
                // the section-click name.
                FeedItemViewHolder.SpacerViewHolder spacerViewHolder =
                        (FeedItemViewHolder.SpacerViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(spacerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onSectionClicked");
                int p = spacerViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(spacerViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 7: {
                // Kind 7 applies the same guard to a progress holder.
                FeedItemViewHolder.ProgressViewHolder progressViewHolder =
                        (FeedItemViewHolder.ProgressViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(progressViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                int p = progressViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(progressViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 8: {
                // Kind 8 breaks the position pattern. It forwards the captured QuizAnswer to the
                // holder's onAnswerClick field, so it does not depend on the holder's adapter
                // position.
                FeedItemViewHolder.QuizAnswerViewHolder quizAnswerViewHolder =
                        (FeedItemViewHolder.QuizAnswerViewHolder)target0;
                QuizAnswer quizAnswer = (QuizAnswer)payload0;
                Intrinsics.checkNotNullParameter(quizAnswerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(quizAnswer, "$answer");
                quizAnswerViewHolder.onAnswerClick.invoke(quizAnswer);
                return;
            }
            case 9: {
                // Kind 9 goes back to guarded position forwarding, here for a video holder.
                FeedItemViewHolder.VideoViewHolder videoViewHolder =
                        (FeedItemViewHolder.VideoViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onSectionClicked");
                int p = videoViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(videoViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 10: {
                // Kind 10 is the FeedItemViewHolder editorial holder. Kind 16 handles a
                // FeedViewHolder editorial holder, which is a different type.
                FeedItemViewHolder.EditorialViewHolder editorialViewHolder =
                        (FeedItemViewHolder.EditorialViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(editorialViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                int p = editorialViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(editorialViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 11: {
                // Kind 11 applies guarded position forwarding to an article holder.
                FeedItemViewHolder.ArticleViewHolder articleViewHolder =
                        (FeedItemViewHolder.ArticleViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                int p = articleViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(articleViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 12: {
                // Kind 12 applies guarded position forwarding to a like holder, with a
                // favourite-click callback as in kind 2.
                FeedItemViewHolder.LikeViewHolder likeViewHolder =
                        (FeedItemViewHolder.LikeViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(likeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onFavoriteClicked");
                int p = likeViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(likeViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 13: {
                // Kind 13 applies guarded position forwarding to a banner holder. Kind 28 handles
                // banners through a different holder and event.
                FeedItemViewHolder.BannerViewHolder bannerViewHolder =
                        (FeedItemViewHolder.BannerViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                int p = bannerViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(bannerViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 14: {
                // Kind 14 is the last FeedItemViewHolder kind that forwards a position.
                FeedItemViewHolder.ArticleImageViewHolder articleImageViewHolder =
                        (FeedItemViewHolder.ArticleImageViewHolder)target0;
                Function1 function1 = (Function1)payload0;
                Intrinsics.checkNotNullParameter(articleImageViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                int p = articleImageViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(articleImageViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 15: {
                // From this case through 19 the roles are reversed: target holds the callback and
                // payload holds the view holder. As in cases 2 to 14, a click whose holder has no
                // adapter position (-1) is dropped.
                Function1 function1 = (Function1)target0;
                FeedViewHolder.EditorialRelatedViewHolder editorialRelatedViewHolder =
                        (FeedViewHolder.EditorialRelatedViewHolder)payload0;
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                Intrinsics.checkNotNullParameter(editorialRelatedViewHolder, "this$0");
                int p = editorialRelatedViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(editorialRelatedViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 16: {
                // Kind 16 differs from its neighbours only in the holder type and in carrying a
                // header-click callback.
                Function1 function1 = (Function1)target0;
                FeedViewHolder.EditorialViewHolder editorialViewHolder =
                        (FeedViewHolder.EditorialViewHolder)payload0;
                Intrinsics.checkNotNullParameter(function1, "$onHeaderClicked");
                Intrinsics.checkNotNullParameter(editorialViewHolder, "this$0");
                int p = editorialViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(editorialViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 17: {
                // Kinds 17 to 19 repeat the reversed layout for image, user and related holders.
                Function1 function1 = (Function1)target0;
                FeedViewHolder.ImageViewHolder imageViewHolder =
                        (FeedViewHolder.ImageViewHolder)payload0;
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                int p = imageViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(imageViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 18: {
                Function1 function1 = (Function1)target0;
                FeedViewHolder.UserViewHolder userViewHolder =
                        (FeedViewHolder.UserViewHolder)payload0;
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
                int p = userViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(userViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 19: {
                Function1 function1 = (Function1)target0;
                FeedViewHolder.RelatedViewHolder relatedViewHolder =
                        (FeedViewHolder.RelatedViewHolder)payload0;
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                Intrinsics.checkNotNullParameter(relatedViewHolder, "this$0");
                int p = relatedViewHolder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    function1.invoke(relatedViewHolder.getBindingAdapterPosition());
                }
                return;
            }
            case 20: {
                // Kind 20 targets a header view rather than a view holder, so no adapter position
                // is involved.
                EditorialDetailHeaderView editorialDetailHeaderView =
                        (EditorialDetailHeaderView)target0;
                HeaderItem headerItem =
                        (HeaderItem)payload0;
                Intrinsics.checkNotNullParameter(editorialDetailHeaderView, "this$0");
                Intrinsics.checkNotNullParameter(headerItem, "$header");
                // The header is declared as HeaderItem but is downcast to HeaderItem.NpcHeader.
                // This kind must therefore only be used for that subtype, or the click throws
                // ClassCastException. The listener receives the result of getNpc(), not the
                // header.
                editorialDetailHeaderView.npcClickListener.invoke(((HeaderItem.NpcHeader)headerItem).getNpc());
                return;
            }
            case 21: {
                SetDetailViewHolder.DbixViewHolder dbixViewHolder =
                        (SetDetailViewHolder.DbixViewHolder)target0;
                SetDetailUiModel setDetailUiModel =
                        (SetDetailUiModel)payload0;
                Intrinsics.checkNotNullParameter(dbixViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(setDetailUiModel, "$model");
                // itemClickListener may be null, in which case the click does nothing. Otherwise
                // the model, which must be a DbixUiModel, is reduced to its set number and wrapped
                // in SetDetailEvent.DbixClicked.
                Function1 function1 = dbixViewHolder.itemClickListener;
                if (function1 != null) {
                    function1.invoke(new SetDetailEvent.DbixClicked(((SetDetailUiModel.DbixUiModel)
                        setDetailUiModel).getSetNumber()));
                    return;
                }
                return;
            }
            case 22: {
                SetDetailViewHolder.InstructionViewHolder instructionViewHolder =
                        (SetDetailViewHolder.InstructionViewHolder)target0;
                SetDetailUiModel setDetailUiModel =
                        (SetDetailUiModel)payload0;
                Intrinsics.checkNotNullParameter(instructionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(setDetailUiModel, "$model");
                // This follows kind 21, except that the model must be an InstructionUiModel and
                // only its URL is sent, inside SetDetailEvent.InstructionClicked.
                Function1 function1 = instructionViewHolder.itemClickListener;
                if (function1 != null) {
                    function1.invoke(new SetDetailEvent.InstructionClicked(((SetDetailUiModel.InstructionUiModel)
                        setDetailUiModel).getUrl()));
                }
                return;
            }
            case 23: {
                TextHangerViewHolder textHangerViewHolder =
                        (TextHangerViewHolder)target0;
                // Kinds 23 to 27 use the FeedItem imported from app.challenge.mapping, and each
                // expects a specific nested subtype as payload.
                FeedItem.Challenge challengeContent =
                        (FeedItem.Challenge)payload0;
                int viewType =
                        TextHangerViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(
                             textHangerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             challengeContent, "$challengeContent");
                // The onClick field is read once into a local, and a null listener drops the
                // click. The event carries three things: the challenge mapped by
                // toUiModelFromAlbum, the label Challenge, and the challenge id. A listener can
                // tell kinds 23, 25, 26 and 27 apart by that label.
                Function1 function1 = textHangerViewHolder.onClick;
                if (function1 != null) {
                    function1.invoke(new UiEvent.ProductTapped(DetailMapperKt.toUiModelFromAlbum(
                        challengeContent),
                            "Challenge",
                            challengeContent.getId()));
                }
                return;
            }
            case 24: {
                ButtonHangerViewHolder buttonHangerViewHolder =
                        (ButtonHangerViewHolder)target0;
                FeedItem.NpcAlbum npcPost =
                        (FeedItem.NpcAlbum)payload0;
                int viewType =
                        ButtonHangerViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(
                             buttonHangerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             npcPost, "$npcPost");
                // Kind 24 emits UiEvent.InfoTapped, built only from the post's author through
                // fromAuthor. The album itself and its id are not passed on.
                Function1 function1 = buttonHangerViewHolder.onClick;
                if (function1 != null) {
                    function1.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(
                        npcPost.getAuthor())));
                    return;
                }
                return;
            }
            case 25: {
                CardHangerViewHolder cardHangerViewHolder =
                        (CardHangerViewHolder)target0;
                FeedItem.NpcVideo npcPost =
                        (FeedItem.NpcVideo)payload0;
                int viewType =
                        CardHangerViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(
                             cardHangerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             npcPost, "$npcPost");
                // This matches kind 23, except that the label is NpcPost and the mapped item is a
                // FeedItem.NpcVideo.
                Function1 function1 = cardHangerViewHolder.onClick;
                if (function1 != null) {
                    function1.invoke(new UiEvent.ProductTapped(DetailMapperKt.toUiModelFromAlbum(
                        npcPost),
                            "NpcPost",
                            npcPost.getId()));
                    return;
                }
                return;
            }
            case 26: {
                EditorialPollViewHolder editorialPollViewHolder =
                        (EditorialPollViewHolder)target0;
                FeedItem.Poll pollContent =
                        (FeedItem.Poll)payload0;
                int viewType =
                        EditorialPollViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(
                             editorialPollViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             pollContent, "$pollContent");
                // This matches kind 23, except that the label is Poll and the mapped item is the
                // poll.
                Function1 function1 = editorialPollViewHolder.onClick;
                if (function1 != null) {
                    function1.invoke(new UiEvent.ProductTapped(DetailMapperKt.toUiModelFromAlbum(
                        pollContent),
                            "Poll",
                            pollContent.getId()));
                    return;
                }
                return;
            }
            case 27: {
                HangerViewHolder hangerViewHolder =
                        (HangerViewHolder)target0;
                FeedItem.Quiz quizContent =
                        (FeedItem.Quiz)payload0;
                Intrinsics.checkNotNullParameter(
                             hangerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             quizContent, "$quizContent");
                // The callback here is the hanger holder's onItemClick rather than onClick. It
                // receives a ProductTapped event labelled Quiz.
                Function1 function1 = hangerViewHolder.onItemClick;
                if (function1 != null) {
                    function1.invoke(new UiEvent.ProductTapped(DetailMapperKt.toUiModelFromAlbum(
                        quizContent),
                            "Quiz",
                            quizContent.getId()));
                    return;
                }
                return;
            }
            case 28: {
                ContentViewHolder contentViewHolder =
                        (ContentViewHolder)target0;
                InfoBannerUiModel infoBannerUiModel =
                        (InfoBannerUiModel)payload0;
                int typeBanner =
                        ContentViewHolder.TYPE_BANNER;
                Intrinsics.checkNotNullParameter(
                             contentViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             infoBannerUiModel, "$data");
                // The listener is read through a getter rather than a field, and it may be null.
                // UiEvent.OpenTopic wraps the banner model as it is, without any mapping.
                Function1 function1 = contentViewHolder.getOnItemClick();
                if (function1 != null) {
                    function1.invoke(new UiEvent.OpenTopic(infoBannerUiModel));
                    return;
                }
                return;
            }
            // This branch is reached by every kind above 28 and by any negative kind. payload must
            // be a FeedItem.LoadingState (app.feed.model); it is wrapped in UiEvent.OpenGallery. A null onAction drops
            // the click.
            default: {
                RoundedCardViewHolder roundedCardViewHolder =
                        (RoundedCardViewHolder)target0;
                // The fully qualified name selects the FeedItem in app.feed.model, not the
                // imported app.challenge.mapping.FeedItem used by kinds 23 to 27.
                app.feed.model.FeedItem.LoadingState loadingState =
                        (app.feed.model.FeedItem.LoadingState)payload0;
                int defaultValue =
                        RoundedCardViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(
                             roundedCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(
                             loadingState, "$deletedContent");
                Function1 function1 = roundedCardViewHolder.onAction;
                if (function1 != null) {
                    // The LoadingState is wrapped as it is, and the holder's position is not
                    // consulted.
                    function1.invoke(new UiEvent.OpenGallery(loadingState));
                }
            }
        }
    }
}
