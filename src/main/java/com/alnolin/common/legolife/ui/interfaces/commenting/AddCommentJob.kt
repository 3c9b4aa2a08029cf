/*
 * Submits a new comment from the commenting view model and turns the add use case's result into
 * exactly one state event, with isSubmitting set to true before the call and false after it. On
 * success it records tutorial step completion and sets isFirstLoad back to true, so the next
 * comment list the view model observes emits ReadyState again. It then emits LoadingState when the
 * result has data and FailureState otherwise. The two failure types map to FailureState or
 * ErrorState, always without a spinner.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import androidx.lifecycle.viewModelScope
import app.comments.model.AddCommentRequest
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel.CommentingState
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

internal fun CommentingViewModel.addComment(comment: AddCommentRequest) {
    viewModelScope.launch {

        isSubmitting.value = true
        // The use case suspends here; the state writes below resume on viewModelScope's main
        // dispatcher, which LiveData.value requires.
        val result = addSingleComment.invoke(comment)

        when (result) {
            is Result.Success -> {
                // id of the comment tutorial step
                saveTutorialCompletionDateUseCase(6)
                isFirstLoad = true
                stateLiveData.value = ConsumableEvent(
                    if (result.data != null) CommentingState.LoadingState else CommentingState.FailureState(
                        showSpinner = false
                    )
                )
            }
            is Result.Failure.GeneralFailure -> {
                stateLiveData.value =
                    ConsumableEvent(CommentingState.FailureState(showSpinner = false))
            }
            is Result.Failure.ConnectionFailure -> {
                stateLiveData.value = ConsumableEvent(CommentingState.ErrorState(showSpinner = false))
            }
        }

        isSubmitting.value = false

    }
}
