/*
 * Models the two kinds of code-of-conduct page: text pages of resource ids, and a signing page
 * with an optional signature.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import signing.SignatureData

sealed class CodeOfConductPage {
    data class SimplePage(val imageRes: Int, val title: Int, val description: Int) :
        CodeOfConductPage()

    data class SigningPage(val imageRes: Int, val title: Int, val signatureData: SignatureData?) :
        CodeOfConductPage()
}
