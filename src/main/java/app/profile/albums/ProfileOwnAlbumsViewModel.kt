/*
 * Backs the profile screen's own-albums list by merging a single status row with album rows into
 * the observable `albums` list. The status row depends on `contentState`: a loading, empty or
 * error placeholder. The album rows are rebuilt from the repository's uploads flow on each
 * emission. Every user-flow emission triggers `downloadData`, which fetches the first page and
 * sets `contentState`. `loadMoreData` shows a `LoadMore` row while the next page is fetched and
 * reports failures through `events`.
 */
package app.profile.albums

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import album.upload.GetMoreUploadsUseCase
import album.upload.GetUploadsUseCase
import com.alnolin.common.legolife.R
import androidx.lifecycle.viewModelScope
import app.profile.color.ProfileColor
import app.repository.MyUploadsRepository
import app.ui.EventFlow
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result

class OwnAlbumsViewModel(
    private val getUploads: GetUploadsUseCase,
    private val getMoreUploads: GetMoreUploadsUseCase,
    private val uploadsRepository: MyUploadsRepository,
    getUserFlow: GetUserUseCase,
) : ViewModel() {

    /**
     * Holds at most one status row; it is cleared whenever the repository emits.
     */
    private val uploads = MutableLiveData<List<ProfileAlbumsAdapter.UiModel>>()
    /**
     * Holds a `Title` row followed by one `MyAlbum` row per upload, or nothing when there are no
     * uploads.
     */
    private val items = MutableLiveData<List<ProfileAlbumsAdapter.UiModel>>()
    /**
     * Recomputes on a change to either source, putting the status row before the album rows; for
     * example, a loading row with no items yields a one-row list.
     */
    val albums = MediatorLiveData<List<ProfileAlbumsAdapter.UiModel>>().apply {
        listOf(uploads, items).forEach {
            addSource(it) {
                val uploadsToAdd = uploads.value ?: emptyList()
                val itemsToAdd = items.value?: emptyList()
                this.value = uploadsToAdd + itemsToAdd
            }
        }
    }
    val events = EventFlow<ListEvent>()
    val contentState = MutableLiveData<ContentState>(ContentState.LoadingState)

    val viewState: LiveData<Boolean> = contentState.map {
        it is ContentState.LoadingState
    }
    /**
     * Cleared only at the end of `loadMoreData`; nothing in this class sets it to true.
     */
    var isLoadingMore = false
    /**
     * While true, an empty repository emission does not switch to `EmptyState`, so an empty list
     * is not shown before a fetch has succeeded.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Read only when `EmptyState` is observed, so a change takes effect on the next empty state.
     */
    var placeholderImage = ProfileColor.CYAN

    init {
        getUserFlow.userFlow.onEach {
            // Reset for every user emission so that the reload starts from the first-load rules
            // again.
            isFirstLoad = true
            downloadData()
        }
            .launchIn(viewModelScope)

        uploadsRepository.uploads.onEach {
                uploads.value = emptyList()
                if (it.isEmpty()) {
                    if (!isFirstLoad)
                        contentState.value = ContentState.EmptyState
                } else {
                    contentState.value = ContentState.LoadedState
                }
                // For example, three uploads fold into four rows: the `Title` row, then three
                // `MyAlbum` rows in repository order.
                items.value =
                    if (it.isNotEmpty()) it.foldIndexed(mutableListOf<ProfileAlbumsAdapter.UiModel>().apply {
                        add(
                            ProfileAlbumsAdapter.UiModel.Title()
                        )
                    }) { _, folded, item ->
                        folded.add(
                            ProfileAlbumsAdapter.UiModel.MyAlbum(
                                item.albumId,
                                item.thumbnailUrl,
                                item.albumStatus,
                                item.albumAppStatus,
                                item.localIndex,
                                item.isMultipleImage,
                                item.shouldPlayAsGif
                            )
                        )
                        folded
                    } else emptyList()

            }
                .launchIn(viewModelScope)

        // Every state set, even a repeat of the same state, replaces the status row; `LoadedState`
        // leaves it as the repository emission left it, which is empty.
        contentState.observeForever { state ->
            when (state) {
                ContentState.LoadingState -> {
                    uploads.value = listOf(ProfileAlbumsAdapter.UiModel.LoadingWithTitle())
                }
                ContentState.LoadedState -> {
                }
                ContentState.EmptyState -> {
                    uploads.value = listOf(
                        ProfileAlbumsAdapter.UiModel.EmptyWithTitle(
                            R.string.profileScreen_albums_noContent_description,
                            R.drawable.img_empty_albums,
                            placeholderImage
                        )
                    )
                }
                ContentState.FailedState -> {
                    uploads.value = listOf(ProfileAlbumsAdapter.UiModel.ErrorWithTitle(false))
                }
                ContentState.UnavailableState -> {
                    uploads.value = listOf(ProfileAlbumsAdapter.UiModel.ErrorWithTitle(true))
                }
            }
        }
    }

    fun downloadData(scrollToTop: Boolean = false) {
        viewModelScope.launch {
            // Shows the loading row only when no album rows exist yet, so a refresh keeps the
            // current list visible.
            if (items.value.orEmpty().isEmpty()) {
                contentState.value = ContentState.LoadingState
            }

            val result = getUploads()
            if (result is Result.Success) {
                isFirstLoad = false
                // Takes the repository's current snapshot to choose between the empty and loaded
                // states after a successful fetch.
                val uploads = uploadsRepository.uploads.first()
                if (uploads.isEmpty()) {
                    if (!isFirstLoad) {
                        contentState.value = ContentState.EmptyState
                    }
                } else {
                    contentState.value = ContentState.LoadedState
                }
            } else {
                (result as? Result.Failure.GeneralFailure)?.let {
                    it.exception.message?.let {
                    }
                    // Clears album rows so that only the error row remains; `GeneralFailure` maps
                    // to `ErrorWithTitle(false)` via `FailedState`.
                    items.value = emptyList()
                    contentState.value = ContentState.FailedState
                }
                (result as? Result.Failure.ConnectionFailure)?.let {
                    // `ConnectionFailure` maps to `ErrorWithTitle(true)` via `UnavailableState`;
                    // any other failure type leaves the state unchanged.
                    items.value = emptyList()
                    contentState.value = ContentState.UnavailableState
                }
            }
            // Emitted after the fetch finishes, whatever its result.
            if (scrollToTop) {
                events.emit(ListEvent.ScrollToTopEvent)
            }
        }
    }

    fun loadMoreData() {
        viewModelScope.launch {
            // Appends the `LoadMore` row; if `items` has never been set, it stays null.
            items.value = items.value?.plus(ProfileAlbumsAdapter.UiModel.LoadMore)
            // On success no rows are added here; new albums arrive through the repository flow.
            val result = getMoreUploads()
            if (result is Result.Failure.GeneralFailure) {
                result.exception.message?.let {
                }
                events.emit(ListEvent.LoadMoreErrorEvent)
            } else if (result is Result.Failure.ConnectionFailure) {
                result.exception.message?.let {
                }
                events.emit(ListEvent.LoadMoreFailedEvent)
            }
            isLoadingMore = false
            // `minus` removes only the first `LoadMore` row found.
            items.value = items.value?.minus(ProfileAlbumsAdapter.UiModel.LoadMore)
        }
    }

    /**
     * One-shot signals for the screen, sent through `events`.
     */
    sealed class ListEvent {
        object ScrollToTopEvent : ListEvent()
        object LoadMoreErrorEvent : ListEvent()
        object LoadMoreFailedEvent : ListEvent()
    }

    /**
     * Drives the status row through the observer set up in `init`.
     */
    sealed class ContentState {
        object LoadingState : ContentState()
        object LoadedState : ContentState()
        object FailedState : ContentState()
        object UnavailableState : ContentState()
        object EmptyState : ContentState()
    }
}
