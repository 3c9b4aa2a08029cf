package com.alnolin.common.legolife.feature.upload.finalize

import app.ui.isNetworkError
import com.alnolin.common.legolife.feature.upload.UploadTarget
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadViewModel.UploadState
import events.AppEvent
import events.ContentKind
import livedata.ConsumableEvent

internal suspend fun FinalizeUploadViewModel.sharePhotos() {
    try {
        // Collect progress of album upload and update LiveData
        uploadAlbum.invoke(localAlbumId, images, title, description, groupIds, systemTags, mentionedUsers, uploadTarget, textDecorations).collect { (albumId, progress) ->
            currentAlbumId = albumId
            progressState.value = progress
        }

        // A null target posts no ContentUploaded event, the same as a repost.
        uploadTarget?.let {
            if (it is UploadTarget.Challenge) {
                legoTracking.picker.challenge().analytics.logEvent(it.id, "challenges", it.title, it.themeName, "complete", 106, null, null)
                globalEventManager.post(AppEvent.ContentUploaded(ContentKind.Album))
            } else if (it is UploadTarget.Competition) {
                globalEventManager.post(AppEvent.ContentUploaded(ContentKind.Album))
            } else if (it is UploadTarget.Repost) {
                // Reposts post no event
            }
        }

        // After album is uploaded, transition the UI to show Success
        val currentId = currentAlbumId
        // Success carries the id from the last progress emission; if the flow emitted nothing,
        // currentAlbumId keeps its earlier value, and with none no Success is posted.
        currentId?.let { _state.value = ConsumableEvent(UploadState.Success(it)) }
    } catch (e: Exception) {
        val isApiError = e.isNetworkError()
        // Any failure from upload, tracking or posting ends in Dialog; hasConnection is false only
        // for network failures.
        _state.value = ConsumableEvent(UploadState.Dialog(!isApiError))
    }
}
