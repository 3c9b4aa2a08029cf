/*
 * Sets the target flag to false on every call, ignoring the text passed in.
 */
package com.alnolin.common.legolife.feature.upload.preview

import androidx.lifecycle.MutableLiveData

class ErrorResetUpdater(
    private val target: MutableLiveData<Boolean>
) : (String?) -> Unit {

    override fun invoke(titleText: String?) {
        target.value = false
    }
}
