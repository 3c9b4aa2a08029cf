/*
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerSpec<T: ViewModel>(val viewModelClass: Class<T>, val creator: CreationExtras.() -> T)
