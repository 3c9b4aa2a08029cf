/*
 * Builds a LegoIdPresenter from the ready AppAuthManager plus the configuration and application
 * held by LegoIdManager, then hands it to the callback. Those lateinit properties must be set
 * beforehand.
 */
package app.auth

import android.app.Application

internal class PresenterInitializer(private val callback: ((LegoIdPresenter) -> Unit)) : (AppAuthManager) -> Unit {
    override fun invoke(it: AppAuthManager) {
        val configuration = LegoIdManager.configuration
        val application = LegoIdManager.application
        LegoIdPresenter(configuration, it, application).let {
            callback.invoke(it)
            LegoIdManager.getLogger().r("LegoId", "Lego Id Presenter initialized.")
        }
    }
}
