/*
 * Wraps one CommentsRepository in a class that exposes it as a read-only property.
 */
package app.comments

import app.comments2.CommentsRepository

class CommentsRepositoryProvider(
    val commentsRepository: CommentsRepository
)
