package app.coroutines

import javax.inject.Inject

/**
 * The coroutine dispatchers the fragments are given; the fragment component makes one per
 * injection.
 */
class CoroutineDispatchers @Inject constructor()
