/*
 * Maps a fixed index to a decoration type for the picker's tab buttons: 0 reports STICKER, 1
 * reports TEXT, and any other index ignores the click.
 */
package com.alnolin.common.legolife.feature.upload.decorate.view

import android.view.View
import com.alnolin.common.legolife.feature.upload.decorate.view.DecorationPickerView.DecorationType

class DecorationTypeClickListener(
    private val index: Int,
    private val listener: (DecorationType) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> listener(DecorationType.STICKER)
            1 -> listener(DecorationType.TEXT)
        }
    }
}
