/*
 * Gets six dependencies from the app-wide AppComponent when the messaging service starts and keeps
 * them in lateinit fields. Incoming messages and token refreshes reach the two overrides, and both
 * overrides return without doing anything.
 */
package com.alnolin.common.legolife.infrastructure.services

import app.common.mobile.client.data.config.AppConfiguration
import app.common.mobile.client.data.di.AppComponent
import app.common.mobile.client.data.di.locateComponent
import app.common.mobile.client.data.profile.ProfileStore
import app.common.mobile.client.data.user.NewUserRepository
import app.common.mobile.client.permission.manager.PermissionManager
import app.common.mobile.client.session.store.SessionStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import h1.i.b.r_2

class LegoLifeFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var notificationStore: PermissionManager
    lateinit var profileStore: ProfileStore
    lateinit var settingsStore: r_2
    lateinit var sessionStore: SessionStore
    lateinit var deviceStore: NewUserRepository
    lateinit var cacheStore: AppConfiguration

    override fun onCreate() {

        (baseContext.locateComponent() as AppComponent).run {
            settingsStore = settingsStoreProvider.get()
            sessionStore = sessionStoreProvider.get()
            profileStore = profileStoreProvider.get()
            notificationStore = permissionManagerProvider.get()
            deviceStore = newUserRepositoryProvider.get()
            cacheStore = appConfigurationProvider.get()
        }
        // The fields are assigned before super.onCreate, so they are already set when the base
        // service's own start-up runs. Reading any of them before onCreate throws
        // UninitializedPropertyAccessException.
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Incoming messages are not handled
    }

    override fun onNewToken(newToken: String) {
        // Token updates are not handled
    }
}
