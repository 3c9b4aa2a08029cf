/*
 * Routes clicks from many screens through one View.OnClickListener: clickType picks one of fifteen
 * branches (0 to 13 plus a default), and each branch casts target and payload to the fixed pair of
 * types it expects before acting. Most branches pass the payload, or a value built from it, to a
 * callback held by the target view holder. The rest drive UI directly: switching a pager,
 * dismissing a sheet, removing a fragment, toggling feed preferences or showing a popup. An
 * instance holds only its three final fields, so each bound item gets its own listener carrying
 * its own data.
 */
package app.profile.friends;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextColorAdapter;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;
import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.views.ExpandableActionButton;

import app.comments3.StringPair;
import comments.PremoderationState;
import app.detail.adapter.FeedContent;
import app.databinding.ChildSafetyReminderBinding;
import app.databinding.CommentItemBinding;
import databinding.ProfileHeaderBinding;
import app.feed.FeedConfigPreferences;
import app.feed.FeedConfigurationModel;
import app.feed.FeedTypes;
import app.fullscreen.FullScreenSlideShowFragment;
import gallery.ImageViewHolder;
import gallery.upload.GalleryUploadItemUiModel;
import app.functions.Function1;
import app.util2.CollectionsKt;
import kotlincore.Pair;
import kotlincore.Unit;
import app.mirevik.UserMentionItemView;
import moderation.PremoderatedCommentViewHolder;
import app.fragment.PresetBackgroundItemUiModel;
import app.fragment.PresetBackgroundViewHolder;
import app.profile.OwnProfileFragment;
import app.profile.sets.ProfileSetsAdapter;
import slideshow.SlideShowAdapter;
import app.sound.SoundEffectPlayer;
import wf.StickerModel;
import sticker.picker.StickerAdapter;
import tracking.ShelfState;
import tracking.TrackingLogAdapter;

import java.util.List;
import java.util.UUID;

// Shared click listener; clickType selects how target and payload are handled.
public final class ClickHandler implements View.OnClickListener {
    /**
     * The object the click acts on, usually a view, view holder, fragment or activity; its runtime
     * type must match what the branch for clickType casts it to, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Second captured value for the branch: an item model, a binding, a callback, a popup, a
     * fragment or another listener, depending on clickType.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; any value outside 0 to 13, negatives included, reaches the
     * default ExpandableActionButton branch.
     */
    public final int clickType;

