/*
 * Models the three upload destinations as parcelable values, so a target can travel in an intent
 * or bundle and be matched exhaustively in a when expression.
 */
package com.alnolin.common.legolife.feature.upload

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

sealed class UploadTarget : Parcelable {

    @Parcelize
    data class Challenge(
        val id: UUID,
        val title: String,
        val themeName: String
    ) : UploadTarget()

    @Parcelize
    data class Repost(
        val targetAlbumId: UUID
    ) : UploadTarget()

    @Parcelize
    data class Competition(
        val competitionId: UUID
    ) : UploadTarget()
}
