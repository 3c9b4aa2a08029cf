/*
 * Keeps the screen's detail data in a ViewModel so it survives configuration changes.
 */
package inspirational

import androidx.lifecycle.ViewModel
import setdetail.inspiration.InspirationalDetailData

class InspirationalDetailViewModel(
    val inspirationalDetailData: InspirationalDetailData
) : ViewModel()
