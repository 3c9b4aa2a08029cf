package com.alnolin.common.legolife.feature.upload.order

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.databinding.MediaPagerBinding
import app.upload2.ImageEditViewModel
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.github.chrisbanes.photoview.PhotoView

/**
 * fragment_decorate_order's views under their layout ids. MediaPagerBinding names its fields
 * after their types; PhotoPreviewBinding maps decoration_layout, photo_preview and
 * decoration_safety_reminder_view to frameLayoutOne, photoView and reminderView.
 */
val MediaPagerBinding.decorationLayout: FrameLayout get() = frameLayoutOne

val MediaPagerBinding.photoPreview: PhotoView get() = photoView

val MediaPagerBinding.decorationSafetyReminderView: ChildSafetyReminderView get() = reminderView

val MediaPagerBinding.imageGroup: ViewGroup get() = relativeLayout

val MediaPagerBinding.backgroundSquare: View get() = frameLayoutTwo

val MediaPagerBinding.addStickerButton: ImageView get() = imageViewOne

val MediaPagerBinding.addTextButton: ImageView get() = imageViewTwo

var MediaPagerBinding.media: ImageEditViewModel?
    get() = pagerItem
    set(value) = setMedia(value)

/** The reminder's hide callback under the name this screen gives it. */
var ChildSafetyReminderView.onBubbleHideListener: () -> Unit
    get() = onHideListener
    set(value) = setOnBubbleHideListener(value)
