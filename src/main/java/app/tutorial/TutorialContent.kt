package app.tutorial

import androidx.annotation.StringRes

/**
 * Models the tutorial steps and action step
 */
data class TutorialContent(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int?,
    val tutorialStepList: List<TutorialDetailUiModel>
)
