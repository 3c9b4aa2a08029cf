/*
 * Supplies one fragment per entry in items, choosing the fragment class by that ProfilePage's
 * ordinal. For example, items holding ordinals 1 and 5 yield BadgesFragment at position 0 and
 * ProfileSetsFragment at position 1. An ordinal above 5 throws NoWhenBranchMatchedException.
 */
package app.profile

import app.profile.albums.ProfileOwnAlbumsFragment2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.badges.BadgesFragment
import app.profile.color.ProfileColor
import app.profile.favorites.ProfileFavoritesFragment
import profile.friends.ProfileFriendsFragment
import profile.groups.ProfileGroupsFragment
import app.profile.sets.ProfileSetsFragment

class ProfilePagerAdapter(
    val items: Array<ProfilePage>,
    fm: FragmentManager,
    val profileColor: ProfileColor?
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount() = items.size

    /**
     * Each entry in items is a page; its position in ProfilePage picks the tab.
     */
    override fun getItem(position: Int): Fragment {
        return when (items[position].ordinal) {
            0 -> ProfileOwnAlbumsFragment2()
            1 -> BadgesFragment()
            2 -> ProfileFriendsFragment()
            3 -> ProfileFavoritesFragment()
            4 -> ProfileGroupsFragment()
            // Throws a NullPointerException if the adapter was built with a null profileColor and
            // items contains this page.
            5 -> ProfileSetsFragment.newInstance(profileColor!!)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
