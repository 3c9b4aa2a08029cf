/*
 * Declares a Hilt entry point installed in the singleton component, letting code that is not
 * injected read these seven app-wide objects by property. Hilt generates the implementation from
 * this interface, so each property returns the singleton component's binding for its type.
 */
package app.entrypoint

import app.events.EventDispatcher
import app.experiments.ExperimentsReporter
import app.image2.MediaLoader
import app.referrer.ReferrerRepository
import app.shortcut.ShortcutStateSynchronizer
import session.Session
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the application reads from the app component at start.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    val experimentsReporter: ExperimentsReporter
    val eventDispatcher: EventDispatcher
    val configurationProvider: ConfigurationProvider
    val stateSynchronizer: ShortcutStateSynchronizer
    val mediaLoader: MediaLoader
    val referrerRepository: ReferrerRepository
    val session: Session
}
