/*
 * Runs one coroutine step that passes a feedback value for the TUTORIAL_FEATURE item to the view
 * model's SendFeedbackUseCase. invoke builds a fresh instance through create and starts
 * invokeSuspend with a successful Unit result. label records whether the send has been started, so
 * a resume after suspension skips straight to returning Unit.
 */
package app.onboarding.todo

import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.usecase.SendFeedbackUseCase

@DebugMetadata(c = "com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListViewModel\$saveFeedback\$2", f = "TutorialListViewModel.kt", l = [141], m = "invokeSuspend")
class SaveFeedbackContinuation(val viewModel: TutorialListViewModel, val feedback: Int, completion: Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the send is issued and 1 while waiting on it; any other value is rejected.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveFeedbackContinuation(viewModel, feedback, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SaveFeedbackContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val sendFeedbackUseCase: SendFeedbackUseCase = viewModel.sendFeedbackUseCase
            // Set before the call, so a resume after suspension lands in the label 1 branch and
            // only rethrows a failure from the send.
            label = 1
            if (sendFeedbackUseCase.sendFeedback(TodoListItem.TUTORIAL_FEATURE, feedback, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
