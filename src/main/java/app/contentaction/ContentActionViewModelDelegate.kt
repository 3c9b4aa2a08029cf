/*
 * Handles the album actions picked from a content menu and reports their outcome through two
 * LiveData streams. onActionSelected turns a menu choice into a one-shot event. deleteContent runs
 * the delete use case in viewModelScope and maps its Result to events. viewModelScope must be
 * assigned before deleteContent is called.
 */
package app.contentaction

import album.AlbumKey
import album.upload.DeleteMyAlbumUseCase
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

class ContentActionViewModelDelegate(
    private val contentRepository: DeleteMyAlbumUseCase,
    private val legoTracking: AnalyticsTracker,
) {
    /**
     * Assigned by the owner; reading it while unset throws UninitializedPropertyAccessException.
     * Results are written through value, so the scope must run on the main thread.
     */
    lateinit var viewModelScope: CoroutineScope

    /**
     * Observable one-shot results of content actions
     */
    val actionResults = MutableLiveData<ConsumableEvent<ContentActionEvent>>()

    /**
     * Observable successful album deletion
     */
    val albumDeleted = MutableLiveData<AlbumKey>()

    fun deleteContent(albumIdentifier: AlbumKey, keepGroups: Boolean) {
        viewModelScope.launch {
            when (val result = contentRepository(albumIdentifier)) {
                is Result.Success -> {
                    // keepGroups picks the channel: true posts a one-shot DeletedAlbum, false sets
                    // albumDeleted to the key. Because LiveData keeps its last value, an observer
                    // that attaches later still receives that key.
                    if (keepGroups) {
                        actionResults.value = ConsumableEvent(ContentActionEvent.DeletedAlbum)
                    } else {
                        albumDeleted.value = albumIdentifier
                    }
                }

                is Result.Failure.GeneralFailure -> {
                    // A general failure is shown as UnsupportedItem, while a connection failure
                    // becomes ErrorShown.
                    actionResults.value = ConsumableEvent(ContentActionEvent.UnsupportedItem)
                }

                is Result.Failure.ConnectionFailure -> {
                    actionResults.value = ConsumableEvent(ContentActionEvent.ErrorShown)
                }
            }
        }
    }

    fun onActionSelected(
        albumIdentifier: AlbumKey,
        shareText: String?,
        actionType: ContentAction,
        keepGroups: Boolean
    ) {
        // Menu choices other than DELETE, REPORT and SHARE reach the empty branch and post
        // nothing.
        when (actionType) {
            ContentAction.DELETE -> {
                // Delete only asks for confirmation here and records the intention; the delete
                // itself runs in deleteContent.
                actionResults.value = ConsumableEvent(
                    ContentActionEvent.ConfirmDeleteAlbum(
                        albumIdentifier = albumIdentifier,
                        keepItems = keepGroups
                    )
                )

                legoTracking.messageHandler.trackAction("my_profile:delete_intention")
            }

            ContentAction.REPORT -> {
                // REPORT requires a UuidAlbumKey, since the key is cast to read its UUID.
                val albumId = (albumIdentifier as AlbumKey.UuidAlbumKey).id

                // keepGroups chooses the report step: true opens the prompt, false opens the form
                // directly.
                val reportEvent = if (keepGroups) {
                    ContentActionEvent.OpenReportPrompt(
                        itemId = albumId,
                        reportType = ReportItemType.ALBUM
                    )
                } else {
                    ContentActionEvent.OpenReportForm(
                        itemId = albumId,
                        reportType = ReportItemType.ALBUM
                    )
                }

                actionResults.value = ConsumableEvent(reportEvent)
            }

            ContentAction.SHARE -> {
                // Only UUID-keyed albums can be shared; any other key produces UnsupportedItem.
                if (albumIdentifier is AlbumKey.UuidAlbumKey) {
                    actionResults.value =
                        ConsumableEvent(
                            ContentActionEvent.ShareAlbum(
                                albumIdentifier = albumIdentifier,
                                shareText = shareText
                            )
                        )
                } else {
                    actionResults.value = ConsumableEvent(ContentActionEvent.UnsupportedItem)
                }
            }

            else -> Unit
        }
    }
}
