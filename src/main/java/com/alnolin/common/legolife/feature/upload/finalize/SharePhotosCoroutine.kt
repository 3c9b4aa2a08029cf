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
        useCase.uploadAlbum(localAlbumId, images, title, description, groupIds, tags, mentionedUsers, uploadTarget, textDecorations).collect { (albumId, progress) ->
            this.albumId = albumId
            _progressLiveData.value = progress
        }

        // A null target posts no ContentUploaded event, the same as a repost.
        uploadTarget?.let {
            if (it is UploadTarget.ChallengeTarget) {
                tracking.getLegoEventProvider().eventTrackers().contentEvents.trackContentAction(it.challengeId, "challenges", it.challengeTitle, it.challengeTheme, "complete", 106, null, null)
                eventManager.post(AppEvent.ContentUploaded(ContentKind.Album))
            } else if (it is UploadTarget.CompetitionTarget) {
                eventManager.post(AppEvent.ContentUploaded(ContentKind.Album))
            } else if (it is UploadTarget.RepostTarget) {
                // Reposts post no event
            }
        }

        // After album is uploaded, transition the UI to show Success
        val currentId = albumId
        // Success carries the id from the last progress emission; if the flow emitted nothing,
        // albumId keeps its earlier value.
        _stateLiveData.value = ConsumableEvent(UploadState.Success(currentId))
    } catch (e: Exception) {
        val isApiError = e.isNetworkError()
        // Any failure from upload, tracking or posting ends in Error; the flag only marks network
        // failures.
        _stateLiveData.value = ConsumableEvent(UploadState.Error(isApiError))
    }
}
