package app.ui.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel as c1_2
import notifications.NotificationRepositoryHolder

class ContentViewModel(notificationRepositoryHolder: NotificationRepositoryHolder) : c1_2() {

    /**
     * Mirrors the unread-notifications flag as LiveData through asLiveData.
     */
    @JvmField
    val state = notificationRepositoryHolder.repository.unreadNotificationStore.isLoading.asLiveData()
}
