/*
 * Passes a tapped hashtag to the holder's onEvent callback as an unpinned HashtagTapped event.
 */
package app.feed3

class DescriptionTextHandler(
    val holder: ProductViewHolder,
) : (String) -> Unit {

    override fun invoke(tag: String) {
        holder.onEvent?.invoke(UiEvent.HashtagTapped(hashtag = tag, pinned = false))
    }
}
