/*
 * Describes the pull-to-refresh artwork as sealed themes, each a fixed set of four drawable
 * resource ids plus a mutable list of running animator sets. Seven subclasses pick the ids; they
 * add no behaviour of their own. PullToRefreshView chooses one instance, hands it to its binding,
 * and fills, starts, cancels and clears that instance's animators, so the theme object also
 * carries animation state between refreshes.
 */
package pulltorefresh

import android.animation.AnimatorSet
import com.alnolin.common.legolife.R

sealed class PullToRefreshTheme(
    val firstIcon: Int,
    val secondIcon: Int,
    val thirdIcon: Int,
    val fourthIcon: Int
) {
    /**
     * Each instance owns its own list. The view fills it when the theme is chosen, cancels its
     * sets when the refresh layout enters state 3, and clears it when another theme is chosen. It
     * is empty for any theme that is not the current one.
     */
    val animators = ArrayList<AnimatorSet>()

    /**
     * Several themes share drawables, for example the three cloud icons in PlaneTheme and
     * HelicopterTheme, but each instance still gets its own animators list.
     */
    class SnowmanTheme : PullToRefreshTheme(
        R.drawable.ic_snowman_large,
        R.drawable.ic_snowflake_medium,
        R.drawable.ic_snowflake_small,
        R.drawable.ic_candy_large
    )

    class TreeSnowTheme : PullToRefreshTheme(
        R.drawable.ic_tree,
        R.drawable.ic_snowflake_small,
        R.drawable.ic_snowflake_medium,
        R.drawable.ic_candle_large
    )

    class TreeSnowmanTheme : PullToRefreshTheme(
        R.drawable.ic_tree,
        R.drawable.ic_snowflake_small,
        R.drawable.ic_snowflake_medium,
        R.drawable.ic_snowman_medium
    )

    class HelicopterTheme : PullToRefreshTheme(
        R.drawable.refresh_helicopter_main,
        R.drawable.ic_cloud_small,
        R.drawable.ic_cloud_medium,
        R.drawable.ic_cloud_large
    )

    class PirateShipTheme : PullToRefreshTheme(
        R.drawable.refresh_pirateship_main,
        R.drawable.refresh_pirateship_01,
        R.drawable.refresh_pirateship_02,
        R.drawable.refresh_pirateship_03
    )

    class PlaneTheme : PullToRefreshTheme(
        R.drawable.ic_plane,
        R.drawable.ic_cloud_small,
        R.drawable.ic_cloud_medium,
        R.drawable.ic_cloud_large
    )

    class CarsTheme : PullToRefreshTheme(
        R.drawable.refresh_cars_main,
        R.drawable.refresh_cars_01,
        R.drawable.refresh_cars_02,
        R.drawable.refresh_cars_03
    )
}
