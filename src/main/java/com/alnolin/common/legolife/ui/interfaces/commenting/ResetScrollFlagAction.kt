/*
 * When invoked, clears the shared scroll flag and asks the activity's view model to reload
 * comments.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import kotlin.jvm.internal.Ref

class ResetScrollFlagAction(private val shouldScroll: Ref.BooleanRef, private val activity: CommentingActivity): () -> Unit {

    override fun invoke() {
        shouldScroll.element = false
        activity.viewModelWrapper.reloadComments()
    }

}
