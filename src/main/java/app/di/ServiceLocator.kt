/*
 * Lists the shared app dependencies as accessors: id management, category repository and store,
 * experiments reporting, fragment holder, shortcut management and event dispatch. Each accessor
 * only returns its instance, so how long instances live depends on the implementation.
 */
package app.di

import app.events.EventDispatcher
import app.experiments.ExperimentsReporter
import app.navigation.FragmentHolder
import app.shortcut.AppShortcutManager
import app.auth.LegoIdManager
import app.category.CategoryRepository
import app.category.CategoryStore

/**
 * Callers read shared dependencies through these accessors instead of constructing them.
 */
interface ServiceLocator {
    fun legoIdManager(): LegoIdManager
    fun categoryRepository(): CategoryRepository
    fun categoryStore(): CategoryStore
    fun experimentsReporter(): ExperimentsReporter
    fun fragmentHolder(): FragmentHolder
    fun appShortcutManager(): AppShortcutManager
    fun eventDispatcher(): EventDispatcher
}
