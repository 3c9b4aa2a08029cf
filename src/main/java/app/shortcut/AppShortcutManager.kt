/*
 * Removes the share-photo dynamic shortcut by its id, which must match the id registered in
 * DynamicShortcutsSetup.
 */
package app.shortcut

import android.content.Context
import android.content.pm.ShortcutManager
import app.permission.PermissionManager
import user.UserRepository

class AppShortcutManager(
	val context: Context,
	val userRepository: UserRepository,
	val permissionManager: PermissionManager
) {

	fun removeSharePhotoShortcut() {
		// Does nothing when the ShortcutManager system service is unavailable.
		context.getSystemService(ShortcutManager::class.java)?.removeDynamicShortcuts(listOf("share_photo_shortcut"))
	}
}
