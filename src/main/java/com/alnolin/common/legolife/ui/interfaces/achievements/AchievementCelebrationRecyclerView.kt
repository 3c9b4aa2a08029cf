/*
 * A horizontal RecyclerView for celebration badges. Its init sets a linear layout manager, posts a
 * BadgeLayoutRunnable, and attaches the object held in snapHelper to this view. It then passes
 * that object and the badge dimension to BadgeScrollHandler. BadgeSpacingDecoration pads the outer
 * items with sideSpacing and all other gaps with computeBadgeSpacing.
 */
package com.alnolin.common.legolife.ui.interfaces.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.client.core.presentation.screens.achievements.BadgeLayoutRunnable
import app.mobile.client.core.presentation.screens.achievements.BadgeScrollHandler
import app.tools.ktx.isTablet
import com.alnolin.common.legolife.R

class AchievementCelebrationRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {
    var badgeScrollListener: OnBadgeScrollListener? = null

    private val layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    init {
        setLayoutManager(layoutManager)
        // Posted to run from the view's message queue, after init has returned, rather than inside
        // the constructor.
        this.post(BadgeLayoutRunnable(this))
        val snapHelper = h1.w.b.t()
        snapHelper.b(this)

        val badgeSize = context.resources.getDimensionPixelSize(R.dimen.celebration_badge_size)
        h(BadgeScrollHandler(this, badgeSize, snapHelper, context))
    }

    fun setOnBadgeScrollListener(listener: OnBadgeScrollListener) {
        badgeScrollListener = listener
    }

    interface OnBadgeScrollListener {
        fun onBadgeScrolled(position: Int, offset: Float)
    }

    class BadgeSpacingDecoration constructor(resources: Resources) :
        RecyclerView.ItemDecoration() {
        private val badgeSize: Int =
            resources.getDimensionPixelSize(R.dimen.celebration_badge_size)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.K(view)

            val itemCount = parent.adapter?.itemCount ?: 0

            // A lone badge is centred by this spacing. For example, with width 1080 and badgeSize
            // 200, the result is (1080 - 200) / 2 = 440 px on the outer edge.
            val sideSpacing = (parent.width - badgeSize) / 2

            val badgeSpacing = computeBadgeSpacing(parent.context, parent.width, badgeSize)

            // With a single item, this branch wins, so the item gets sideSpacing on the left and
            // badgeSpacing on the right.
            if (position == 0) {
                outRect.set(sideSpacing, 0, badgeSpacing, 0)
            } else if (position == itemCount - 1) {
                outRect.set(badgeSpacing, 0, sideSpacing, 0)
            } else {
                outRect.set(badgeSpacing, 0, badgeSpacing, 0)
            }
        }
    }

    companion object {
        /**
         * Splits the leftover width evenly around the badges, with integer division truncating.
         * Phone example: (1080 - 2*200) / 4 = 170. Tablet example with width 2000: (2000 - 4*200)
         * / 8 = 150.
         */
        fun computeBadgeSpacing(context: Context, width: Int, badgeSize: Int): Int {
            return if (context.isTablet()) {
                (width - 4 * badgeSize) / (4 * 2)
            } else {
                (width - 2 * badgeSize) / (2 * 2)
            }
        }
    }
}
