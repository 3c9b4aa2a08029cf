package app.entrypoint

import app.events.EventDispatcher
import app.experiments.ExperimentsReporter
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
}
