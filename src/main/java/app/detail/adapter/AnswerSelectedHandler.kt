/*
 * Wraps a chosen QuizAnswer in ContentAction.QuizAnswer and passes it to the owner's
 * repostClickListener, skipping the call when no listener is set.
 */
package app.detail.adapter

import app.quiz2.QuizAnswer
import app.ui.reactions.ContentAction

class AnswerSelectedHandler(
    val owner: DetailAdapter,
) : Function1<QuizAnswer, Unit> {
    override fun invoke(answer: QuizAnswer) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.QuizAnswer(answer))
    }
}
