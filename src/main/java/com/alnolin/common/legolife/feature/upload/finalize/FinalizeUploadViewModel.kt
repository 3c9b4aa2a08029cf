/*
 * Starts the album upload as soon as it is created and exposes its progress, per-image page items
 * and a one-shot outcome to the activity. Each index the upload flow emits updates progressState,
 * which the mediator turns into a fresh page list. When the flow completes, the last album id
 * becomes a Success event; a thrown exception becomes a Dialog event instead.
 */
package com.alnolin.common.legolife.feature.upload.finalize

import album.upload.UploadAlbumUseCase
import analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.feature.upload.UploadTarget
import events.GlobalEventManager
import java.util.UUID
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import app.finalize.FinalizeUploadUiModel
import app.ui.isNetworkError

class FinalizeUploadViewModel(
    internal val localAlbumId: Long?,
    internal val title: String,
    internal val description: String,
    internal val uploadTarget: UploadTarget?,
    internal val images: List<Uri>,
    internal val groupIds: List<UUID>,
    internal val systemTags: List<String>,
    internal val mentionedUsers: List<UUID>,
    internal val textDecorations: String?,
    internal val legoTracking: AnalyticsTracker,
    internal val uploadAlbum: UploadAlbumUseCase,
    internal val globalEventManager: GlobalEventManager
) : ViewModel() {
    // Index of the last uploaded image
    internal val progressState = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressState
    /**
     * Recomputed from progress through the source added in init, after one initial value is set
     * there.
     */
    private val _pageItems = MediatorLiveData<ArrayList<FinalizeUploadUiModel>>()
    val pageItems: LiveData<ArrayList<FinalizeUploadUiModel>> = _pageItems
    internal val _state = MutableLiveData<ConsumableEvent<UploadState>>()
    val state: LiveData<ConsumableEvent<UploadState>> = _state

    /**
     * True once the page list is non-empty; with no images it stays false.
     */
    @JvmField val pageCount: LiveData<Boolean> = pageItems.map {
        it.isNotEmpty()
    }

    /**
     * Holds the id from the latest emission. It stays null if the flow emits nothing, and then
     * completion posts no state.
     */
    var currentAlbumId: UUID? = null

    init {
        _pageItems.addSource(progress) { progress ->
            _pageItems.value = buildPageItems(progress)
        }

        legoTracking.messageHandler.trackScreen("imageupload:sharepublic")
        legoTracking.trackCustomData(hashMapOf<String, Any>(
            "isTextCommentingEnabledOnUpload" to systemTags.contains("textCommentingEnabled")
        ))

        // Seeds the list with no image flagged, since no index is <= -1, before the first progress
        // value arrives.
        _pageItems.value = buildPageItems(-1)

        viewModelScope.launch {
            // Uploads run one after another into one album. Each emission carries the album id
            // and the index of the image just uploaded.
            try {
                uploadAlbum.invoke(localAlbumId, images, title, description, groupIds, systemTags, mentionedUsers, uploadTarget, textDecorations).collect { (albumId, photoNumber) ->
                    currentAlbumId = albumId
                    progressState.value = photoNumber
                }
            } catch (e: Exception) {
                // hasConnection is the inverse of the network-error check, so any failure other
                // than a network error is reported as having a connection.
                _state.value = ConsumableEvent(UploadState.Dialog(!e.isNetworkError()))
                // Returning here stops a failed upload from also posting Success with an album id
                // from earlier emissions.
                return@launch
            }
            currentAlbumId?.let { _state.value = ConsumableEvent(UploadState.Success(it)) }
        }
    }

    /**
     * Shows the one-based page after the last uploaded index. With 4 images and index 1 uploaded
     * it reads 3 / 4; before any progress it reads 1 / 4.
     */
    fun getPageLabel(): String{
        return "${(progressState.value?:-1)+2} / ${images.size}"
    }

    /**
     * Each image's flag is index <= currentPage, so with currentPage 1 and three images the flags
     * are true, true, false.
     */
    private fun buildPageItems(currentPage: Int): ArrayList<FinalizeUploadUiModel> {
        return ArrayList(images.mapIndexed { index: Int, uri: Uri ->
            FinalizeUploadUiModel(index <= currentPage, uri)
        })
    }

    sealed class UploadState {
        class Dialog(val hasConnection: Boolean) : UploadState()
        class Success(val albumId: UUID) : UploadState()
    }
}
