/*
 * Handles clicks on group detail controls, chosen by an action code. Codes 0 to 3 all forward the
 * clicked view to the fragment's postToView. Any other code plays the follow-button sound and then
 * calls follow or unfollow on the view model, based on the group state it currently holds.
 */
package app.groupdetail;

import android.view.View;

import app.groupdetail2.GroupDetailModel;
import app.sound.SoundEffectPlayer;

public final class GroupDetailClickListener implements View.OnClickListener {
    public final int action;
    public final GroupDetailFragment groupDetailFragment;

    public GroupDetailClickListener(GroupDetailFragment groupDetailFragment, int action) {
        this.action = action;
        this.groupDetailFragment = groupDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        GroupDetailFragment groupDetailFragment = this.groupDetailFragment;
        switch (action) {
            case 0:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            case 1:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            case 2:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            case 3:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            default:
                {
                    SoundEffectPlayer soundService = groupDetailFragment.getSoundService();
                    // The sound plays with the player's own context, before the follow state is
                    // read.
                    soundService.play(SoundEffectPlayer.Sound.FOLLOW_BTN_CLICK, soundService.getContext());
                    // The state may hold no value yet. The group counts as followed only when a
                    // model exists and getFollowed() equals Boolean.TRUE, so a null model or null
                    // flag leads to follow().
                    GroupDetailModel groupDetail = groupDetailFragment.getViewModel().groupDetailState.getValue();
                    boolean followed;
                    if (groupDetail != null) {
                        followed = Boolean.TRUE.equals(groupDetail.getFollowed());
                    } else {
                        followed = false;
                    }
                    if (followed) {
                        groupDetailFragment.getViewModel().unfollow();
                    } else {
                        groupDetailFragment.getViewModel().follow();
                    }
                    return;
                }
        }
    }
}
