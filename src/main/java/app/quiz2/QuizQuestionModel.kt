/*
 * A question's text with its answers, as built by toQuizQuestionModel.
 */
package app.quiz2

data class QuizQuestionModel(
    val questionText: String,
    val answers: List<QuizAnswer>
)
