/*
 * Bundles the configuration and AppAuthManager with a BrowserSessionHolder built from the
 * manager's requestConfig.
 */
package app.auth

import android.app.Application

class LegoIdPresenter(val configuration: LegoIdConfiguration, val appAuthManager: AppAuthManager, application: Application) {
    val authService = BrowserSessionHolder(application, appAuthManager.requestConfig)
}
