/*
 * Converts a raw question into a display model and throws PlainIoException on incomplete data
 * instead of returning a partial result.
 */
package app.quiz2

import app.errors.PlainIoException

fun QuizQuestionResponse.toQuizQuestionModel(): QuizQuestionModel =
    if (this.title != null && !answers.isNullOrEmpty()) {
        QuizQuestionModel(
            questionText = this.title.orEmpty(),
            answers = this.answers.orEmpty().map {
                // Each answer needs text and a correctness flag, and one bad answer fails the
                // whole question.
                if (it.answer != null && it.isCorrectAnswer != null) {
                    val reward =
                        if (it.rewardTitle != null && it.rewardDescription != null && it.rewardImage != null) {
                            QuizAnswerReward(
                                title = it.rewardTitle.orEmpty(),
                                description = it.rewardDescription.orEmpty(),
                                image = it.rewardImage.orEmpty()
                            )
                        } else {
                            null
                        }
                    QuizAnswer(
                        answer = it.answer.orEmpty(),
                        isCorrectAnswer = it.isCorrectAnswer ?: false,
                        quizAnswerReward = reward
                    )
                } else {
                    throw PlainIoException()
                }
            }
        )
    } else {
        throw PlainIoException()
    }
