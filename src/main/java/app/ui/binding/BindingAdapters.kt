/*
 * Stateless helpers that push values onto Android views: visibility, text, HTML text, hashtags,
 * compact numbers, colors and icon or tint choices. Most color helpers return early on a null hex
 * string and otherwise pass it to Color.parseColor, which throws IllegalArgumentException on an
 * unparseable value. The icon, text-color and tint helpers share one rule: when isLightColor
 * reports a light background they pick the dark variant, otherwise the light one. JvmName fixes
 * the class name Java callers see as BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package app.ui.binding

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.icu.text.CompactDecimalFormat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import app.data.model.TextValue
import app.ui.boldSegment
import app.ui.getColorCompat
import app.ui.isLightColor
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView
import androidx.core.graphics.ColorUtils
import java.util.Locale

//Rotation
fun ImageView.setRotationFlip(flip: Boolean?) {
    // A null flip leaves the current rotation alone; true turns the view to 180 degrees about the
    // X axis over 400 ms, and false turns it back to 0.
    if (flip != null) {
        animate()
            .setDuration(400L)
            .rotationX(if (flip) 180f else 0f)
            .setInterpolator(null)
            .start()
    }
}

fun TextView.setTextWithBold(fullText: String, textToBold: String) {
    // An empty textToBold always counts as contained, so it takes the bold path and the text is
    // not HTML-parsed.
    text = if (fullText.contains(textToBold)) {
        boldSegment(fullText, textToBold)
    } else {
        fullText.parseAsHtml()
    }
}

fun setVisibleOrGone(view: View, visible: Boolean) {
    // GONE removes the view from layout, while setVisibleOrInvisible below keeps its space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisibleOrInvisible(view: View, visible: Boolean) {
   view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setSelectedState(view: ImageView, selected: Boolean) {
    view.isSelected = selected
}

fun setTextResource(view: TextView, textResId: Int) {
    // Zero is treated as "no text" and clears the view, because setText(0) would fail to resolve a
    // resource.
    if (textResId != 0) {
        view.setText(textResId)
    } else {
        view.setText("")
    }
}

fun setTextIfChanged(editText: EditText, newText: String?) {
    // Comparing content first skips setText when nothing changed, so the caret is not reset and
    // TextWatchers are not fired again.
    if (!TextUtils.equals(editText.text, newText)) {
        editText.setText(newText)
        // After a real change the caret moves to the end; for null newText the selection is left
        // to setText.
        newText?.let { editText.setSelection(it.length) }
    }
}

/**
 * Null leaves the current icon; a light background gets the dark back arrow so it stays visible.
 */
fun setBackIconForColor(view: ImageView, backgroundColor: String?) {
    backgroundColor ?: return
    val color = Color.parseColor(backgroundColor)

    val imageResource = when {
        isLightColor(color) -> R.drawable.ic_back_dark
        else -> R.drawable.ic_back_light
    }
    view.setImageResource(imageResource)
}

/**
 * Same light/dark rule as setBackIconForColor, for the close icon.
 */
fun setCloseIconForColor(view: ImageView, backgroundColor: String?) {
    backgroundColor ?: return
    val color = Color.parseColor(backgroundColor)

    val imageResource = when {
        isLightColor(color) -> R.drawable.ic_close_dark
        else -> R.drawable.ic_close_light
    }
    view.setImageResource(imageResource)
}


/**
 * Same light/dark rule, for the refresh icon.
 */
fun setRefreshIconForColor(view: ImageView, backgroundColor: String?) {
    backgroundColor ?: return
    val color = Color.parseColor(backgroundColor)

    val imageResource = when {
        isLightColor(color) -> R.drawable.ic_refresh_dark
        else -> R.drawable.ic_refresh_light
    }
    view.setImageResource(imageResource)
}


fun setTextColorForBackground(view: TextView, backgroundColor: String?) {
    backgroundColor ?: return
    val color = Color.parseColor(backgroundColor)

    // The text color comes from color resources, dark grey on light backgrounds and white on dark
    // ones.
    val colorResource = when {
        isLightColor(color) -> view.context.getColorCompat(R.color.font_color_dark_grey)
        else -> view.context.getColorCompat(R.color.font_color_white)
    }
    view.setTextColor(colorResource)
}

