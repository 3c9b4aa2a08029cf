/*
 * When invoked and the shared flag is set, scrolls the comment list to position 0, which the
 * reversed layout shows at the bottom.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import kotlin.jvm.internal.Ref

class ScrollToBottomAction(private val shouldScroll: Ref.BooleanRef, private val activity: CommentingActivity): () -> Unit {

    override fun invoke() {
        if (shouldScroll.element) {
            val recyclerView = activity.binding.recyclerView
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }
    }

}
