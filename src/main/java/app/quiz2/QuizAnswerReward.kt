/*
 * Title, description and image of a reward attached to an answer.
 */
package app.quiz2

data class QuizAnswerReward(
    val title: String,
    val description: String,
    val image: String
)
