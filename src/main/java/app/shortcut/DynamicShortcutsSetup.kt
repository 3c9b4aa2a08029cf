/*
 * For a signed-in user, builds a SHARE_PHOTOS permission request whose callbacks either publish
 * the share-photo shortcut or remove it, then hands that request to the permission manager. With
 * no user, the shortcut is removed directly.
 */
package app.shortcut

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import app.permission.PermissionRequest
import app.permission.SHARE_PHOTOS
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import user.User

// Adds the share-photo shortcut once permission is granted; removes it when denied or when there is no user.
@SuppressLint("NewApi")
suspend fun AppShortcutManager.DynamicShortcutsSetup(currentUserOrNull: User?) {
	if (currentUserOrNull != null) {
		val permissionRequest = PermissionRequest(PermissionRequest.Builder(SHARE_PHOTOS).apply {
			onGranted = onGranted@{
				// Without a ShortcutManager the grant adds nothing.
				val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return@onGranted
				// Replaces all the app's dynamic shortcuts with this single one. In its intents
				// the upload flow opens last, and the feed, started with CLEAR_TASK, sits beneath
				// it as the back stack.
				shortcutManager.setDynamicShortcuts(
					listOf(
						ShortcutInfo.Builder(context, "share_photo_shortcut")
							.setShortLabel(context.resources.getString(R.string.profileScreen_albums_action))
							.setLongLabel(context.resources.getString(R.string.profileScreen_albums_action))
							.setIcon(Icon.createWithResource(context, R.drawable.ic_app_shortcut_share_photo))
							.setIntents(
								arrayOf(
									Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ContentFeedActivity::class.java)
										.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
									Intent("com.alnolin.common.legolife.intent.action.SHARE_PHOTO", Uri.EMPTY, context, UploadFlowActivity::class.java)
								)
							).build()
					)
				)
			}
			onDenied = {
				removeSharePhotoShortcut()
			}
			// A rationale is treated like a denial, so the shortcut exists only after a grant.
			onRationale = {
				removeSharePhotoShortcut()
			}
		})
		permissionManager.handleAction(permissionRequest)
	} else {
		removeSharePhotoShortcut()
	}
}
