package app.category

import app.sdk.config.ConfigSource

/**
 * Built by AppComponent around the shared configuration.
 */
class CategoryRepository(val appConfiguration: ConfigSource)
