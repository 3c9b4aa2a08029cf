package app.di

import app.events.EventDispatcher
import app.experiments.ExperimentsReporter
import app.navigation.FragmentHolder
import app.shortcut.AppShortcutManager
import app.auth.IdentityManager
import app.category.CategoryRepository
import app.category.CategoryStore

/**
 * Callers read shared dependencies through these read-only properties instead of constructing
 * them.
 */
interface ServiceLocator {
    val session: IdentityManager
    val feedStore: CategoryRepository
    val categoryStore: CategoryStore
    val chatRepository: ExperimentsReporter
    val profileStore: FragmentHolder
    val mediaLoader: AppShortcutManager
    val tracker: EventDispatcher
}
