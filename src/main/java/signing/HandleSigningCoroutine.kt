package signing

import kotlinx.coroutines.flow.first
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel
import kotlinx.coroutines.CoroutineScope
import user.UserAccount
import kotlin.coroutines.Continuation

suspend fun CodeOfConductViewModel.handleSigning() {
    val viewModel = this
    // The account flow is read before the game event is sent.
    val accountData: UserAccount = viewModel.accountRepository.accountFlow().first()
    viewModel.sendCodeOfConductGameEvent()
}

/**
 * The signing step as the block CodeOfConductActivity's last-page click launches in the view
 * model's scope.
 */
class HandleSigningCoroutine(
    private val viewModel: CodeOfConductViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleSigning()
}
