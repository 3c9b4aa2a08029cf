/*
 * Events a tutorial list row can emit: a selected tutorial item, or thumbs-up or thumbs-down
 * feedback.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem as TutorialUiModel

sealed class TutorialEvent {
    class ItemSelected(val item: TutorialUiModel.TutorialItem) : TutorialEvent()
    object ThumbsUp : TutorialEvent()
    object ThumbsDown : TutorialEvent()
}
