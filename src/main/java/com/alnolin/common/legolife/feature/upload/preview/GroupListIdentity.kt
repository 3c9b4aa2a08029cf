/*
 * Passes any list through unchanged, for use as a LiveData map function.
 */
package com.alnolin.common.legolife.feature.upload.preview

object GroupListIdentity : (List<*>) -> List<*> {
    override fun invoke(list: List<*>): List<*> = list
}
