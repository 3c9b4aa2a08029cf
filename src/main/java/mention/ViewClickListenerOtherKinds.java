/*
 * Routes a view click by an integer kind to one of several list holders, an activity or a custom
 * view. The constructor stores a target, a kind and an argument. At click time, onClick casts the
 * target and the argument to the types that kind expects, then forwards the click to a callback or
 * an action on the target. If a listener is built with objects that don't match its kind, the
 * first click throws ClassCastException. Kinds 6 to 9 drop the click when the target's callback is
 * null. Kinds 0, 1, 2 and 4 invoke their callback without that check.
 */
package mention;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewpager2.widget.ViewPager2;

import bindings.ButtonBindingAdapters;

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerCategoryAdapter;
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel;
import com.alnolin.common.legolife.feature.upload.preview.group.GroupAdapter;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductActivity;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductAdapter;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialEvent;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialViewHolder;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;
import com.alnolin.sdk.comments.model.CategoryType;

import core.Pair;
import kotlin.Unit;

import databinding.ImagePairBinding;
import databinding.OnboardingBinding;

import app.detail.adapter.FeedContent;

import events.CommentEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import order.holders.CategoryViewHolder;

import intrinsics.NullChecks;

import items.CommentUiModel;
import items.KeyItem;

import java.util.UUID;

import app.listeners.ContentViewHolder;

import androidx.lifecycle.ViewModelKt;

import signing.HandleSigningCoroutine;

import app.sound.SoundEffectPlayer;

import app.onboarding.todo.TodoListItem;

import app.tutorial.ActionViewHolder;
import app.tutorial.TutorialStep;

import upload.UploadImageAdapter;

/**
 * The click cases of {@link ViewClickListener} (kinds 0-2 and 4-10) that no caller in this version
 * builds: their views set their own click lambdas. Moved here unchanged from ViewClickListener; not
 * on the build list (they name classes and members of another version).
 */
public final class ViewClickListenerOtherKinds implements View.OnClickListener {
    /**
     * Selects the case in onClick. It is fixed at construction, so each listener instance handles
     * exactly one kind for its whole life.
     */
    public final int kind;
    /**
     * The object the click is delivered to: a view holder for kinds 0-2, 4 and 6-9, the activity
     * for kind 5 and the like button view for kind 10.
     */
    public final Object target;
    /**
     * The value captured when the listener was made. It is the bound item or model for most
     * holders, the adapter for kind 5, a position callback for kind 4 and the image view for kind
     * 10.
     */
    public final Object argument;

