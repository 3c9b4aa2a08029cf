/*
 * Holds the suspended state of CelebrationViewModel.syncTodoList between resumptions. The fields
 * keep the view model, the user, the items and the latest result across suspension points, and
 * each resume re-enters syncTodoList with this object.
 */
package app.onboarding.todo

import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import user.LegoLifeUser

@DebugMetadata(c = "com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationActivityViewModel", f = "CelebrationActivityViewModel.kt", l = [68, 72, 78], m = "syncTutorialItems")
class SyncTutorialItemsContinuation(val outerViewModel: CelebrationViewModel, completion: Continuation<in SyncTutorialItemsContinuation>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    var viewModel: CelebrationViewModel? = null
    var tutorialState: LegoLifeUser? = null
    var tutorialItems: hr.x_2<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits, before re-entering syncTodoList
        // with this continuation.
        this.label = this.label or Integer.MIN_VALUE
        return CelebrationViewModel.syncTodoList(this.outerViewModel, this)
    }
}
