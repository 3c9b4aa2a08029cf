/*
 * Gives readable names to generated binding members and to setter-style functions for the
 * friendship layout's listener properties; each accessor only forwards to the member it wraps and
 * keeps no state of its own.
 */
package app.profile.friends

import app.databinding.ProfileHeaderBinding3
import app.imageloading.ImageLoader
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

/** The other-user profile screen's names for ProfileHeaderBinding3's variables and views. */
var ProfileHeaderBinding3.imageLoader: ImageLoader?
    get() = mState
    set(value) = setState(value)

/**
 * Reads mProfile directly, but writes go through setProfile rather than the field.
 */
var ProfileHeaderBinding3.viewModel: OtherUserProfileViewModel?
    get() = mProfile
    set(value) = setProfile(value)

val ProfileHeaderBinding3.contentActionView: ContentActionView get() = contentAction

/**
 * Each of these setters replaces any earlier lambda, so calling it twice keeps only the last
 * listener.
 */
fun FriendshipStateLayout.setUnfriendClickListener(listener: () -> Unit) {
    unfriendClickListener = listener
}

fun FriendshipStateLayout.setAcceptClickListener(listener: () -> Unit) {
    acceptClickListener = listener
}

fun FriendshipStateLayout.setDeclineClickListener(listener: () -> Unit) {
    declineClickListener = listener
}

fun FriendshipStateLayout.setSendRequestClickListener(listener: () -> Unit) {
    sendRequestClickListener = listener
}

fun FriendshipStateLayout.setUnblockClickListener(listener: () -> Unit) {
    unblockClickListener = listener
}
