package app.ui.viewmodel

import androidx.activity.n_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel as c1_2
import notifications.NotificationRepositoryHolder

class ContentViewModel(notificationRepositoryHolder: NotificationRepositoryHolder) : c1_2() {

    /**
     * Mirrors the notification store's state as LiveData through asLiveData.
     */
    val state = n_2.p(notificationRepositoryHolder.repository.store.state).asLiveData()
}
