/*
 * Shake detector listener that asks the use case to schedule a hint each time a shake is detected.
 */
package app.shake

import com.alnolin.common.legolife.feature.seasonal.winter.NotifyAnimatorBasedOnShakeUseCase
import ui.decor.ShakeDetector

class WinterShakeCallback(private val useCase: NotifyAnimatorBasedOnShakeUseCase) :
    ShakeDetector.OnShakeListener {

    override fun onShake() {
        useCase.scheduleHint()
    }
}
