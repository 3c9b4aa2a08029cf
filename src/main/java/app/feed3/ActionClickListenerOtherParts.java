/*
 * A single click listener that serves many screens. The int kind chosen at construction selects
 * one branch of a switch, and target and data carry that branch's two objects, which are cast back
 * to their concrete types on each click. Most branches look up a callback on the holder or
 * fragment and forward a value from the clicked item, dropping the click when the callback is
 * null; the notification kinds instead gate on the holder's adapter position. Any kind without its
 * own case falls to the user-mention delete branch. A kind paired with objects of other types
 * fails with ClassCastException only when clicked.
 */
package app.feed3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

import app.binding2.ViewChangeProfileColorBottomSheetBinding;
import app.common.IndexedClickListener;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.SettingsBinding3;
import app.databinding.UserMentionItemBinding;
import app.detail.adapter.DetailMapperKt;
import app.favorites.Favorite;
import app.feed.model.FeedItem;
import app.groupdetail.CharacterAdapter;
import app.groupdetail.GroupDetailFragment;
import app.groupdetail.HubAdapter;
import app.imageloading.ImageLoader;
import app.valneza.ProfileNpcContentAdapter;
import app.profile.EditProfileDismissListener;
import app.profile.OwnProfileFragment;
import app.profile.albums.ProfileAlbumsAdapter;
import app.profile.favorites.ProfileFavoritesAdapter;
import app.profile.friends.OtherUserProfileFragment;
import app.sound.SoundEffectPlayer;
import app.mirevik.UserMentionItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import notification.ui.NotificationsAdapter;

import java.util.UUID;


/**
 * The kinds of the merged ActionClickListener that other screens' holders and fragments used
 * (group picker, feed rows, notifications, profile albums and favourites, profile header and
 * colour sheet, user mentions): no caller in this version builds them. Left out of the build;
 * ActionClickListener keeps the kinds ProfileNpcContentAdapter uses.
 */
