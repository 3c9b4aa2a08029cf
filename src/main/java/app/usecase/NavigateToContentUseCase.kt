package app.usecase

import javax.inject.Inject

/**
 * Opens a content item from a list or a detail screen; the activity component provides one per
 * activity and the view models hold it.
 */
class NavigateToContentUseCase @Inject constructor()
