/*
 * True for any non-null, non-empty text, whitespace-only included.
 */
package com.alnolin.common.legolife.feature.upload.preview

object NonBlankDescriptionCheck : (String?) -> Boolean {
    override fun invoke(descriptionText: String?): Boolean = descriptionText.isNullOrEmpty().not()
}
