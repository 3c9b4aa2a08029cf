/*
 * Forwards a tapped hashtag as HashtagTapped with false through the holder's callback, if one is
 * set.
 */
package app.feed3

class NpcPostDescriptionCallback(
    private val holder: ArticleViewHolder
) : (String) -> Unit {
    override fun invoke(tagValue: String) {
        val onAction = holder.onAction
        if (onAction != null) {
            onAction(UiEvent.HashtagTapped(tagValue, false))
        }
    }
}
