package com.alnolin.common.legolife.feature.vpc.incentive

/**
 * The LegoLifeUser.accountType codes that pick the consent flow.
 */
object AccountTypeCode {
    const val PASSWORD = 1
    const val UNKNOWN = 2
    const val CREDENTIAL = 3
}
