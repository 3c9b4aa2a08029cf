/*
 * Derives what the friend buttons display from one FriendshipState fixed at construction: the
 * label and icon resources, whether the request is incoming, and whether the button is enabled.
 * Taps go out as Action values wrapped in ConsumableEvent on actionEvents, which
 * FriendshipStateLayout observes, and that layout also writes the two loading flags.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.friends

import androidx.lifecycle.MutableLiveData
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState.*
import livedata.ConsumableEvent

class FriendshipStateViewModel(
        val state: FriendshipState) {
    val actionEvents =
            MutableLiveData<ConsumableEvent<Action>>()
    val isDeclineLoading = MutableLiveData(false)
    val isAcceptLoading = MutableLiveData(false)
    val labelRes = when (state) {
        ACCEPTED -> R.string.otherProfileScreen_yourFriend_text
        PENDING_SENT -> R.string.otherProfileScreen_friendStatus_text
        PENDING_RECEIVED -> R.string.otherProfileScreen_acceptFriendRequest_text
        REMOVED -> R.string.otherProfileScreen_addFriend_text
        BLOCKED -> R.string.otherProfileScreen_unblock_text
    }
    /**
     * PENDING_RECEIVED shares the check icon with ACCEPTED, so only the label tells those two
     * states apart.
     */
    val iconRes = when (state) {
        ACCEPTED -> R.drawable.btn_friend_check
        PENDING_SENT -> R.drawable.btn_friend_requested
        PENDING_RECEIVED -> R.drawable.btn_friend_check
        REMOVED -> R.drawable.btn_friend_plus
        BLOCKED -> R.drawable.btn_user_unblock
    }
    val isPendingReceived = state == PENDING_RECEIVED
    /**
     * False only for PENDING_SENT, where an outgoing request is already waiting.
     */
    val isActionEnabled = state != PENDING_SENT

    sealed class Action {
        object Accept : Action()
        object Decline : Action()
        object SendRequest : Action()
        object Unfriend : Action()
        object Unblock : Action()
    }
}