final class ActionClickListenerOtherParts implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch of onClick.
     */
    public final int kind;
    /**
     * Each branch casts data and target to its own types; nothing checks that they match kind.
     */
    public final Object data;
    public final Object target;

    /**
     * The constructor takes target first and data last, unlike the field order above; values are
     * stored as given, so a wrong pairing surfaces only when the view is clicked.
     */
    ActionClickListenerOtherParts(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Copies the fields to locals, then runs exactly one case and returns; no case falls through
     * to the next.
     */
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.data;
        Object obj2 = this.target;
        // Kinds 22 to 26 have no case, so they, like any value above 28 or below 0, take the
        // default branch.
        switch (i) {
            case 0:
                {
                    GroupPickerFragment fragment = (GroupPickerFragment) obj2;
                    FeedItem.GroupSet groupSet = (FeedItem.GroupSet) obj;
                    // This null check recurs in most cases below; with no listener attached the
                    // click is dropped.
                    Function1<FeedAction, Unit> listener = fragment.actionListener;
                    if (listener != null) {
                        // The group set's id goes through String.valueOf, so the action carries it
                        // as a string; name and imageUrl pass through unchanged.
                        listener.invoke(new FeedAction.OpenGroupSet(String.valueOf(groupSet.id), groupSet.name, groupSet.imageUrl));
                    }
                    return;
                }
            case 1:
                {
                    FeedItem.NpcVideoContent content = (FeedItem.NpcVideoContent) obj2;
                    // Here the roles are reversed: target carries the content and data the holder
                    // whose listener is used.
                    NpcPostViewHolder2 holder = (NpcPostViewHolder2) obj;
                    Function1<FeedAction, Unit> listener = holder.actionListener;
                    if (listener != null) {
                        // authorToProfile converts the content's author only when a listener is
                        // set.
                        listener.invoke(new FeedAction.OpenProfile(DetailMapperKt.authorToProfile(content.author)));
                    }
                    return;
                }
            case 2:
                {
                    // Kinds 2 and 3 read the holder's actionListener field at click time, so a
                    // listener set after this object was built is still used.
                    CardHolder holder = (CardHolder) obj2;
                    FeedItem.ReportedContent reportedContent = (FeedItem.ReportedContent) obj;
                    Function1<FeedAction, Unit> listener = holder.actionListener;
                    if (listener != null) {
                        // The whole reported-content item is passed, not just its id.
                        listener.invoke(new FeedAction.OpenReportedContent(reportedContent));
                    }
                    return;
                }
            case 3:
                {
                    CtaViewHolder holder = (CtaViewHolder) obj2;
                    FeedItem.SingleImageWithTitleCta callToAction = (FeedItem.SingleImageWithTitleCta) obj;
                    Function1<FeedAction, Unit> listener = holder.actionListener;
                    if (listener != null) {
                        // Only the call-to-action URL and title leave the item.
                        listener.invoke(new FeedAction.OpenCallToAction(callToAction.ctaUrl, callToAction.ctaTitle));
                    }
                    return;
                }
            case 4:
                {
                    // The callback is invoked without a null check, so target must be a non-null
                    // Function1. The value of holder.getBindingAdapterPosition() is passed as is, with no -1 check as in
                    // kinds 7 to 15.
                    Function1 itemClickListener = (Function1) obj2;
                    RecyclerView.ViewHolder holder = (CharacterAdapter.CharacterViewHolder) obj;
                    // The position is boxed to an Integer, which is what the raw Function1
                    // receives.
                    itemClickListener.invoke(holder.getBindingAdapterPosition());
                    return;
                }
            case 5:
                {
                    SettingsBinding3 binding = (SettingsBinding3) obj2;
                    GroupDetailFragment fragment = (GroupDetailFragment) obj;
                    // Called on the list before the comment sheet opens; the sheet is shown from
                    // the clicked view.
                    binding.recyclerView.g0(0);
                    fragment.showCommentBottomSheet(view);
                    return;
                }
            case 6:
                {
                    Function1 itemClickListener = (Function1) obj2;
                    RecyclerView.ViewHolder holder = (HubAdapter.HubViewHolder) obj;
                    // Kind 6 is kind 4 with a HubViewHolder in place of the character holder.
                    itemClickListener.invoke(holder.getBindingAdapterPosition());
                    return;
                }
            case 7:
                {
                    // Here target is the holder and data the callback, the reverse of kinds 4 and
                    // 6.
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.AlbumUploadedViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    // -1 means the holder has no adapter position
                    if (holder.getBindingAdapterPosition() != -1) {
                        // The callback takes no arguments, so the position only gates the call and
                        // is not passed on.
                        function.invoke();
                    }
                    return;
                }
            // Kinds 8 to 15 repeat the kind 7 guard for the other notification holders; only the
            // holder type differs.
            case 8:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.CommentSentViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 9:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.FriendAlbumUploadedViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 10:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.FriendshipAcceptedViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 11:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.FriendshipRequestViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 12:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.LikeReceivedViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 13:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.MentionedInCommentViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 14:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.ModerationRejectedCommentViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 15:
                {
                    RecyclerView.ViewHolder holder = (NotificationsAdapter.NotificationViewHolder.PopularCreationViewHolder) obj2;
                    Function0 function = (Function0) obj;
                    if (holder.getBindingAdapterPosition() != -1) {
                        function.invoke();
                    }
                    return;
                }
            case 16:
                {
                    // The album model is forwarded as is; a null onAlbumClick ignores the click.
                    ProfileAlbumsAdapter.ViewHolder.OthersAlbumViewHolder holder = (ProfileAlbumsAdapter.ViewHolder.OthersAlbumViewHolder) obj2;
                    ProfileAlbumsAdapter.UiModel.OthersAlbum album = (ProfileAlbumsAdapter.UiModel.OthersAlbum) obj;
                    // Like the feed kinds, the field is read at click time, not captured when the
                    // listener is built.
                    Function1<ProfileAlbumsAdapter.UiModel.OthersAlbum, Unit> onAlbumClick = holder.onAlbumClick;
                    if (onAlbumClick != null) {
                        onAlbumClick.invoke(album);
                    }
                    return;
                }
            case 17:
                {
                    ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteArticleViewHolder holder = (ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteArticleViewHolder) obj2;
                    ProfileFavoritesAdapter.UiModel.FavoriteArticle uiModel = (ProfileFavoritesAdapter.UiModel.FavoriteArticle) obj;
                    // Favourites send the id and content type stored on the favourite itself, so
                    // kinds 17 to 21 differ only in holder and model types.
                    Function2<UUID, String, Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        Favorite.Article favorite = uiModel.favorite;
                        // The id and content type come from the favourite inside the UI model, not
                        // from the holder.
                        onItemClick.invoke(favorite.id, favorite.contentType);
                    }
                    return;
                }
            case 18:
                {
                    ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteCompetitionViewHolder holder = (ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteCompetitionViewHolder) obj2;
                    ProfileFavoritesAdapter.UiModel.FavoriteCompetition uiModel = (ProfileFavoritesAdapter.UiModel.FavoriteCompetition) obj;
                    Function2<UUID, String, Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        Favorite.Competition favorite = uiModel.favorite;
                        onItemClick.invoke(favorite.id, favorite.contentType);
                    }
                    return;
                }
            case 19:
                {
                    ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteNpcVideoViewHolder holder = (ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteNpcVideoViewHolder) obj2;
                    ProfileFavoritesAdapter.UiModel.FavoriteNpcVideo uiModel = (ProfileFavoritesAdapter.UiModel.FavoriteNpcVideo) obj;
                    Function2<UUID, String, Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        Favorite.NpcVideo favorite = uiModel.favorite;
                        onItemClick.invoke(favorite.id, favorite.contentType);
                    }
                    return;
                }
            case 20:
                {
                    ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteProductViewHolder holder = (ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteProductViewHolder) obj2;
                    ProfileFavoritesAdapter.UiModel.FavoriteProduct uiModel = (ProfileFavoritesAdapter.UiModel.FavoriteProduct) obj;
                    Function2<UUID, String, Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        Favorite.Product favorite = uiModel.favorite;
                        onItemClick.invoke(favorite.id, favorite.contentType);
                    }
                    return;
                }
            case 21:
                {
                    ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteVideoViewHolder holder = (ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteVideoViewHolder) obj2;
                    ProfileFavoritesAdapter.UiModel.FavoriteVideo uiModel = (ProfileFavoritesAdapter.UiModel.FavoriteVideo) obj;
                    Function2<UUID, String, Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        Favorite.Video favorite = uiModel.favorite;
                        onItemClick.invoke(favorite.id, favorite.contentType);
                    }
                    return;
                }
            case 27:
                {
                    // The fragment supplies the sound player and the header binding supplies the
                    // pager.
                    OtherUserProfileFragment fragment = (OtherUserProfileFragment) obj2;
                    ProfileHeaderBinding3 binding = (ProfileHeaderBinding3) obj;
                    SwipeLockableViewPager pager = binding.pager;
                    // soundService is a lateinit field; if it was never set, the click throws
                    // UninitializedPropertyAccessException. The throw null that follows is never
                    // reached.
                    SoundEffectPlayer soundService = fragment.soundService;
                    if (soundService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundService");
                        throw null;
                    }
                    // The click sound plays before the pager moves to item index 1.
                    soundService.playClick();
                    // Index 1 is the pager's second page.
                    pager.setCurrentItem(1);
                    return;
                }
            case 28:
                {
                    // Here target is the sheet being replaced and data the fragment that owns it.
                    BottomSheetDialog dialog = (BottomSheetDialog) obj2;
                    OwnProfileFragment fragment = (OwnProfileFragment) obj;
                    // The first sheet is closed before the colour sheet is built, so the two are
                    // never shown together.
                    dialog.dismiss();
                    // The dialog and the inflater both use the fragment's context; requireContext
                    // throws IllegalStateException if the fragment is not attached.
                    BottomSheetDialog colorDialog = new BottomSheetDialog(fragment.requireContext());
                    LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                    // Inflated without a parent and not attached; setContentView below attaches
                    // the root to the dialog.
                    ViewChangeProfileColorBottomSheetBinding binding = (ViewChangeProfileColorBottomSheetBinding) DataBindingUtil.inflate(inflater,
                            R.layout.view_change_profile_color_bottom_sheet, null, false, null);
                    // Binding to the view lifecycle ties observed data to the fragment's view
                    // rather than to the fragment itself.
                    binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
                    // The sheet's layout receives the fragment's view model and image loader as
                    // binding variables, set before the sheet is shown.
                    binding.setViewModel(fragment.getViewModel());
                    ImageLoader imageLoader = fragment.imageLoader;
                    // An unset imageLoader throws here, after the first sheet has already been
                    // dismissed, so the user is left with neither sheet.
                    if (imageLoader == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                        throw null;
                    }
                    binding.setImageLoader(imageLoader);
                    // Kind 25 of IndexedClickListener receives the colour dialog for the close
                    // button.
                    IndexedClickListener closeListener = new IndexedClickListener(25, colorDialog);
                    binding.closeButton.setOnClickListener(closeListener);
                    colorDialog.setContentView(binding.getRoot());
                    // When the colour sheet is dismissed, the fragment is handed to
                    // EditProfileDismissListener.
                    colorDialog.setOnDismissListener(new EditProfileDismissListener(fragment));
                    // Shown only after its content, close listener and dismiss listener are all in
                    // place.
                    colorDialog.show();
                    return;
                }
            default:
                {
                    // Fallback for every unlisted kind: target must be a UserMentionItemView and
                    // data the delete callback.
                    UserMentionItemView itemView = (UserMentionItemView) obj2;
                    Function1 onDeleteClickListener = (Function1) obj;
                    UserMentionItemBinding binding = itemView.binding;
                    // As in kinds 27 and 28, an unset lateinit binding throws
                    // UninitializedPropertyAccessException before the model is read.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A missing model makes the click do nothing, but binding itself must have
                    // been set or it throws.
                    UserMentionItemView.Model model = binding.model;
                    if (model != null) {
                        // Only the model's mention is passed to the delete callback, not the whole
                        // model.
                        onDeleteClickListener.invoke(model.mention);
                    }
                    return;
                }
        }
    }
}
