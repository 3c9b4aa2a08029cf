/*
 * Activity-shared holder of navigation LiveData, where navigate wraps each tab event in a
 * ConsumableEvent for observers.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.ConsumableEvent

class NavigationViewModel : ViewModel() {
    val navigationEvents = MutableLiveData<ConsumableEvent<BottomNavigationFragment.NavigationTabEvent>>()
    val navigationVisible = MutableLiveData<ConsumableEvent<Boolean>>()

    fun navigate(event: BottomNavigationFragment.NavigationTabEvent) {
        // Setting value must happen on the main thread and reaches active observers at once.
        navigationEvents.value = ConsumableEvent(event)
    }
}
