/*
 * Groups the two entry stores so callers can take both as one dependency.
 */
package app.entries

import app.repository.CompetitionEntriesRepository
import app.repository.CompetitionEntriesStore

class EntryRepositories(
    val challengeEntriesRepository: CompetitionEntriesStore,
    val competitionEntriesRepository: CompetitionEntriesRepository
)
