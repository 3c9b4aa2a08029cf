package app.tutorial

import androidx.annotation.StringRes
import app.tutorial.TutorialStep as TutorialDetailUiModel

/**
 * Models the tutorial steps and action step
 */
data class TutorialContent(
    @StringRes val title: Int,
    @StringRes val headerDescription: Int?,
    val steps: List<TutorialDetailUiModel>
)
