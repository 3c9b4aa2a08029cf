package user

import app.auth.AccountUser

/**
 * The account kinds that LegoLifeUser.accountType codes 1..5 stand for, in code order.
 */
enum class AccountType {
    UNKNOWN,
    UNLINKED,
    UPGRADED,
    CHILD_LINKED,
    ADULT
}

/**
 * An account user seen through its account type.
 */
class UserAccount(val accountUser: AccountUser?) {
    val accountType: AccountType
        get() = AccountType.values()[LegoLifeUser(accountUser).accountType - 1]
}