    /**
     * Target comes first and kind second, unlike the field order. The caller must pair the kind
     * with a target and an argument of the matching types.
     */
    public ViewClickListenerOtherKinds(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Each case re-reads its objects from the fields on every click, so one listener can be
        // reused across clicks without rebinding.
        switch (this.kind) {
            case 0:
                // Kind 0 passes the clicked challenge item unchanged to the holder's onItemClick.
                ChallengeAdapter.Holder.ItemViewHolder itemViewHolder = (ChallengeAdapter.Holder.ItemViewHolder) this.target;
                ChallengeListItem.ChallengeItem challengeItem = (ChallengeListItem.ChallengeItem) this.argument;
                NullChecks.checkParameter("this$0", itemViewHolder);
                NullChecks.checkParameter("$item", challengeItem);
                itemViewHolder.onItemClick.invoke(challengeItem);
                return;
            case 1:
                UploadImageAdapter.UiViewHolder.SingleImageViewHolder singleImageViewHolder = (UploadImageAdapter.UiViewHolder.SingleImageViewHolder) this.target;
                UploadImageAdapter.UiModel.SingleImage singleImage = (UploadImageAdapter.UiModel.SingleImage) this.argument;
                int singleImageType = UploadImageAdapter.UiViewHolder.SingleImageViewHolder.TYPE;
                NullChecks.checkParameter("this$0", singleImageViewHolder);
                NullChecks.checkParameter("$model", singleImage);
                // Case 1 reports the absolute adapter position, not the binding-adapter position,
                // paired with the clicked model.
                singleImageViewHolder.onItemClickedListener.invoke(new Pair(Integer.valueOf(singleImageViewHolder.getAbsoluteAdapterPosition()), singleImage));
                return;
            case 2:
                // Kind 2 passes the category model unchanged to the holder's listener.
                StickerCategoryAdapter.StickerCategoryViewHolder stickerCategoryViewHolder = (StickerCategoryAdapter.StickerCategoryViewHolder) this.target;
                StickerPickerViewModel.StickerCategoryUiModel stickerCategoryUiModel = (StickerPickerViewModel.StickerCategoryUiModel) this.argument;
                int stickerViewType = StickerCategoryAdapter.StickerCategoryViewHolder.VIEW_TYPE;
                NullChecks.checkParameter("this$0", stickerCategoryViewHolder);
                NullChecks.checkParameter("$uiModel", stickerCategoryUiModel);
                stickerCategoryViewHolder.listener.invoke(stickerCategoryUiModel);
                return;
            case 4:
                GroupAdapter.GroupViewHolder groupViewHolder = (GroupAdapter.GroupViewHolder) this.target;
                Function1 function1 = (Function1) this.argument;
                int groupType = GroupAdapter.GroupViewHolder.TYPE;
                NullChecks.checkParameter("this$0", groupViewHolder);
                NullChecks.checkParameter("$onItemClickListener", function1);
                // Case 4 reports only when the holder is selected and still bound. Here -1 is
                // RecyclerView.NO_POSITION.
                if (groupViewHolder.selected) {
                    // The position is read at click time, not captured when the holder was bound,
                    // so the callback gets where the item sits in its adapter now.
                    int position = groupViewHolder.getBindingAdapterPosition();
                    if (position != -1) {
                        function1.invoke(Integer.valueOf(position));
                    }
                }
                return;
            case 5:
                // Kind 5 drives a paged code of conduct screen. The argument is that screen's
                // adapter, and it supplies the page count.
                CodeOfConductActivity codeOfConductActivity = (CodeOfConductActivity) this.target;
                CodeOfConductAdapter codeOfConductAdapter = (CodeOfConductAdapter) this.argument;
                int stable = CodeOfConductActivity.$stable;
                NullChecks.checkParameter("this$0", codeOfConductActivity);
                NullChecks.checkParameter("$adapter", codeOfConductAdapter);
                OnboardingBinding onboardingBinding = codeOfConductActivity.binding;
                if (onboardingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Case 5 advances the pager one page per click. On the last page the click starts
                // signing instead. For example, with 3 pages, a click on index 2 launches the
                // coroutine.
                if (onboardingBinding.pager.getCurrentItem() < codeOfConductAdapter.getItemCount() - 1) {
                    OnboardingBinding onboardingBinding2 = codeOfConductActivity.binding;
                    if (onboardingBinding2 != null) {
                        ViewPager2 pager = onboardingBinding2.pager;
                        // Stays on the same binding and moves exactly one page. The early return
                        // keeps the signing launch below from also running on this click.
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        return;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                // Reached when the current page is the last one or beyond. For example, an adapter
                // with 0 items gives 0 < -1, which is false, so the first click launches signing
                // at once.
                CodeOfConductViewModel viewModel = codeOfConductActivity.getViewModel();
                // Launched in the view model's scope, so the work is cancelled when that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleSigningCoroutine(viewModel, null));
                return;
            case 6:
                ContentViewHolder contentViewHolder = (ContentViewHolder) this.target;
                CommentUiModel.CommentUiItem commentUiItem = (CommentUiModel.CommentUiItem) this.argument;
                int contentViewType = ContentViewHolder.VIEW_TYPE_DEFAULT;
                NullChecks.checkParameter("this$0", contentViewHolder);
                NullChecks.checkParameter("$data", commentUiItem);
                Function1<CommentEvents.CommentState, Unit> function12 = contentViewHolder.onSelection;
                // onSelection may be null, and then the click does nothing.
                if (function12 != null) {
                    // Only the comment author's id, name and avatar uri go into the event. The
                    // comment's own content is not passed to onSelection.
                    function12.invoke(new CommentEvents.CommentState.CommentItem(new FeedContent.UserContent(commentUiItem.userId, commentUiItem.userName, commentUiItem.avatar.uri, 8)));
                    return;
                }
                return;
            case 7:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.target;
                KeyItem keyItem = (KeyItem) this.argument;
                int categoryViewType = CategoryViewHolder.viewType;
                NullChecks.checkParameter("this$0", categoryViewHolder);
                NullChecks.checkParameter("$item", keyItem);
                // Case 7 ignores clicks until the category image has loaded, and also does nothing
                // when no callback is set.
                if (categoryViewHolder.imageLoaded) {
                    Function4<CategoryType, UUID, String, String, Unit> function4 = categoryViewHolder.onCategorySelected;
                    if (function4 != null) {
                        // The arguments go in the order type, id, title, description, matching
                        // Function4<CategoryType, UUID, String, String>. Title and description are
                        // both String, so swapping them would still compile.
                        function4.invoke(keyItem.type, keyItem.id, keyItem.title, keyItem.description);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) this.target;
                TutorialListItem.TutorialItem tutorialItem = (TutorialListItem.TutorialItem) this.argument;
                int tutorialId = TutorialViewHolder.ID;
                NullChecks.checkParameter("this$0", tutorialViewHolder);
                NullChecks.checkParameter("$data", tutorialItem);
                Function1<TutorialEvent, Unit> function13 = tutorialViewHolder.onItemClick;
                // With no onItemClick set, the click is ignored.
                if (function13 != null) {
                    // The selected tutorial item is wrapped in an ItemSelected event, so
                    // onItemClick receives a TutorialEvent rather than the raw item.
                    function13.invoke(new TutorialEvent.ItemSelected(tutorialItem));
                    return;
                }
                return;
            case 9:
                ActionViewHolder actionViewHolder = (ActionViewHolder) this.target;
                TutorialStep.ActionStep actionStep = (TutorialStep.ActionStep) this.argument;
                int actionId = ActionViewHolder.DEFAULT_ID;
                NullChecks.checkParameter("this$0", actionViewHolder);
                NullChecks.checkParameter("$data", actionStep);
                // onActionClick may be null, and then the click is ignored.
                Function2<TodoListItem, Boolean, Unit> function2 = actionViewHolder.onActionClick;
                if (function2 != null) {
                    // Case 9 always passes true as the second argument.
                    function2.invoke(actionStep.todoListItem, Boolean.TRUE);
                    return;
                }
                return;
            case 10:
                final LikeButtonView likeButtonView = (LikeButtonView) this.target;
                final ImageView imageView = (ImageView) this.argument;
                int likeType = LikeButtonView.DEFAULT_TYPE;
                NullChecks.checkParameter("this$0", likeButtonView);
                NullChecks.checkParameter("$this_apply", imageView);
                // animating is read once, before anything changes, so the check reflects the state
                // at the moment of the click.
                final boolean animating = likeButtonView.animating;
                final ImagePairBinding imagePairBinding = likeButtonView.binding;
                // A running animation is stopped first so the new state can start its own.
                if (animating) {
                    imagePairBinding.firstImage.clearAnimation();
                    imagePairBinding.secondImage.clearAnimation();
                }
                // isSelected is read before the callback. The callback therefore gets the toggled
                // value, while the branches below act on the state before the click.
                final boolean isSelected = imagePairBinding.firstImage.isSelected();
                Function1<Boolean, Unit> function14 = likeButtonView.onLikeCallback;
                if (function14 != null) {
                    function14.invoke(Boolean.valueOf(!isSelected));
                }
                // Haptic feedback runs on every click of kind 10, whether or not a like callback
                // is set, and before the animation or the sound.
                ButtonBindingAdapters.performHaptic(imageView, HapticType.ONESHOT_HEAVY);
                // Going from unselected to selected plays the like animation. Going from selected
                // to unselected plays a sound instead, and reaction types 1 and 2 get a different
                // sound from all other types.
                if (!isSelected) {
                    likeButtonView.playLikeAnimation();
                    return;
                }
                // For example, reactionType 1 or 2 takes the else branch and its sound. A type
                // such as 0 or 3 takes the first branch.
                int reactionType = likeButtonView.reactionType;
                if (reactionType != 1 && reactionType != 2) {
                    SoundEffectPlayer soundService = likeButtonView.getSoundService();
                    soundService.play(SoundEffectPlayer.Sound.FART_SOUND, soundService.defaultOptions);
                    return;
                } else {
                    SoundEffectPlayer soundService2 = likeButtonView.getSoundService();
                    soundService2.play(SoundEffectPlayer.Sound.HALLOWEEN_DISLIKE, soundService2.defaultOptions);
                    return;
                }
            // Kind 3 and every kind outside 0-10 land here, and the click does nothing.
            default:
                return;
        }
    }
}
