/*
 * Builds a coroutine block that fetches the next page of comments for the given id while a loading
 * placeholder is shown. A successful page posts no state here. A connection failure posts a
 * cancelable error state and a general failure posts a cancelable failure state, each wrapped in a
 * one-shot event, and the placeholder is removed once any result returns.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel.CommentingState
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import livedata.Result
import java.util.UUID

/**
 * Returns the block instead of running it, so the caller chooses the scope that launches it.
 */
internal fun CommentingViewModel.loadMoreComments(uuid: UUID): suspend CoroutineScope.() -> Unit =
    {
        addLoadingPlaceholder()
        when (val response = loadMoreComments.commentsRepository.getNextCommentsPage(uuid)) {
            is Result.Success<*> -> Unit
            is Result.Failure.ConnectionFailure -> stateLiveData.postValue(
                ConsumableEvent(
                    CommentingState.ErrorState(
                        showSpinner = false,
                        isCancelable = true
                    )
                )
            )

            is Result.Failure.GeneralFailure -> stateLiveData.postValue(
                ConsumableEvent(
                    CommentingState.FailureState(
                        showSpinner = false,
                        isCancelable = true
                    )
                )
            )

        }

        removeLoadingPlaceholder()
    }
