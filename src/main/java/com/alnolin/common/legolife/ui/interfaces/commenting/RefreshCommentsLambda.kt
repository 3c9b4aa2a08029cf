/*
 * Supplies, through an extension property, a coroutine block that reloads the first page of
 * comments for the view model's item and content type, 20 per page, and reports the outcome as a
 * one-shot state event. Success posts the ready state. A general failure posts a failure state and
 * a connection failure an error state, both not cancelable, unlike the ones posted when loading
 * more.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel.CommentingState
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import livedata.Result

/**
 * The getter builds a new block on every read.
 */
internal val CommentingViewModel.refreshComments: suspend CoroutineScope.() -> Unit
    get() = {
        val result = loadMoreComments.commentsRepository.getCommentsPage(
            itemId,
            contentType,
            pageSize = 20,
        )

        when (result) {
            is Result.Success<*> -> stateLiveData.postValue(
                ConsumableEvent(CommentingState.ReadyState)
            )

            is Result.Failure.GeneralFailure -> stateLiveData.postValue(
                ConsumableEvent(
                    CommentingState.FailureState(
                        showSpinner = false,
                        isCancelable = false
                    )
                )
            )

            is Result.Failure.ConnectionFailure -> stateLiveData.postValue(
                ConsumableEvent(
                    CommentingState.ErrorState(
                        showSpinner = false,
                        isCancelable = false
                    )
                )
            )
        }
    }
