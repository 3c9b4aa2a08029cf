/*
 * Forwards a click to a holder's callback, choosing the holder and model classes by an integer
 * type code. The constructor's target and data are cast to the pair that belongs with the code: 6
 * pairs an info banner holder with its banner model and sends a topic-preview event, while 20 to
 * 24 pair a favorites holder with its album, challenge, NPC album, poll or quiz model and pass the
 * item's id and type name. A code outside these does nothing.
 */
package app.content.listener

import android.view.View
import app.feed3.UiEvent
import app.profile.favorites.ProfileFavoritesAdapter
import app.ui.banner.InfoBannerViewHolder
import infobanner.InfoBannerUiModel

/**
 * Cases of ContentClickListener's click dispatch that name holders of another version of the app
 * (a topic-preview info banner holder with a click callback, the profile favorites list). Nothing in
 * this tree dispatches to them; kept here, out of the build.
 */
internal class ContentClickListenerOtherVersions(
    private val target: Any,
    private val type: Int,
    private val data: Any
) : View.OnClickListener {

    /**
     * Each cast throws ClassCastException when target or data doesn't match the type code. A null
     * callback turns the click into a no-op that returns Unit.
     */
    override fun onClick(v: View) {
        when (type) {
            6 -> {
                val holder = target as InfoBannerViewHolder
                val data = data as InfoBannerUiModel
                return holder.click?.invoke(UiEvent.OpenTopicPreview(data)) ?: Unit
            }

            // Cases 20 to 24 differ only in their holder and model classes, so a new favorite kind
            // needs its own matching holder and model pair here.
            20 -> {
                val holder = target as ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteAlbumViewHolder
                val data = data as ProfileFavoritesAdapter.UiModel.FavoriteAlbum
                return holder.clickListener?.let {
                    it.invoke(
                        data.data.itemId, data.data.typeName
                    )
                } ?: Unit
            }

            21 -> {
                val holder = target as ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteChallengeViewHolder
                val data = data as ProfileFavoritesAdapter.UiModel.FavoriteChallenge
                return holder.clickListener?.let {
                    it.invoke(
                        data.data.itemId, data.data.typeName
                    )
                } ?: Unit
            }

            22 -> {
                val holder = target as ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteNpcAlbumViewHolder
                val data = data as ProfileFavoritesAdapter.UiModel.FavoriteNpcAlbum
                return holder.clickListener?.let {
                    it.invoke(
                        data.data.itemId, data.data.typeName
                    )
                } ?: Unit
            }

            23 -> {
                val holder = target as ProfileFavoritesAdapter.FavoritesViewHolder.FavoritePollViewHolder
                val data = data as ProfileFavoritesAdapter.UiModel.FavoritePoll
                return holder.clickListener?.let {
                    it.invoke(
                        data.data.itemId, data.data.typeName
                    )
                } ?: Unit
            }

            24 -> {
                val holder = target as ProfileFavoritesAdapter.FavoritesViewHolder.FavoriteQuizViewHolder
                val data = data as ProfileFavoritesAdapter.UiModel.FavoriteQuiz
                return holder.clickListener?.let {
                    it.invoke(
                        data.data.itemId, data.data.typeName
                    )
                } ?: Unit
            }

        }
    }
}
