package profile.groups

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.comments.viewmodel.AddCommentViewModel
import app.group.GroupModel
import app.profile.color.ProfileColor
import app.search.SearchType
import app.ui.replaceChildFragment
import app.ui3.SearchDetailFragment
import livedata.ConsumableEvent
import java.util.UUID

// The groups tab's names for the helpers and view models it uses.

/** Pull-to-refresh and retry force a reload; the list stays shown while it loads. */
internal fun ProfileGroupsViewModel.getGroups(@Suppress("UNUSED_PARAMETER") isOnline: Boolean, forceUpdate: Boolean) =
    getGroups(explicitRefresh = forceUpdate)

internal fun ProfileGroupsViewModel.setPlaceholderImage(color: ProfileColor) {
    placeholderImage = color
}

internal fun Fragment.replaceChildFragment(childFragment: Fragment) = replaceChildFragment(fragment = childFragment)

internal fun SearchDetailFragment.Companion.newInstance(searchType: SearchType, filter: String) =
    newInstance(searchType, query = filter)

/** The group tag id the group screen opens. */
internal val GroupModel.group: UUID get() = id

/** A tap on the profile's own tab again, which scrolls the list back to the top. */
internal val AddCommentViewModel.backPressEvents: MutableLiveData<ConsumableEvent<Unit>> get() = successEvents

internal fun RecyclerView.scrollToPage(page: Int) = app.ui.scrollToPage(page, this)
