/*
 * Loads one album through the view model and turns the result into view state. A connection
 * failure posts Cleared, any other failure posts Closed, and both then cancel the caller's scope.
 * On success it stores the returned key, records the content view and publishes a feed list chosen
 * by the key's variant. For UuidAlbumKey it also starts comment and mentioned-user collectors in
 * the same scope, and these patch that list as they emit.
 */
package album.detail2

import album.detail2.AlbumDetailViewModel.ViewEvent
import app.detail.adapter.FeedItem
import app.detail.adapter.addMentionedUsers
import app.detail.adapter.mergeComments
import album.AlbumKey
import feed.model.ProfileImageUiModel
import emoji.markup.EmojiConstants.emptyUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result

class AlbumDataLoadCoroutine(
    private val viewModel: AlbumDetailViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.getAlbumDetail(viewModel.albumIdentifier)) {
            is Result.Failure.ConnectionFailure -> {
                // The loading flag is cleared before the scope is cancelled, so the spinner does
                // not stay up after a failed load.
                viewModel.isLoading.value = false
                viewModel.shareEvent.value = ConsumableEvent(ViewEvent.Cleared)
                scope.cancel()
            }
            is Result.Failure.GeneralFailure -> {
                viewModel.isLoading.value = false
                viewModel.shareEvent.value = ConsumableEvent(ViewEvent.Closed)
                scope.cancel()
            }
            is Result.Success -> {
                val album = result.data
                // Only group ids not already pending are appended. For example, pending [a] and
                // groups [a, b] appends just b.
                viewModel.pendingRelated.addAll(album.groups.map { it.id }.filterNot(viewModel.pendingRelated::contains))
                val identifier = album.albumIdentifier
                viewModel.albumIdentifier = identifier
                // UuidAlbumKey, OwnerUuidKey and NamedAlbumKey pass their own id. NumericAlbumKey
                // passes emptyUuid instead.
                viewModel.tracking.picker.album().trackContentView(
                    when (identifier) {
                        is AlbumKey.UuidAlbumKey -> identifier.id
                        is AlbumKey.OwnerUuidKey -> identifier.id
                        is AlbumKey.NamedAlbumKey -> identifier.id
                        is AlbumKey.NumericAlbumKey -> emptyUuid
                    },
                    album.title,
                    null,
                )
                // UuidAlbumKey sets the title and uses buildItems. OwnerUuidKey and NamedAlbumKey
                // blank the title and use buildRelatedItems. NumericAlbumKey assembles its list
                // here.
                viewModel.relatedItems.value = when (identifier) {
                    is AlbumKey.UuidAlbumKey -> {
                        viewModel.albumTitle.value = album.title
                        viewModel.buildItems(album)
                    }
                    is AlbumKey.OwnerUuidKey -> {
                        viewModel.albumTitle.value = ""
                        viewModel.buildRelatedItems(album)
                    }
                    is AlbumKey.NamedAlbumKey -> {
                        viewModel.albumTitle.value = ""
                        // The toast carries the key's name, or an empty string when the name is
                        // null.
                        viewModel.toastEvent.value = ConsumableEvent(
                            identifier
                                .name
                                .orEmpty(),
                        )
                        viewModel.buildRelatedItems(album)
                    }
                    is AlbumKey.NumericAlbumKey -> {
                        viewModel.albumTitle.value = album.title
                        // Items are added in a fixed order: author header, images, optional
                        // description, share item, then one item per group. An album with a
                        // description and two groups gives six items. The author header is always
                        // flagged as own content.
                        mutableListOf<FeedItem>(
                            FeedItem.Author.UserAuthor(
                                userId = album.author.userId,
                                avatarUri = ProfileImageUiModel(
                                    uri = album.author.avatarUri,
                                    lastModified = viewModel.userPreferenceManager.getProfileImageCacheTime(album.author.userId),
                                ),
                                displayName = album.author.displayName,
                                albumIdentifier = album.albumIdentifier,
                                culture = album.culture,
                                isOwnContent = true,
                                backgroundColor = album.author.backgroundColor,
                            ),
                            viewModel.toRelatedItem(
                                album.images,
                                false,
                                isSlideShow = album.shouldPlayAsGif,
                            ),
                        ).apply {
                            // A description that is null or empty adds no item.
                            album.description?.takeIf(String::isNotEmpty)
                                ?.let { description ->
                                    add(FeedItem.LocalAlbumDescriptionItem(description = description))
                                }
                            // The share item holds the whole album model.
                            // SharedAlbumUpdateCoroutine later looks up exactly this item to
                            // rebuild the list after a share.
                            add(FeedItem.ShareItem(album))
                            addAll(
                                album.groups.map {
                                    FeedItem.GroupItem(it.id, it)
                                },
                            )
                        }
                    }
                }
                (identifier as? AlbumKey.UuidAlbumKey)
                    ?.id
                    ?.let { uuid ->
                        viewModel.commentDelegate
                            .observeComments(uuid)
                            .onEach { comments ->
                                viewModel.relatedItems.value = viewModel.relatedItems.value?.let { mergeComments(it, comments) }
                            }.launchIn(scope)
                        // The comment collector above runs in the caller's scope. Each emission is
                        // merged into the current list, and a null list stays null. Reporting is
                        // then called with the uuid and the fixed type "Album".
                        viewModel.commentDelegate.reportComment(uuid, "Album")
                        viewModel.downloadRelated(false)
                        // Mentioned users are requested for the album uuid and its author. They
                        // are merged into the list the same way as comments, and the collector
                        // stops when the scope is cancelled.
                        viewModel.getMentionedUsers
                            .invoke(uuid, album.author.userId)
                            .onEach { models ->
                                viewModel.relatedItems.value = viewModel.relatedItems.value?.let { addMentionedUsers(it, models) }
                            }.launchIn(scope)
                    }
                    ?: Unit.apply {
                        // The let returns the launched Job, which is never null. So this branch
                        // runs only when the key is not a UuidAlbumKey.
                        viewModel.isDownloadingRelated.value = false
                    }
                // Loading ends only after the list is published and any collectors are launched.
                // Their later emissions update the list after this point.
                viewModel.isLoading.value = false
            }
        }
    }
}
