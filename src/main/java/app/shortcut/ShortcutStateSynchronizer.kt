package app.shortcut

import user.User
import user.UserRepository

/**
 * Keeps the share-photo shortcut in step with the signed-in user: the application feeds each user
 * state of [source] to [onStateChanged].
 */
class ShortcutStateSynchronizer(private val shortcutManager: AppShortcutManager) {
    val source: UserRepository get() = shortcutManager.userRepository

    suspend fun onStateChanged(user: User?) = shortcutManager.DynamicShortcutsSetup(user)
}
