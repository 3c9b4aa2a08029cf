/*
 * Wraps one PremoderatedCommentsRepository in a class that exposes it as a read-only property.
 */
package app.comments

import app.comments2.PremoderatedCommentsRepository

class PremoderatedCommentsRepositoryProvider(
    val premoderatedCommentsRepository: PremoderatedCommentsRepository
)