    /**
     * Argument order is target, clickType, payload, which differs from the field order; nothing is
     * validated here, so a mismatched pairing only surfaces on the first click.
     */
    public ClickHandler(Object target, int clickType, Object payload) {
        this.target = target;
        this.clickType = clickType;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        Object payload = this.payload;
        Object target = this.target;
        switch(clickType) {
            case 0:
                OtherUserProfileFragment fragment = (OtherUserProfileFragment)target;
                ProfileHeaderBinding binding = (ProfileHeaderBinding)payload;
                // Each branch starts by null-checking its two captured values, so a null throws
                // before any side effect happens.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                SwipeLockableViewPager pager = binding.pager;
                Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
                // The sound service must already be set: a null here throws
                // UninitializedPropertyAccessException rather than skipping the sound, and the
                // throw null after it is never reached.
                SoundEffectPlayer soundEffectPlayer = fragment.soundService;
                if (soundEffectPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundService");
                    throw null;
                }
                // The sound plays before the page changes; setCurrentItem(0) returns the header
                // pager to its first page.
                soundEffectPlayer.playTransition();
                pager.setCurrentItem(0);
                break;
            case 1:
                BottomSheetDialog bottomSheet = (BottomSheetDialog)target;
                // Unlike most branches, the fragment is the payload and the dialog the target; the
                // dialog is dismissed before the avatar builder is opened.
                OwnProfileFragment ownProfileFragment = (OwnProfileFragment)payload;
                Intrinsics.checkNotNullParameter(bottomSheet, "$this_apply");
                Intrinsics.checkNotNullParameter(ownProfileFragment, "this$0");
                bottomSheet.dismiss();
                ownProfileFragment.openAvatarBuilder();
                break;
            case 2:
                ProfileSetsAdapter.ViewHolder.SetViewHolder setViewHolder = (ProfileSetsAdapter.ViewHolder.SetViewHolder)target;
                ProfileSetsAdapter.UiModel.Set item = (ProfileSetsAdapter.UiModel.Set)payload;
                Intrinsics.checkNotNullParameter(setViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The listener is optional: when the holder has none, the click is ignored.
                Function1<ProfileSetsAdapter.UiModel.Set, Unit> clickListener = setViewHolder.clickListener;
                if (clickListener != null) {
                    clickListener.invoke(item);
                    break;
                }
                break;
            case 3:
                UserMentionItemView userMentionItemView = (UserMentionItemView)target;
                Function1<FeedContent.UserContent, Unit> onItemClickListener = (Function1<FeedContent.UserContent, Unit>)payload;
                Intrinsics.checkNotNullParameter(userMentionItemView, "this$0");
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                // Builds a UserContent from the item state bound into the comment binding; a null
                // binding throws, but a null itemState just drops the click.
                CommentItemBinding mentionBinding = userMentionItemView.binding;
                if (mentionBinding != null) {
                    UserMentionItemView.MentionUser mentionUser = mentionBinding.itemState;
                    if (mentionUser != null) {
                        String userName = mentionUser.userName;
                        Uri avatarUri = mentionUser.avatarUri;
                        UUID userId = mentionUser.userId;
                        onItemClickListener.invoke(new FeedContent.UserContent(userId, userName, avatarUri, 8));
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 4:
                UploadFlowActivity uploadFlowActivity = (UploadFlowActivity)target;
                ChildSafetyReminderBinding childSafetyReminderBinding = (ChildSafetyReminderBinding)payload;
                Intrinsics.checkNotNullParameter(uploadFlowActivity, "this$0");
                Intrinsics.checkNotNullParameter(childSafetyReminderBinding, "$binding");
                // The full-screen slide show is looked up by its class's simple name used as the
                // tag and removed only if present; commit schedules the removal rather than
                // running it at once.
                Fragment slideShowFragment = uploadFlowActivity.getSupportFragmentManager().findFragmentByTag(FullScreenSlideShowFragment.class.getSimpleName());
                if (slideShowFragment != null) {
                    FragmentManager supportFragmentManager = uploadFlowActivity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                    transaction.remove(slideShowFragment);
                    transaction.commit();
                }
                // 8 is View.GONE, so both reminder views are hidden and take no layout space,
                // whether or not a fragment was removed.
                childSafetyReminderBinding.container.setVisibility(8);
                childSafetyReminderBinding.iconView.setVisibility(8);
                break;
            case 5:
                SlideShowAdapter.UiViewHolder.SlideShowViewHolder slideShowViewHolder = (SlideShowAdapter.UiViewHolder.SlideShowViewHolder)target;
                SlideShowAdapter.UiModel.SlideShow slideShow = (SlideShowAdapter.UiModel.SlideShow)payload;
                Intrinsics.checkNotNullParameter(slideShowViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(slideShow, "$slideShow");
                // The position is read at click time, not bind time, and paired with the slide
                // show for the listener.
                Integer position = slideShowViewHolder.position();
                Pair<Integer, SlideShowAdapter.UiModel.SlideShow> pair = new Pair<Integer, SlideShowAdapter.UiModel.SlideShow>(position, slideShow);
                slideShowViewHolder.onItemClickedListener.invoke(pair);
                break;
            case 6:
                // Cases 6, 7, 9 and 11 forward the bound model unchanged to a callback field of
                // the holder.
                ImageViewHolder imageViewHolder = (ImageViewHolder)target;
                GalleryUploadItemUiModel galleryUploadItemUiModel = (GalleryUploadItemUiModel)payload;
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(galleryUploadItemUiModel, "$imageUiModel");
                imageViewHolder.itemClickListener.invoke(galleryUploadItemUiModel);
                break;
            case 7:
                StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder)target;
                StickerModel stickerModel = (StickerModel)payload;
                Intrinsics.checkNotNullParameter(stickerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(stickerModel, "$uiModel");
                stickerViewHolder.onStickerClick.invoke(stickerModel);
                break;
            case 8:
                TextColorAdapter.ColorViewHolder colorViewHolder = (TextColorAdapter.ColorViewHolder)target;
                TextDecorationViewModel.TextDecorationUiModel textDecorationUiModel = (TextDecorationViewModel.TextDecorationUiModel)payload;
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(textDecorationUiModel, "$uiModel");
                // When position() returns -1 the click is dropped; otherwise only the model's
                // color, not the whole model, reaches the listener.
                if (colorViewHolder.position() != -1) {
                    Integer color = textDecorationUiModel.color;
                    colorViewHolder.listener.invoke(color);
                    break;
                }
                break;
            case 9:
                PresetBackgroundViewHolder presetBackgroundViewHolder = (PresetBackgroundViewHolder)target;
                PresetBackgroundItemUiModel presetBackgroundItemUiModel = (PresetBackgroundItemUiModel)payload;
                Intrinsics.checkNotNullParameter(presetBackgroundViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(presetBackgroundItemUiModel, "$uiModel");
                presetBackgroundViewHolder.itemClickListener.invoke(presetBackgroundItemUiModel);
                break;
            case 10:
                FeedConfigurationActivity feedConfigurationActivity = (FeedConfigurationActivity)target;
                FeedConfigurationActivity.FeedConfigAdapter feedConfigAdapter = (FeedConfigurationActivity.FeedConfigAdapter)payload;
                Intrinsics.checkNotNullParameter(feedConfigurationActivity, "this$0");
                Intrinsics.checkNotNullParameter(feedConfigAdapter, "$this_apply");
                // The preferences manager must already be set; a null here throws instead of
                // skipping the toggle.
                FeedConfigPreferences configPreferences = feedConfigurationActivity.feedConfigPreferenceManager;
                if (configPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedConfigPreferenceManager");
                    throw null;
                }
                // Only the first model in the adapter's current list decides the new state: if its
                // isEnabled is false, every feed type is written as true, even types that were
                // already true, so mixed states collapse to one value.
                List currentList = feedConfigAdapter.mDiffer.mReadOnlyList;
                Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                FeedConfigurationModel feedConfigurationModel = (FeedConfigurationModel)CollectionsKt.first(currentList);
                boolean enabled = !feedConfigurationModel.isEnabled;
                SharedPreferences sharedPreferences = configPreferences.sharedPreferences;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");

                // Each key is "feed_config_" followed by the feed type string, so a type named
                // news is stored under feed_config_news.
                for (Object feedType : (Iterable) FeedTypes.feedTypes) {
                    String key = "feed_config_" + (String) feedType;
                    editor.putBoolean(key, enabled);
                }

                // apply writes to disk in the background, but SharedPreferences updates its
                // in-memory values at once, so a load right after that reads these preferences
                // sees the new values.
                editor.apply();
                // Submitting a freshly loaded list lets the adapter diff it against the old one
                // and redraw the toggled rows.
                feedConfigAdapter.submitList(feedConfigurationActivity.loadFeedConfigs());
                break;
            case 11:
                TrackingLogAdapter.TrackingEntryViewHolder trackingEntryViewHolder = (TrackingLogAdapter.TrackingEntryViewHolder)target;
                ShelfState shelfState = (ShelfState)payload;
                Intrinsics.checkNotNullParameter(trackingEntryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(shelfState, "$trackingEntry");
                trackingEntryViewHolder.listener.invoke(shelfState);
                break;
            case 12:
                PremoderatedCommentViewHolder commentViewHolder = (PremoderatedCommentViewHolder)target;
                PremoderationState.UiModel.PremoderatedComment premoderatedComment = (PremoderationState.UiModel.PremoderatedComment)payload;
                Intrinsics.checkNotNullParameter(commentViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(premoderatedComment, "$premoderatedComment");
                // The image callback is optional; only the comment part of the moderated item, a
                // StringPair, is passed on.
                Function1<StringPair, Unit> onImageClick = commentViewHolder.onImageClick;
                if (onImageClick != null) {
                    onImageClick.invoke(premoderatedComment.comment);
                    break;
                }
                break;
            case 13:
                ContentActionView contentActionView = (ContentActionView)target;
                ListPopupWindow listPopupWindow = (ListPopupWindow)payload;
                Intrinsics.checkNotNullParameter(contentActionView, "this$0");
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");
                // The popup opens only while the view has some opacity; at alpha 0, as when faded
                // out, a click does nothing.
                if (contentActionView.getAlpha() > 0.0f) {
                    listPopupWindow.show();
                    break;
                }
                break;
            default:
                ExpandableActionButton expandableActionButton = (ExpandableActionButton)target;
                View.OnClickListener onClickListener = (View.OnClickListener)payload;
                Intrinsics.checkNotNullParameter(expandableActionButton, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener, "$clickListener");
                // Here the sound is optional, unlike case 0: a null service skips the sound and
                // still forwards the click, with the same view, to the wrapped listener.
                SoundEffectPlayer buttonSoundService = expandableActionButton.soundService;
                if (buttonSoundService != null) {
                    buttonSoundService.playTransition();
                }
                onClickListener.onClick(view);
                break;
        }
    }
}
