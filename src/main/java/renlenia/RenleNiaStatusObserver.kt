/*
 * Maps image load results into the fragment view model's UI state. An error that carries an
 * exception becomes an error state, a success becomes InProgressState, and any other result
 * changes nothing.
 */
package renlenia

import app.imageloading.LoadResult
import livedata.Result.Failure.GeneralFailure
import renlenia.RenleNiaViewModel.UiState.Error as ErrorState
import renlenia.RenleNiaViewModel.UiState.InProgressState

class RenleNiaStatusObserver(private val fragment: RenleNiaFragment) : (LoadResult<*>) -> Unit {
    override fun invoke(status: LoadResult<*>) {
        if (status is LoadResult.Error<*>) {
            // An error without an exception leaves the state untouched.
            status.exception?.let {
                fragment.viewModel.uiState.value = ErrorState(GeneralFailure(it))
            }
        } else if (status is LoadResult.Success<*>) {
            fragment.viewModel.uiState.value = InProgressState
        }
    }
}
