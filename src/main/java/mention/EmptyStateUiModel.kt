/*
 * Holds an empty state's title and description. Equality and hashing are written by hand over both
 * fields, so instances compare by content.
 */
package mention

class EmptyStateUiModel(val title: CharSequence, val description: CharSequence) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmptyStateUiModel) return false

    if (title != other.title) return false
    return description == other.description
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    // The hash combines both field hashes with a multiplier of 31 and uses the same fields as
    // equals, so equal models hash equally.
    result = 31 * result + description.hashCode()
    return result
  }

  override fun toString(): String {
    return "MentioningEmptyStateUiModel(title=$title, description=$description)"
  }
}
