/*
 * Builds the rows of a profile's groups section from followed groups and recommendations, and
 * exposes load state plus an event for finished explicit refreshes. Every emission of the user
 * flow reruns getGroups, which calls the use case, sets state and, on success, writes the groups
 * list itself. A state observer registered in init turns Loading, Error and Initial into single
 * placeholder rows, while Loaded leaves the list to getGroups.
 */
package profile.groups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.usecase.GetGroupsSeparatedByFollowedUseCase
import app.usecase.GetUserUseCase
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result
import profile.groups.ProfileGroupsAdapter.UiModel
import profile.groups.ProfileGroupsViewModel.ViewState.Error
import profile.groups.ProfileGroupsViewModel.ViewState.Initial
import profile.groups.ProfileGroupsViewModel.ViewState.Loaded
import profile.groups.ProfileGroupsViewModel.ViewState.Loading

class ProfileGroupsViewModel(
    getUserUseCase: GetUserUseCase,
    private val getGroupsSeparatedByFollowedUseCase: GetGroupsSeparatedByFollowedUseCase
) : ViewModel() {

    val groups = MutableLiveData<List<UiModel>>(emptyList())
    val refreshEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val state = MutableLiveData<ViewState>()
    /**
     * True only while state is Loading, false for every other state.
     */
    val uiState = state.map {
        it == Loading
    }

    /**
     * Read only when a success list is built, so a change shows up in later loads.
     */
    var placeholderImage: ProfileColor = ProfileColor.CYAN

    init {
        val user = getUserUseCase.getUserFlow()

        // Uses the default arguments, so user changes reload quietly, without the Loading row or a
        // refresh event.
        user.onEach {
            getGroups()
        }.launchIn(viewModelScope)

        state.observeForever {
            when (it) {
                Loading -> {
                    groups.value = listOf(UiModel.LoadingWithTitle())
                }

                Error -> {
                    groups.value = listOf(UiModel.ErrorWithTitle(isNetworkError = false))
                }

                Initial -> {
                    groups.value = listOf(UiModel.ErrorWithTitle(isNetworkError = true))
                }

                // Left empty because getGroups assigns the built list right after setting Loaded.
                Loaded -> {}
            }
        }
    }

    fun getGroups(explicitRefresh: Boolean = false, loader: Boolean = false) {
        viewModelScope.launch {
            // Only with loader set does the list first collapse to one loading row through the
            // observer.
            if (loader) state.value = Loading

            val groupsSeparatedByFollowed = getGroupsSeparatedByFollowedUseCase(
                explicitRefresh,
                sortByPopularAndShuffled = false,
                emptyList()
            )

            when (groupsSeparatedByFollowed) {
                is Result.Success -> {
                    // Set before groups is assigned, so the observer runs first and the built list
                    // then replaces whatever was shown.
                    state.value = Loaded
                    val data = groupsSeparatedByFollowed.data
                    val followed = data.first
                    // At most six recommendations are kept; with no followed groups and ten
                    // recommendations the list becomes EmptyWithTitle, a title, six groups and
                    // EmptyButton, nine rows.
                    val recommendations = data.second.take(6)

                    val list = ArrayList<UiModel>()

                    if (followed.isNotEmpty()) {
                        list.add(UiModel.Title(R.string.profileScreen_groups_name))
                        list.addAll(followed.map { UiModel.Group(it) })
                    } else {
                        list.add(
                            UiModel.EmptyWithTitle(
                                R.string.profileScreen_groups_noContent_title,
                                R.string.profileScreen_groups_noContent_description,
                                placeholderImage
                            )
                        )
                    }

                    if (recommendations.isNotEmpty()) {
                        list.add(UiModel.Title(R.string.profileScreen_groups_recommendation))
                        list.addAll(recommendations.map { UiModel.Group(it) })
                    }

                    // The empty-state action row goes after the recommendations and closes the
                    // list.
                    if (followed.isEmpty()) {
                        list.add(
                            UiModel.EmptyButton(
                                R.string.profileScreen_groups_noContent_action,
                                R.drawable.ic_arrow_transparent_states,
                                placeholderImage
                            )
                        )
                    }

                    groups.value = list
                }

                is Result.Failure.GeneralFailure -> {
                    state.value = Error
                }

                is Result.Failure.ConnectionFailure -> {
                    // Connection failures map to Initial, which the observer shows as a network
                    // error row.
                    state.value = Initial
                }
            }

            // Sent after success or either failure alike, once per explicit refresh.
            if (explicitRefresh) refreshEvent.value = ConsumableEvent(Unit)
        }
    }

    sealed class ViewState {

        object Initial : ViewState()

        object Error : ViewState()

        object Loading : ViewState()

        object Loaded : ViewState()
    }
}
