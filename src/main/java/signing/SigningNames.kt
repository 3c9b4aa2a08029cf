package signing

import app.usecase.GetUserUseCase
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import user.UserAccount

/**
 * The signed-in user's account, as the older signing step read it.
 */
fun GetUserUseCase.accountFlow(): Flow<UserAccount> = userFlow.map { UserAccount(it.legoIdUser) }

/**
 * The older name of the code-of-conduct badge step: sends the game event and reports its outcome.
 */
suspend fun CodeOfConductViewModel.sendCodeOfConductGameEvent() = fetchBadge()
