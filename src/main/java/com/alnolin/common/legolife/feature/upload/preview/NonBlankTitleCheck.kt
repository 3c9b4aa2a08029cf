/*
 * True when the title is non-null and non-empty, even whitespace-only.
 */
package com.alnolin.common.legolife.feature.upload.preview

object NonBlankTitleCheck : (String?) -> Boolean {

    override fun invoke(titleText: String?): Boolean = titleText.isNullOrEmpty().not()
}
