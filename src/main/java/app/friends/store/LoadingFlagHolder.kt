/*
 * Shares a single loading flag as a state flow that starts false.
 */
package app.friends.store

import kotlinx.coroutines.flow.MutableStateFlow

class LoadingFlagHolder {
    val isLoading = MutableStateFlow(false)
}
