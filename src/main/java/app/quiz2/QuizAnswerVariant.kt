/*
 * Models an answer as one of two closed cases: plain, or carrying a reward that cannot be null.
 */
package app.quiz2

sealed class QuizAnswerVariant {
    data class Simple(
        val answer: String,
        val isCorrectAnswer: Boolean
    ) : QuizAnswerVariant()

    data class PeppyPals(
        val answer: String,
        val isCorrectAnswer: Boolean,
        val reward: QuizAnswerReward
    ) : QuizAnswerVariant()
}
