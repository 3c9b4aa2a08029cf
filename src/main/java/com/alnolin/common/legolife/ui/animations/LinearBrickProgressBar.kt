/*
 * Shows a 0–100 progress value as a horizontal row of ten brick images, marking the leading bricks
 * as selected so the item drawable can draw them differently.
 */
package com.alnolin.common.legolife.ui.animations

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.alnolin.common.legolife.R

class LinearBrickProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    init {
        for (i in 0 until 10) {
            val image = ImageView(context)
            image.setImageResource(R.drawable.bg_brick_progress_item)
            addView(image)
        }
    }

    fun setProgress(progress: Int) {
        // Values outside 0..100 are ignored and the previous display stays.
        if (progress !in 0..100) return
        // Each brick stands for 10 percent of progress.
        val itemsSelected = progress / 10
        // For 45, itemsSelected is 4, so children 0 to 3 are selected and the rest cleared.
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i < itemsSelected
        }
    }
}
