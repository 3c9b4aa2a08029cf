/*
 * Forwards every click to the given callback and ignores which view was clicked.
 */
package com.alnolin.common.legolife.feature.upload.decorate.view

import android.view.View

class TryAgainClickListener(private val listener: () -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        listener()
    }
}
