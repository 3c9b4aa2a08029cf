package com.alnolin.common.legolife.feature.feed

/**
 * This is the exit dialog's confirm action. It finishes the whole affinity stack.
 */
class FinishAffinityAction(private val activity: ContentFeedActivity) : () -> Unit{
    override fun invoke() {
        activity.finishAffinity()
    }
}
