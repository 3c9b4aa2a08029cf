/*
 * Exposes the notification store's isLoading flow as LiveData. @JvmField makes state a plain
 * public field for Java callers.
 */
package app.ui.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import notifications.NotificationRepositoryHolder

class ContentViewModel(notificationRepositoryHolder: NotificationRepositoryHolder) : ViewModel() {

    /**
     * Mirrors the unread-notifications flag as LiveData through asLiveData.
     */
    @JvmField
    val state = notificationRepositoryHolder.repository.unreadNotificationStore.isLoading.asLiveData()
}
