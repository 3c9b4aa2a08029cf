/*
 * Supplies the pages of another user's profile to a pager, one per entry in items, and builds each
 * fragment on demand from that entry's ordinal. The order of items, not enum order, sets the page
 * order, so an array listing the badges entry first shows badges at position 0.
 */
package app.profile.friends

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.badges.ProfileOthersBadgesFragment
import app.profile.albums.OthersAlbumsFragment
import app.profile.color.ProfileColor
import java.util.UUID

class ProfileFragmentAdapter(
    private val userId: UUID,
    private val items: Array<OtherUserProfilePage>,
    fragmentManager: FragmentManager,
    private val profileColor: ProfileColor,
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = items.size

    /**
     * An entry with any ordinal other than 0 or 1 throws when its page is requested, so items may
     * hold only those two constants.
     */
    override fun getItem(position: Int): Fragment = when (items[position].ordinal) {
        // UPLOADS gives albums and BADGES gives badges.
        0 -> OthersAlbumsFragment.newInstance(userId, false, profileColor)
        1 -> ProfileOthersBadgesFragment.newInstance(userId)
        else -> throw NoWhenBranchMatchedException()
    }
}
