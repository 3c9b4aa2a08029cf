/*
 * Forwards a hashtag tapped in album text as a HashtagTapped event whose flag is true.
 */
package app.feed3

class AlbumTextListener(private val holder: AppConfigViewHolder) : Function1<String, Unit> {

    override fun invoke(hashtag: String) {
        holder.onEvent?.invoke(UiEvent.HashtagTapped(hashtag, true))
    }
}
