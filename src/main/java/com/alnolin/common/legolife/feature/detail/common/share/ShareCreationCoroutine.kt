/*
 * Sends the share request for a content item with the mentioned users' ids and turns the outcome
 * into a ShareEvent on shareResults. A NoOpEvent is emitted before the call; then a connection
 * failure, a general failure and a success map to the primary dialog, the secondary dialog and
 * close events.
 */
package com.alnolin.common.legolife.feature.detail.common.share

import livedata.Result
import app.mentions.MentionedUserModel
import app.sharing.ShareViewModel as ShareMentionViewModel

internal suspend fun ShareMentionViewModel.shareCreation(mentionedUserModels: List<MentionedUserModel>) {
    shareResults.emit(ShareEvent.NoOpEvent)

    // User ids are passed as strings in an ArrayList.
    val mentionedUserIds = mentionedUserModels.map {
        it.id.toString()
    }

    val out =
        shareMentionUseCase(itemId, contentType, ArrayList(mentionedUserIds))

    when (out) {
        is Result.Failure.ConnectionFailure -> {
            shareResults.emit(ShareEvent.ShowPrimaryDialogEvent)
        }

        is Result.Failure.GeneralFailure -> {
            shareResults.emit(ShareEvent.ShowSecondaryDialogEvent)
        }

        is Result.Success<*> -> {
            shareResults.emit(ShareEvent.CloseEvent)
        }
    }
}
