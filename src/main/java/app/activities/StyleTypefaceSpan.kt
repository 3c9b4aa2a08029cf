/*
 * Swaps in a given typeface for drawing and measuring, and fakes any bold or italic the paint's
 * old style had but the new typeface lacks.
 */
package app.activities

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A [android.text.style.MetricAffectingSpan] to change the typeface while keeping the bold and
 * italic styles of the current paint.
 */
class StyleTypefaceSpan(
  private val typeface: Typeface
) : TypefaceSpan("") {
  
  companion object TypefaceApplier {
    fun applyTypeface(paint: Paint, typeface: Typeface) {
      val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
      // These are the style bits the old style has and the new one lacks. For example, an old
      // BOLD_ITALIC style with a new ITALIC typeface leaves only BOLD to fake.
      val fake = oldStyle and typeface.style.inv()
      if (fake and Typeface.BOLD != 0) {
        paint.isFakeBoldText = true
      }
      if (fake and Typeface.ITALIC != 0) {
        paint.textSkewX = -0.25f
      }
      paint.typeface = typeface
    }
  }
  
  override fun updateDrawState(ds: TextPaint) {
    TypefaceApplier.applyTypeface(paint = ds, typeface = typeface)
  }

  override fun updateMeasureState(paint: TextPaint) {
    TypefaceApplier.applyTypeface(paint, typeface)
  }
}
