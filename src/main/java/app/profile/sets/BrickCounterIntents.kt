package app.profile.sets

import android.content.Context
import android.content.Intent
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail.BrickCounterDetailActivity

/**
 * Builds the brick counter detail intent with the three extras BrickCounterDetailActivity reads.
 */
internal fun BrickCounterDetailActivity.Companion.createIntent(
    context: Context,
    count: Int,
    location: IntArray,
    profileColor: ProfileColor,
): Intent = Intent(context, BrickCounterDetailActivity::class.java)
    .putExtra("brickcount.count", count)
    .putExtra("brickcount.location", location)
    .putExtra("brickcount.profileColor", profileColor)
