/*
 * Row models for the set detail list, one subtype per row kind. The adapter maps each subtype to a
 * layout, and the holders set the model as the binding's item variable.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.net.Uri
import androidx.annotation.StringRes
import app.group.GroupColor

sealed class SetDetailUiModel {

    data class SectionHeaderUiModel(
        @StringRes val title: Int,
    ) : SetDetailUiModel()

    data class InspirationalUiModel(
        val thumbnail: Uri,
        val title: String,
        val description: String,
        val images: List<Uri>,
    ) : SetDetailUiModel()

    data class InstructionUiModel(
        val thumbnail: Uri,
        val fileName: String,
        val fileSize: Int,
        val url: Uri,
    ) : SetDetailUiModel()

    data class DbixUiModel(
        val setNumber: String,
        val groupColor: GroupColor
    ) : SetDetailUiModel()
}
