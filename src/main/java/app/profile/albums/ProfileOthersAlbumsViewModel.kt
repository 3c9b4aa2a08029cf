/*
 * Loads another user's albums, drops the ones that have been reported, and exposes the rest as
 * adapter rows plus a UI state. Each emission of the user flow calls downloadData, whose result
 * lands in fetchedAlbums. A combine with the report flow turns fetchedAlbums into rows and sets
 * Loaded or Empty. A LiveData observer on uiState replaces albumItems with one placeholder row for
 * every state except Loaded. isInitialLoad is shared by both paths and holds the screen in Loading
 * until the first successful fetch.
 */
package app.profile.albums

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.profile.albums.ProfileAlbumsAdapter.UiModel.EmptyWithTitle
import app.profile.albums.ProfileAlbumsAdapter.UiModel.ErrorWithTitle
import app.profile.albums.ProfileAlbumsAdapter.UiModel.LoadingWithTitle
import app.profile.color.ProfileColor
import app.album.usecase.GetOtherUserMoreUploadsUseCase
import app.album.usecase.GetOtherUserUploadsUseCase
import app.reporting.ReportRepository
import app.upload.model.OthersUploadModel
import app.usecase.GetUserUseCase
import app.ui.EventFlow
import com.alnolin.common.legolife.R
import livedata.Result
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileOthersAlbumsViewModel(
    private val otherUserId: UUID,
    private val includeHidden: Boolean,
    private val profileColor: ProfileColor,
    private val getOtherUserUploadsUseCase: GetOtherUserUploadsUseCase,
    val getOtherUserMoreUploadsUseCase: GetOtherUserMoreUploadsUseCase,
    reportRepository: ReportRepository,
    getUserFlow: GetUserUseCase
) : ViewModel() {

    /**
     * Cleared by loadMoreDataCoroutine when it finishes; no code here sets it to true.
     */
    var isLoadingMore: Boolean = false
    /**
     * Rows handed to the adapter; the combine and the uiState observer both write it.
     */
    val albumItems = MutableStateFlow<List<ProfileAlbumsAdapter.UiModel>>(listOf())
    /**
     * Raw upload models; the combine turns them into rows.
     */
    val fetchedAlbums = MutableStateFlow<List<OthersUploadModel>>(listOf())
    val uiState = MutableLiveData<AlbumsUiState>(AlbumsUiState.Loading)

    /**
     * True only while uiState is Loading.
     */
    val isLoading = uiState.map {
        it == AlbumsUiState.Loading
    }

    val events = EventFlow<OneShotEvent>()

    sealed class AlbumsUiState {
        object Refreshing : AlbumsUiState()
        object Empty : AlbumsUiState()
        object Idle : AlbumsUiState()
        object Loading : AlbumsUiState()
        object Loaded : AlbumsUiState()
    }

    sealed class OneShotEvent {
        object ShowNetworkError : OneShotEvent()
        object ShowGenericError : OneShotEvent()
        object ScrollToTop : OneShotEvent() // after a swipe or pullToRefresh
    }

    // while true, an empty result does not switch the state to Empty
    private var isInitialLoad = true

    init {
        getUserFlow.getUserFlow()
            .onEach {
                // Resets the flag so that an empty list emitted before the new fetch completes
                // does not show Empty.
                isInitialLoad = true // reload for the current user
                downloadData(false)
            }
            .launchIn(viewModelScope)

        // Reruns whenever the albums or the reports change. For example, 3 albums with 1 reported
        // become Title plus 2 album rows. If every album is reported, only Title is left, so the
        // list is non-empty and the state is Loaded.
        combine(fetchedAlbums, reportRepository.observeReports()) { albums, reports ->
            var albumItems = listOf<ProfileAlbumsAdapter.UiModel>()
            if (albums.isNotEmpty()) {
                albumItems = albumItems + ProfileAlbumsAdapter.UiModel.Title()
                albums.forEach { album ->
                    if (reports.none { report -> report.itemId == album.albumId.toString() }) {
                        albumItems = albumItems + ProfileAlbumsAdapter.UiModel.OthersAlbum(
                            album.albumId,
                            album.thumbnailUrl,
                            album.isMultipleUpload,
                            album.shouldPlayAsGif
                        )
                    }
                }
            }
            albumItems
        }
            .onEach { albums ->
                if (albums.isEmpty()) {
                    // Covers the first emission, where fetchedAlbums is still empty, so the screen
                    // stays in Loading.
                    if (!isInitialLoad) uiState.value = AlbumsUiState.Empty
                } else {
                    uiState.value = AlbumsUiState.Loaded
                }

                // An empty result leaves the placeholder row set by the uiState observer in place.
                if (albums.isNotEmpty()) this.albumItems.value = albums
            }
            .launchIn(viewModelScope)


        // Loaded does nothing here, because the combine has already written the album rows.
        uiState.observeForever { state ->
            when (state) {
                AlbumsUiState.Empty -> {
                    albumItems.value = listOf(
                        EmptyWithTitle(
                            R.string.otherProfileScreen_albums_noContent_description,
                            R.drawable.img_empty_others_album,
                            profileColor
                        )
                    )
                }
                AlbumsUiState.Idle -> {
                    // A general failure maps to ErrorWithTitle(false) and a connection failure to
                    // ErrorWithTitle(true).
                    albumItems.value = listOf(ErrorWithTitle(false))
                }
                AlbumsUiState.Refreshing -> {
                    albumItems.value = listOf(ErrorWithTitle(true))
                }
                AlbumsUiState.Loading -> {
                    albumItems.value = listOf(LoadingWithTitle())
                }
                AlbumsUiState.Loaded -> {
                }
            }
        }

    }

    fun downloadData(isSwipeRefresh: Boolean) {
        viewModelScope.launch {

            // Switches to Loading only when there are no rows or an error row is showing, so
            // albums already on screen stay visible during a refresh.
            if (this@ProfileOthersAlbumsViewModel.albumItems.value.isNotEmpty()) {
                if (this@ProfileOthersAlbumsViewModel.albumItems.value.filterIsInstance<ProfileAlbumsAdapter.UiModel.ErrorWithTitle>()
                        .isNotEmpty()
                ) {
                    uiState.value = AlbumsUiState.Loading
                }
            } else {
                uiState.value = AlbumsUiState.Loading
            }

            when (val result = getOtherUserUploadsUseCase(otherUserId, includeHidden)) {
                is Result.Success -> {
                    isInitialLoad = false
                    fetchedAlbums.value = result.data

                    if (result.data.isEmpty()) {

                        // isInitialLoad was cleared just above, so an empty success always sets
                        // Empty.
                        if (!isInitialLoad) uiState.value = AlbumsUiState.Empty
                    }
                }
                is Result.Failure.GeneralFailure -> {
                    result.exception.message?.let {

                    }

                    // The observer then puts a single error row here, so the next downloadData
                    // sees ErrorWithTitle and shows Loading.
                    this@ProfileOthersAlbumsViewModel.albumItems.value = listOf()

                    uiState.value = AlbumsUiState.Idle
                }
                is Result.Failure.ConnectionFailure -> {
                    this@ProfileOthersAlbumsViewModel.albumItems.value = listOf()

                    uiState.value = AlbumsUiState.Refreshing
                }
            }

            // Emitted after any outcome, but only for swipe refreshes.
            if (isSwipeRefresh) events.emit(OneShotEvent.ScrollToTop)
        }
    }

}
