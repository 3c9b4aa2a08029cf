/*
 * Lists the to-do items; each code equals its ordinal.
 */
package app.onboarding.todo

enum class TodoListItem(val code: Int) {
	PICK_A_NAME(0),
	BUILD_YOURSELF(1),
	LIKE_SOMETHING(2),
	JOIN_A_GROUP(3),
	SHARE_SOMETHING(4),
	ADD_FRIEND(5),
	NON_VPC_COMMENTING(6),
	TUTORIAL_FEATURE(7),
	MODERATION_TUTORIAL(8),
	BRICKMATION(9);

	companion object {

		/**
		 * Looks up items by code; the cast relies on associateBy building a LinkedHashMap.
		 */
		@JvmField
		val byCode: LinkedHashMap<Int, TodoListItem> = values().associateBy { it.code } as LinkedHashMap<Int, TodoListItem>
	}
}
