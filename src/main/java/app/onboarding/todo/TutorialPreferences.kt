/*
 * Keeps per-user tutorial feedback and first-interaction markers in the tutorialPreferences
 * SharedPreferences file, keyed by user id, a tag and the item's code.
 */
package app.onboarding.todo

import android.app.Application
import android.content.SharedPreferences
import util.EnumValues
import java.util.UUID

class TutorialPreferences(application: Application) {
	val preferences: SharedPreferences

	// Feedback is stored by name; 0 means none was saved or it is unknown
	fun getFeedback(userId: UUID, todoListItem: TodoListItem): Int {
		// For TUTORIAL_FEATURE the key is the user id followed by "tutorialFeedback7", matching
		// the key saveFeedback writes.
		val string = userId.toString() + "tutorialFeedback" + todoListItem.code
		val serializedRecommendationTag = preferences.getString(string, null)
		if (serializedRecommendationTag != null) {
			for (feedback in EnumValues.values(2)) {
				// The first value whose name equals the stored string wins.
				if (EnumValues.name(feedback) == serializedRecommendationTag) {
					return feedback
				}
			}
		}
		return 0
	}

	init {
		this.preferences = application.getSharedPreferences("tutorialPreferences", 0)
	}

	fun saveFeedback(userId: UUID, todoListItem: TodoListItem, feedback: Int) {
		preferences.edit().putString(userId.toString() + "tutorialFeedback" + todoListItem.code, EnumValues.name(feedback)).apply()
	}

	/**
	 * Returns true on the first call for a user and item and writes a marker; later calls return
	 * false. The stored value is never read, only its presence.
	 */
	fun recordFirstInteraction(userId: UUID, todoListItem: TodoListItem): Boolean {
		val string = userId.toString() + "tutorialInteraction" + todoListItem.code
		var firstInteraction = true
		if (preferences.contains(string)) {
			firstInteraction = false
		} else {
			preferences.edit().putBoolean(userId.toString() + "tutorialInteraction" + todoListItem.code, true).apply()
		}
		return firstInteraction
	}
}
