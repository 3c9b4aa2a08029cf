/*
 * One answer of a quiz question; quizAnswerReward is null when it has no reward.
 */
package app.quiz2

data class QuizAnswer(
    val answer: String,
    val isCorrectAnswer: Boolean,
    val quizAnswerReward: QuizAnswerReward?
)
