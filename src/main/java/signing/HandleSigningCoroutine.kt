package signing

import androidx.activity.L
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel
import user.UserAccount

suspend fun CodeOfConductViewModel.handleSigning() {
    val viewModel = this
    // The account flow is read before the game event is sent.
    val accountData: UserAccount = viewModel.accountRepository.accountFlow().L()
    viewModel.sendCodeOfConductGameEvent()
}
