package com.alnolin.common.legolife.feature.upload.presetbackground

import android.widget.ImageView
import android.widget.TextView
import app.databinding.TitleBinding2

/**
 * item_detail_error's views (the error state included in fragment_preset_background_upload),
 * under the names this screen reads.
 */
internal val TitleBinding2.messageView: TextView get() = label

internal val TitleBinding2.imageView: ImageView get() = icon
