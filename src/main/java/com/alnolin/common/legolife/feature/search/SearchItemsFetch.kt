/*
 * Sends one search request covering every SearchType and splits the response into one result per
 * type, wrapped in Result.Success. Only the request runs on the IO dispatcher; the splitting, with
 * its avatar and colour lookups, runs on the caller's dispatcher. Failures become
 * ConnectionFailure or GeneralFailure depending on isNetworkError.
 */
package com.alnolin.common.legolife.feature.search

import app.remote.SearchContinuation
import app.repository.SearchRepository
import app.search.SearchData
import app.search.SearchType
import app.search.toSearchResult
import app.ui.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import livedata.Result

/**
 * The first page of a search over every section, one SearchData per SearchType in enum order.
 * SearchViewModel calls the repository as its fetchSearchItems.
 */
suspend operator fun SearchRepository.invoke(query: String): Result<List<SearchData>> =
    try {
        val searchTypes = SearchType.values().toList()
        val response = withContext(Dispatchers.IO) {
            SearchContinuation(searchService, searchTypes, 0, query)()
        }
        Result.Success(searchTypes.map { type ->
            response.toSearchResult(
                type,
                { userId -> avatarService.avatarUrl(null, userId) },
                { npcId -> runBlocking { npcsRepository.getNpcAvatarBackgroundColor(npcId) } },
                { emptySet() },
            )
        })
    } catch (exception: CancellationException) {
        // Rethrown so that cancelling the coroutine is not turned into a GeneralFailure by the
        // catch below.
        throw exception
    } catch (exception: Exception) {
        if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception)
        else Result.Failure.GeneralFailure(exception)
    }
