package com.alnolin.common.legolife.feature.detail.set

import livedata.ConsumableEvent
import livedata.Result

/**
 * Every result clears isAddingSet. The stored brickCount from
 * loadData is sent with the set number.
 */
suspend fun SetDetailViewModel.removeSet() {
    // With no loaded set, no request is made.
    val setNumber = setData.value?.setNumber ?: return
    isAddingSet.value = true
    when (removeSetFromInventory.removeSet(setNumber, brickCount)) {
        is Result.Success<*> -> {
            isAddingSet.value = false
        }
        is Result.Failure.ConnectionFailure -> {
            isAddingSet.value = false
            // As in addSet: the screen answers ShowOutOfStock with the no-connection sheet.
            uiEvents.value = ConsumableEvent(SetDetailViewModel.UiEvent.ShowOutOfStock)
        }
        is Result.Failure.GeneralFailure -> {
            isAddingSet.value = false
            uiEvents.value = ConsumableEvent(SetDetailViewModel.UiEvent.ShowGenericError)
        }
    }
}
