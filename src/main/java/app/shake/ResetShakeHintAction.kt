/*
 * Callable action that turns off the current shake effect, if the use case provides one.
 */
package app.shake

import com.alnolin.common.legolife.feature.seasonal.winter.NotifyAnimatorBasedOnShakeUseCase

class ResetShakeHintAction(private val useCase: NotifyAnimatorBasedOnShakeUseCase) : () -> Unit {

    override fun invoke() {
        useCase.listenerProvider()?.setEffectEnabled(false)
    }
}
