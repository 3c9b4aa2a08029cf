/*
 * Turns a click on one of ProfileNpcContentAdapter's NPC rows into a call to that row holder's
 * click callback, passing the row's id and a fixed content-type string. The kind picks both casts:
 * target becomes the matching ItemViewHolder subtype and data the matching UiModel subtype. If the
 * pair doesn't match the kind, the cast throws ClassCastException on click. The callback is
 * fetched from the holder at click time, and a null callback makes the click do nothing.
 */
package app.feed3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

import app.databinding.ProfileHeaderBinding3;
import app.databinding.SettingsBinding3;
import app.detail.adapter.DetailMapperKt;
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

// Shared click listener; kind selects which view's click is handled.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Kinds 22 to 26 (ProfileNpcContentAdapter's rows) have their own
     * case; any other kind does nothing (the other screens' kinds are in ActionClickListenerOtherParts).
     */
    public final int kind;

    /**
     * The row's UiModel; the only thing read from it is the id passed to the callback.
     */
    public final Object data;

    /**
     * The row's view holder. Its getClickListener is read on every click rather than kept here, so
     * a callback attached after this listener was created is still used.
     */
    public final Object target;

    /**
     * The parameter order (target, kind, data) differs from the field order. Nothing is checked
     * here, so a wrong pairing only shows up as a cast failure when the view is clicked.
     */
    public ActionClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields to locals before the switch; each branch casts these copies.
        Object data = this.data;
        Object target = this.target;
        // Each case returns straight after its callback. A kind with no case falls out of the
        // switch without touching target or data.
        switch (this.kind) {
            // An NPC album row sends getNpcAlbumId with "NpcPost", the same type string that kind
            // 26 uses for videos.
            case 22:
                {
                    ProfileNpcContentAdapter.ItemViewHolder.NpcAlbum holder = (ProfileNpcContentAdapter.ItemViewHolder.NpcAlbum) target;
                    ProfileNpcContentAdapter.UiModel.NpcAlbum uiModel = (ProfileNpcContentAdapter.UiModel.NpcAlbum) data;
                    // Fetching the callback here, per click, means clearing it on the holder
                    // disables clicks without rebinding.
                    Function2<UUID, String, Unit> onItemClick = holder.getClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(uiModel.getNpcAlbumId(), "NpcPost");
                    }
                    return;
                }
            // The challenge, poll and quiz rows (kinds 23 to 25) send their model's getId, each
            // with its own type string.
            case 23:
                {
                    ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionChallengeViewHolder holder = (ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionChallengeViewHolder) target;
                    ProfileNpcContentAdapter.UiModel.NpcPromotionChallenge uiModel = (ProfileNpcContentAdapter.UiModel.NpcPromotionChallenge) data;
                    Function2<UUID, String, Unit> onItemClick = holder.getClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(uiModel.getId(), "Challenge");
                    }
                    return;
                }
            case 24:
                {
                    ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionPollViewHolder holder = (ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionPollViewHolder) target;
                    ProfileNpcContentAdapter.UiModel.NpcPromotionPoll uiModel = (ProfileNpcContentAdapter.UiModel.NpcPromotionPoll) data;
                    Function2<UUID, String, Unit> onItemClick = holder.getClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(uiModel.getId(), "Poll");
                    }
                    return;
                }
            case 25:
                {
                    ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionQuizViewHolder holder = (ProfileNpcContentAdapter.ItemViewHolder.NpcPromotionQuizViewHolder) target;
                    ProfileNpcContentAdapter.UiModel.NpcPromotionQuiz uiModel = (ProfileNpcContentAdapter.UiModel.NpcPromotionQuiz) data;
                    Function2<UUID, String, Unit> onItemClick = holder.getClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(uiModel.getId(), "Quiz");
                    }
                    return;
                }
            // An NPC video row sends getNpcVideoId with "NpcPost". The callback therefore gets the
            // same type for videos and albums and only the id differs.
            case 26:
                {
                    ProfileNpcContentAdapter.ItemViewHolder.NpcVideo holder = (ProfileNpcContentAdapter.ItemViewHolder.NpcVideo) target;
                    ProfileNpcContentAdapter.UiModel.NpcVideo uiModel = (ProfileNpcContentAdapter.UiModel.NpcVideo) data;
                    Function2<UUID, String, Unit> onItemClick = holder.getClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(uiModel.getNpcVideoId(), "NpcPost");
                    }
                    return;
                }
        }
    }
}
