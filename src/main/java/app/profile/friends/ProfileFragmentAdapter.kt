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
    private val items: IntArray,
    fragmentManager: FragmentManager,
    private val profileColor: ProfileColor,
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = items.size

    // Tab kinds are stored one-based
    override fun getItem(position: Int): Fragment = when (items[position] - 1) {
        // A value of 1 gives albums and 2 gives badges. Any other value throws when that page is
        // requested.
        0 -> OthersAlbumsFragment.newInstance(userId, false, profileColor)
        1 -> ProfileOthersBadgesFragment.newInstance(userId)
        else -> throw NoWhenBranchMatchedException()
    }
}
