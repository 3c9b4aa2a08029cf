/*
 * Appends the page at uri to itemsFlow and saves the next uri; a null uri does nothing.
 */
package app.repository

suspend fun GroupItemsRepository.getMoreItems() {
    val nextUri = uri ?: return
    val res = contentFeedRemoteSource.loadMoreGroupItems(nextUri)
    itemsFlow.emit(itemsFlow.value + res.first)
    uri = res.second
}
