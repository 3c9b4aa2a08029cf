package app.usecase

import javax.inject.Inject

/**
 * Error handling shared by the detail and feed view models; the activity component provides one
 * per activity and the view models hold it.
 */
class HandleErrorUseCase @Inject constructor()
