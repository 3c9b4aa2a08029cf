/*
 * Holds one RewardsRepository, set at construction and never reassigned.
 */
package app.badges.usecase

import app.repository.RewardsRepository

class RewardsRepositoryHolder(repository: RewardsRepository) {
    val repository: RewardsRepository
    init{
        this.repository=repository
    }

}
