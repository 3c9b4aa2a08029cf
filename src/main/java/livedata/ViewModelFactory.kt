/*
 * Factory that returns whatever its injected Provider yields, cast to the requested type without
 * checking modelClass.
 */
package livedata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T : ViewModel>(val viewModel: Provider<T>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
