package app.onboarding.todo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationActivity
import app.state.AppStateItem.Tutorial
import java.util.UUID

class TodoListPreferences(application: Application) {
	val preferences: SharedPreferences

	init {
		this.preferences = application.getSharedPreferences("todo_list", 0)
	}

	companion object {
		// Only Boolean and TodoListItem values can be stored
		@JvmStatic
		fun saveItemFlag(preferences: SharedPreferences, key: String, value: Boolean?) {
			// A null value fails both checks and throws UnsupportedOperationException; apply()
			// writes asynchronously.
			if (value is Boolean) {
				preferences.edit().putBoolean(key, value).apply()
			} else {
				if ((value as Any?) !is TodoListItem) {
					throw UnsupportedOperationException("Not yet implemented")
				}
				preferences.edit().putInt(key, (value as Any? as TodoListItem).ordinal).apply()
			}
		}
	}

	/**
	 * Returns true only when the item was not done before; a null context still records completion
	 * but shows no celebration.
	 */
	fun completeItem(item: TodoListItem, userId: UUID, context: Context?): Boolean {
		val completed = !isItemCompleted(item, userId.toString())
		if (completed) {
			markItemCompleted(item, userId.toString())
			if (context != null) {
				// The extra carries the ordinal, which equals the item's code.
				val startIntent = Intent(context, CelebrationActivity::class.java).putExtra("TODO_LIST_ITEM", item.ordinal)
				context.startActivity(startIntent)
			}
		}
		return completed
	}

	fun isItemCompleted(item: TodoListItem, userId: String): Boolean {
		return when (item) {
			TodoListItem.PICK_A_NAME -> preferences.getBoolean(String.format("%sTODO_%s", userId, TodoListItem.PICK_A_NAME.name), true)
			TodoListItem.BUILD_YOURSELF -> preferences.getBoolean(String.format("%sTODO_%s", userId, TodoListItem.BUILD_YOURSELF.name), false)
			TodoListItem.LIKE_SOMETHING -> preferences.getBoolean(String.format("%sTODO_%s", userId, TodoListItem.LIKE_SOMETHING.name), false)
			TodoListItem.JOIN_A_GROUP -> preferences.getBoolean(String.format("%sTODO_%s", userId, TodoListItem.JOIN_A_GROUP.name), false)
			TodoListItem.SHARE_SOMETHING -> preferences.getBoolean(String.format("%sTODO_%s", userId, TodoListItem.SHARE_SOMETHING.name), false)
			TodoListItem.ADD_FRIEND -> preferences.getBoolean(String.format("%s%s", userId, TodoListItem.ADD_FRIEND.name), false)
			TodoListItem.NON_VPC_COMMENTING -> preferences.getBoolean(String.format("%s%s", userId, TodoListItem.NON_VPC_COMMENTING.name), false)
			TodoListItem.TUTORIAL_FEATURE -> preferences.getBoolean(String.format("%s%s", userId, TodoListItem.TUTORIAL_FEATURE.name), false)
			TodoListItem.MODERATION_TUTORIAL -> preferences.getBoolean(String.format("%s%s", userId, TodoListItem.MODERATION_TUTORIAL.name), false)
			TodoListItem.BRICKMATION -> preferences.getBoolean(String.format("%s%s", userId, TodoListItem.BRICKMATION.name), false)
		}
	}

	/**
	 * Returns items in declaration order; a user with no stored flags gets just PICK_A_NAME.
	 */
	fun getCompletedItems(userId: String): ArrayList<TodoListItem> {
		val list = ArrayList<TodoListItem>()
		for (todoListItem in TodoListItem.values()) {
			if (isItemCompleted(todoListItem, userId)) {
				list.add(todoListItem)
			}
		}
		return list
	}

	fun markItemCompleted(item: TodoListItem, userId: String) {
		// Items already done are left untouched, so an absent PICK_A_NAME flag is never written.
		if (!isItemCompleted(item, userId)) {
			when (item) {
				TodoListItem.PICK_A_NAME -> saveItemFlag(preferences, userId + "TODO_" + TodoListItem.PICK_A_NAME.name, true)
				TodoListItem.BUILD_YOURSELF -> saveItemFlag(preferences, userId + "TODO_" + TodoListItem.BUILD_YOURSELF.name, true)
				TodoListItem.LIKE_SOMETHING -> saveItemFlag(preferences, userId + "TODO_" + TodoListItem.LIKE_SOMETHING.name, true)
				TodoListItem.JOIN_A_GROUP -> saveItemFlag(preferences, userId + "TODO_" + TodoListItem.JOIN_A_GROUP.name, true)
				TodoListItem.SHARE_SOMETHING -> saveItemFlag(preferences, userId + "TODO_" + TodoListItem.SHARE_SOMETHING.name, true)
				TodoListItem.ADD_FRIEND -> saveItemFlag(preferences, userId + TodoListItem.ADD_FRIEND.name, true)
				TodoListItem.NON_VPC_COMMENTING -> saveItemFlag(preferences, userId + TodoListItem.NON_VPC_COMMENTING.name, true)
				TodoListItem.TUTORIAL_FEATURE -> saveItemFlag(preferences, userId + TodoListItem.TUTORIAL_FEATURE.name, true)
				TodoListItem.MODERATION_TUTORIAL -> saveItemFlag(preferences, userId + TodoListItem.MODERATION_TUTORIAL.name, true)
				TodoListItem.BRICKMATION -> saveItemFlag(preferences, userId + TodoListItem.BRICKMATION.name, true)
			}
		}
	}

	/**
	 * Marks each tutorial's item in ascending completionDate order and skips identifiers with no
	 * matching code in byCode. For identifiers 7 and 99, only TUTORIAL_FEATURE is marked.
	 */
	fun markItemsCompleted(userId: String, items: List<Tutorial>) {
		for (tutorialItem in items.sortedWith(Comparator(TimestampComparator))) {
			val todoListItem = TodoListItem.byCode.get(tutorialItem.identifier)
			if (todoListItem != null) {
				markItemCompleted(todoListItem, userId)
			}
		}
	}
}
