/*
 * Creates a ViewModel by running the creator of an InitializerSpec whose class equals the
 * requested one, and throws IllegalArgumentException when none matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg val initializers: InitializerSpec<*>,
) : ViewModelProvider.Factory {

    // The last initializer registered for the requested class wins.
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T = initializers.fold(
        initial = null as ViewModel?,
    ) { previousAcc, initializer ->
        when (initializer.viewModelClass) {
            // The class must be exactly equal, not a subtype; each matching creator runs, and only
            // the last result is kept.
            modelClass -> initializer.creator(extras) as? ViewModel
            else -> previousAcc
        }
    } as? T
        ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
}
