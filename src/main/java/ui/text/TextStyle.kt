/*
 * Describes text styling as a span-level part and a paragraph-level part, plus an optional
 * platform paragraph wrapper. Its constructors build these parts from flat arguments. copy
 * rebuilds both parts from per-attribute overrides that default to the current values. merge
 * combines two styles part by part through SpanStyle.merge and ParagraphStyle.merge. equals and
 * hashCode cover all three parts, and the companion's Default, built from all default arguments,
 * lets merge return early when the other style equals it.
 */
package ui.text

import ui.graphics.Color
import ui.graphics.Shadow
import ui.text.font.FontFamily
import ui.text.font.FontStyle
import ui.text.font.FontSynthesis
import ui.text.font.FontWeight
import ui.text.intl.LocaleList
import ui.text.style.BaselineShift
import ui.text.style.ColorStyle
import ui.text.style.Hyphens
import ui.text.style.LineBreak
import ui.text.style.LineHeightStyle
import ui.text.style.TextAlign
import ui.text.style.TextDecoration
import ui.text.style.TextDirection
import ui.text.style.TextForegroundStyle
import ui.text.style.TextGeometricTransform
import ui.text.style.TextIndent
import ui.unit.TextUnit

/**
 * Takes the three parts as given, without checking them against each other.
 */
class TextStyle(
    val spanStyle: SpanStyle,
    val paragraphStyle: ParagraphStyle,
    val platformStyle: PlatformParagraph?
) {

    /**
     * Derives platformStyle by wrapping the paragraph style's platform entry, leaving it null when
     * that entry is null.
     */
    constructor(
        spanStyle: SpanStyle,
        paragraphStyle: ParagraphStyle
    ) : this(
        spanStyle,
        paragraphStyle,
        paragraphStyle.platform?.let { PlatformParagraph(it) }
    )

    /**
     * Builds a style from the common flat attributes and passes null for every other span and
     * paragraph attribute. An unspecified color maps to TextForegroundStyle.Unspecified instead of
     * being wrapped in a ColorStyle, so Color.Unspecified is never stored inside a ColorStyle.
     */
    constructor(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        background: Color = Color.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified
    ) : this(
        SpanStyle(
            if (color != Color.Unspecified) ColorStyle(color) else TextForegroundStyle.Unspecified,
            fontSize,
            fontWeight,
            fontStyle,
            null,
            fontFamily,
            null,
            letterSpacing,
            null,
            null,
            null,
            background,
            textDecoration,
            null
        ),
        ParagraphStyle(textAlign, null, lineHeight, null, null, null, null, null),
        null
    )

    /**
     * Returns a copy of this style with the given attributes replaced.
     * Draw style and text motion are carried over unchanged.
     */
    fun copy(
        color: Color = spanStyle.color,
        fontSize: TextUnit = spanStyle.fontSize,
        fontWeight: FontWeight? = spanStyle.fontWeight,
        fontStyle: FontStyle? = spanStyle.fontStyle,
        fontSynthesis: FontSynthesis? = spanStyle.fontSynthesis,
        fontFamily: FontFamily? = spanStyle.fontFamily,
        fontFeatureSettings: String? = spanStyle.fontFeatureSettings,
        letterSpacing: TextUnit = spanStyle.letterSpacing,
        baselineShift: BaselineShift? = spanStyle.baselineShift,
        textGeometricTransform: TextGeometricTransform? = spanStyle.textGeometricTransform,
        localeList: LocaleList? = spanStyle.localeList,
        background: Color = spanStyle.background,
        textDecoration: TextDecoration? = spanStyle.textDecoration,
        shadow: Shadow? = spanStyle.shadow,
        textAlign: TextAlign? = paragraphStyle.textAlign,
        textDirection: TextDirection? = paragraphStyle.textDirection,
        lineHeight: TextUnit = paragraphStyle.lineHeight,
        textIndent: TextIndent? = paragraphStyle.textIndent,
        platformStyle: PlatformParagraph? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = paragraphStyle.lineHeightStyle,
        lineBreak: LineBreak? = paragraphStyle.lineBreak,
        hyphens: Hyphens? = paragraphStyle.hyphens
    ): TextStyle {
        // The color argument picks one of three foreground styles. An unchanged color keeps the
        // existing foreground style object, including its alpha. A new specified color becomes a
        // fresh ColorStyle. Color.Unspecified becomes TextForegroundStyle.Unspecified. For
        // example, copy(fontSize = x) keeps the foreground as it is, while copy(color =
        // Color.Unspecified) on a red style clears it. The paragraph style takes
        // platformStyle?.paragraphStyle, so passing a new platformStyle changes both places
        // together.
        return TextStyle(
            SpanStyle(
                // Reuse the existing foreground style when the color is unchanged
                if (color == spanStyle.color) spanStyle.textForegroundStyle
                else if (color != Color.Unspecified) ColorStyle(color) else TextForegroundStyle.Unspecified,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                spanStyle.drawStyle
            ),
            ParagraphStyle(
                textAlign,
                textDirection,
                lineHeight,
                textIndent,
                platformStyle?.paragraphStyle,
                lineHeightStyle,
                lineBreak,
                hyphens,
                paragraphStyle.textMotion
            ),
            platformStyle
        )
    }

    /**
     * Structural equality over the three parts; hashCode uses the same three parts, so equal
     * styles hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * Combines the part hashes with the usual multiplier of 31; a null platformStyle contributes
     * 0, matching equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints attributes flattened out of both parts rather than the parts themselves, so span
     * fields such as color appear beside paragraph fields, along with the foreground alpha.
     */
    override fun toString(): String {
        return "TextStyle(" +
                "color=${spanStyle.color}, " +
                "brush=${spanStyle.brush}, " +
                "alpha=${spanStyle.textForegroundStyle.alpha}, " +
                "fontSize=${spanStyle.fontSize}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${spanStyle.letterSpacing}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${spanStyle.background}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${paragraphStyle.textAlign}, " +
                "textDirection=${paragraphStyle.textDirection}, " +
                "lineHeight=${paragraphStyle.lineHeight}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${paragraphStyle.lineBreak}, " +
                "hyphens=${paragraphStyle.hyphens}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }

    /**
     * Returns a new text style that is a combination of this style and the given [other] style.
     * If the other style is null or equal to [Default], this [TextStyle] is returned.
     */
    fun merge(other: TextStyle?): TextStyle {
        // When other is null or equals Default, this very instance is returned, not a copy.
        // Otherwise the result goes through the two-argument constructor, so its platformStyle is
        // rebuilt from the merged paragraph style rather than taken from either input.
        if (other == null || other == Default) return this
        return TextStyle(
            spanStyle = this.spanStyle.merge(other.spanStyle),
            paragraphStyle = this.paragraphStyle.merge(other.paragraphStyle)
        )
    }

    companion object {
        /**
         * Built from every default argument of the flat constructor, so each attribute it sets is
         * unspecified or null.
         */
        val Default: TextStyle = TextStyle()
    }
}
