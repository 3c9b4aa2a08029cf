package itemtype

/**
 * The item types a link may open, by the names the detail screens use.
 */
private val itemTypes = listOf(
    "Article", "Challenge", "NpcPost", "Poll", "Quiz", "Album", "Video", "Competition", "Product"
)

/**
 * Returns the item type whose name matches the link's segment regardless of case ("album" gives
 * "Album"), or null for a segment that names no item type.
 */
fun itemTypeOf(segment: String): String? = itemTypes.firstOrNull { it.equals(segment, ignoreCase = true) }
