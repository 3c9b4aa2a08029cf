/*
 * Holds a FeedRepository as a private constructor property.
 */
package app.feed.usecase

import app.repository.FeedRepository

class FeedRepositoryUseCase(private val feedRepository: FeedRepository)
