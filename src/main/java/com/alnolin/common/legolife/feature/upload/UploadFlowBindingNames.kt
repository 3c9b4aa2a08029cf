package com.alnolin.common.legolife.feature.upload

import app.databinding.ChildSafetyReminderBinding
import app.safety.AwarenessType
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

/**
 * activity_upload_flow's step flags under the names UploadFlowActivity sets: the title bar
 * shows the toolbar groups, the step-tabs flag selects the next arrow on the picking steps, and
 * the three step flags select the camera, gallery and preset background tabs in order.
 */
internal var ChildSafetyReminderBinding.showTitleBar: Boolean
    get() = showDescription == true
    set(value) = setShowDescription(value)

internal var ChildSafetyReminderBinding.showStepTabs: Boolean
    get() = showMessage == true
    set(value) = setShowMessage(value)

internal var ChildSafetyReminderBinding.isCameraStep: Boolean
    get() = showIcon == true
    set(value) = setShowIcon(value)

internal var ChildSafetyReminderBinding.isGalleryStep: Boolean
    get() = showTitle == true
    set(value) = setShowTitle(value)

internal var ChildSafetyReminderBinding.isPresetBackgroundStep: Boolean
    get() = showAction == true
    set(value) = setShowAction(value)

/**
 * EventObserver hands on its content as nullable, though it only calls with a value.
 */
internal fun ChildSafetyReminderView.setType(type: AwarenessType?) {
    type?.let { setType(it) }
}
