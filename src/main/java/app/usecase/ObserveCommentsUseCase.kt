package app.usecase

import javax.inject.Inject

/**
 * Comment updates of the open content; the fragment component provides it to the view models.
 */
class ObserveCommentsUseCase @Inject constructor()
