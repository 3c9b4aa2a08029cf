package loadingindicator

import android.text.TextUtils
import android.view.Gravity
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.campaign.renlenia.view.PieceAnimation

/**
 * By default text is centered, capped at two lines, and cut with an ellipsis at the end.
 * height and width size the decoration in percent of its container (full size by default); steps
 * animate it.
 */
data class LoadingIndicatorTextViewAttributes(
    val maxLines: Int = 2,
    val gravity: Int = Gravity.CENTER,
    val ellipsizeAt: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
    val textAppearance: Int = R.style.LegoTextAppearance_H1Headline_White,
    val lines: List<PieceAnimation> = emptyList(),
    val height: Int = 100,
    val width: Int = 100,
    val steps: List<PieceAnimation.AnimationStep> = emptyList()
)
