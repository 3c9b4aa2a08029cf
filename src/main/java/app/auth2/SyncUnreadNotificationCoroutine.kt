/*
 * Runs the view model's sync use case once, suspending until it returns.
 */
package app.auth2

suspend fun syncUnreadNotificationState(viewModel: BaseAuthActivityViewModel) {
    viewModel.syncUseCase()
}
