package favorite

/**
 * A row that can be marked as favorite. isFavorite is null while the state is not known yet.
 */
interface Favoritable {
    val isFavorite: Boolean?

    val contentType: String

    fun copyWithEnabled(enabled: Boolean): Favoritable
}