fun setIconTintForBackground(
    view: ImageView,
    backgroundColor: String?,
    onLightTint: Int?,
    onDarkTint: Int?
) {
    backgroundColor ?: return
    val color = Color.parseColor(backgroundColor)

    // Each caller tint falls back on its own, so passing only onLightTint still uses the white
    // default on dark backgrounds.
    val colorResource = when {
        isLightColor(color) ->
            onLightTint ?: view.context.getColorCompat(R.color.controls_color_dark_grey)

        else -> onDarkTint ?: view.context.getColorCompat(R.color.controls_color_white)
    }
    // SRC_IN replaces the icon's color while keeping its alpha shape.
    view.setColorFilter(colorResource, PorterDuff.Mode.SRC_IN)
}

fun setBackgroundColorHex(view: View, colorHex: String?) {
    colorHex ?: return
    view.setBackgroundColor(Color.parseColor(colorHex))
}


internal fun setIndicatorBackgroundColor(view: EditorialTypeIndicatorView, colorHex: String?) {
    colorHex ?: return
    view.setIconBackgroundColor(Color.parseColor(colorHex))
}

fun setCardBackgroundColorHex(view: CardView, colorHex: String?) {
    colorHex ?: return
    view.setCardBackgroundColor(Color.parseColor(colorHex))
}

/**
 * Both colors are required; if either is null the button keeps its current drawable colors.
 */
fun setRadioButtonTint(button: RadioButton, primaryColor: String?, secondaryColor: String?) {
    primaryColor ?: return
    secondaryColor ?: return
    val buttonDrawable = button.buttonDrawable

    // Only a StateListDrawable whose children are LayerDrawables with a VectorDrawable in layer 0
    // is tinted; any other shape is skipped by the safe casts.
    val stateDrawable =
        buttonDrawable as? StateListDrawable
    val drawableContainerState =
        stateDrawable?.constantState as? DrawableContainer.DrawableContainerState
    // Each child is tinted by its index in the state list
    drawableContainerState?.children?.map { it }?.forEachIndexed { index, drawable ->
        val drawableVectorLayer = (drawable as? LayerDrawable)?.getDrawable(0)
        val vectorDrawable = (drawableVectorLayer as? VectorDrawable)
        vectorDrawable?.let {
            // Index 0 gets a half-and-half blend: primary #FF0000 with secondary #0000FF gives
            // 0xFF7F007F, since each channel is 255 * 0.5 truncated to 127. Indexes 1 and 2 get
            // the secondary color and 3 the primary. The throw is reached only when a fifth or
            // later child also passes both casts.
            val tint = when (index) {
                0 -> ColorUtils.blendARGB(Color.parseColor(secondaryColor), Color.parseColor(primaryColor), 0.5f)
                1, 2 -> Color.parseColor(secondaryColor)
                3 -> Color.parseColor(primaryColor)
                else -> throw IllegalArgumentException("State not supported")
            }
            vectorDrawable.setTint(tint)
        }
    }
}


fun setHashtagText(view: TextView, string: String?) {
    // Null clears the text; "lego" becomes "#lego".
    view.text = string?.let { "#$it" }
}

fun setCompactNumber(view: TextView, number: Long) {
    // A new formatter is built per call in the default locale; in English SHORT style 1500 shows
    // as "1.5K".
    val format = CompactDecimalFormat.getInstance(
        Locale.getDefault(),
        CompactDecimalFormat.CompactStyle.SHORT
    )
    view.text = format.format(number)
}


fun setTextFromModel(view: TextView, textModel: TextValue?) {
    // A null model leaves the view's text unchanged.
    val string = textModel ?: return
    val stringResult = when (string) {
        is TextValue.LiteralText -> string.text
        is TextValue.ResourceText -> when {
            // Both resource branches parse HTML; getString is called without arguments when there
            // are none, so a raw string containing % is not run through formatting. Literal text
            // is shown as given, without HTML parsing.
            string.formatArgs.isNotEmpty() -> {
                HtmlCompat.fromHtml(
                    view.context.getString(string.resId, *string.formatArgs),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            else -> HtmlCompat.fromHtml(
                view.context.getString(string.resId),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }
    view.text = stringResult
}

fun setHtmlText(view: TextView, html: String) {
    // The whole string is parsed as HTML, so tags become spans.
    view.text = html.parseAsHtml()
}

fun setColorFilterHex(view: ImageView, colorHex: String?) {
    colorHex ?: return
    // Same SRC_IN tint as setIconTintForBackground, but from a hex string.
    view.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
}

fun setTextColor(view: TextView, colorHex: String?) {
    colorHex ?: return
    view.setTextColor(Color.parseColor(colorHex))
}
