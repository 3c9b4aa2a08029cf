/*
 * Holds the title and description text for the mentioning hint.
 */
package mention

data class MentioningHintUiModel(
    val title: CharSequence,
    val description: CharSequence
)
