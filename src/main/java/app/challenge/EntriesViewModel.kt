/*
 * Holds a challenge's entries list and its loading flags, and keeps the list in step with album
 * deletions reported by the content-action delegate. Construction gives the delegate this view
 * model's scope, subscribes to its deleted-album stream and starts the first load. All loading
 * runs as continuation helpers launched in viewModelScope.
 */
package app.challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contentaction.ContentActionViewModelDelegate
import app.detail.related.RelatedItem
import app.entries.EntryRepositories
import app.entries.GetEntriesUseCase
import app.feed.model.FeedItem
import app.group.GroupColor
import app.reporting.ReportRepository
import app.usecase.GetUserUseCase
import album.AlbumKey
import java.util.UUID
import kotlinx.coroutines.launch

class EntriesViewModel(
    val systemTags: List<String>?,
    val competitionId: UUID?,
    @JvmField val groupColor: GroupColor,
    val reportDelegate: ContentActionViewModelDelegate,
    val reportRepository: ReportRepository,
    val userFlow: GetUserUseCase,
    val entriesUseCase: GetEntriesUseCase,
    val moreEntriesUseCase: EntryRepositories,
) : ViewModel() {
    var currentTitle: String? = null
    val entries = MutableLiveData<List<Any>>(listOf())
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>(false)

    init {
        reportDelegate.viewModelScope = viewModelScope
        // The forever observer is not tied to any lifecycle. For each deleted key, album items
        // whose id equals the key's UUID are dropped, and all other items stay.
        reportDelegate.albumDeleted.observeForever { albumKey ->
            val list = entries.value?.filter {
                it !is RelatedItem.RelatedAlbumItem || it.id != (albumKey as AlbumKey.UuidAlbumKey).id
            }
            entries.setValue(list)
        }
        // Loading starts as soon as the view model is created, before any view observes it.
        loadInitialEntries()
    }

    fun loadInitialEntries() {
        viewModelScope.launch { LoadDataContinuation(this@EntriesViewModel).loadData() }
    }

    fun loadMoreEntries() {
        // No further page is requested while the list ends with the placeholder item.
        if (entries.value?.lastOrNull() != FeedItem.Placeholder)
            viewModelScope.launch { LoadMoreDataContinuation(this@EntriesViewModel).loadMoreData() }
    }
}
