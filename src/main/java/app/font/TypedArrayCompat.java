/*
 * Reads attribute values from a TypedArray only when the matching android-namespace attribute is
 * present on the current XML element. getFloat and getInt fall back to the caller's default. The
 * two color readers accept either a literal color or a color resource reference, and they swallow
 * load failures. obtainAttributes picks themed or unthemed resolution. Each reader tests presence
 * through the parser, so the parser must still be on the element the TypedArray came from.
 */
package app.font;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayCompat {
  public static float getFloat(
      @NonNull final TypedArray typedArray,
      @NonNull final XmlPullParser parser,
      @NonNull final String attributeName,
      final int resId,
      final float defaultValue
  ) {
    // Presence is tested by name on the parser while the value is read by index; if the attribute
    // is absent from the element, any value the array could resolve from a theme or style is
    // ignored.
    if (!hasAttribute(parser, attributeName)) {
      return defaultValue;
    }

    return typedArray.getFloat(resId, defaultValue);
  }

  public static int getInt(
      @NonNull final TypedArray typedArray,
      @NonNull final XmlPullParser parser,
      @NonNull final String attributeName,
      final int resId,
      final int defaultValue
  ) {
    if (!hasAttribute(parser, attributeName)) {
      return defaultValue;
    }

    return typedArray.getInt(resId, defaultValue);
  }

  @Nullable
  public static ColorStateList getColorStateList(
      @NonNull final TypedArray typedArray,
      @NonNull final XmlPullParser parser,
      @Nullable final Resources.Theme theme
  ) {
    // The value is always read at index 1, whatever array the caller passed.
    if (hasAttribute(parser, "tint")) {
      final TypedValue tintValue = new TypedValue();
      typedArray.getValue(1, tintValue);

      // TYPE_ATTRIBUTE marks an unresolved theme attribute reference, which is rejected with an
      // exception rather than returned as null.
      if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
        throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + tintValue);
      }

      // A literal color becomes a single-color list without loading any resource.
      if (tintValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tintValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return ColorStateList.valueOf(tintValue.data);
      }

      final Resources resources = typedArray.getResources();
      final int resourceId = typedArray.getResourceId(1, 0);
      final ThreadLocal<TypedValue> typedValueCache = b_2.a;

      try {
        // Any failure while loading the referenced XML is swallowed, and the method then returns
        // null.
        return b_2.a(resources, resources.getXml(resourceId), theme);
      } catch (final Exception e) {
        // Do nothing.
      }
    }

    return null;
  }

  @NonNull
  public static c_2 getComplexColor(
      @NonNull final TypedArray typedArray,
      @NonNull final XmlPullParser parser,
      @Nullable final Resources.Theme theme,
      @NonNull final String attributeName,
      final int resId
  ) {
    if (hasAttribute(parser, attributeName)) {
      final TypedValue value = new TypedValue();
      typedArray.getValue(resId, value);

      if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        // A literal color is passed as the third argument, with the first two null.
        return new c_2(null, null, value.data);
      }

      final Resources resources = typedArray.getResources();
      final int resourceId = typedArray.getResourceId(resId, 0);

      try {
        final c_2 colorStateList = c_2.a(resources, resourceId, theme);

        if (colorStateList != null) {
          return colorStateList;
        }
      } catch (final Exception e) {
        // Do nothing.
      }
    }

    // An absent attribute, a failed load and a null result all produce the same object, built with
    // two nulls and 0.
    return new c_2(null, null, 0);
  }

  @NonNull
  public static TypedArray obtainAttributes(
      @NonNull final Resources resources,
      @Nullable final Resources.Theme theme,
      @NonNull final AttributeSet attributeSet,
      @NonNull final int[] attributeIds
  ) {
    // Without a theme, attribute values cannot resolve theme references. With a theme, default
    // style attribute and resource are both 0, so only the attribute set and the theme supply
    // values.
    if (theme == null) {
      return resources.obtainAttributes(attributeSet, attributeIds);
    }

    return theme.obtainStyledAttributes(attributeSet, attributeIds, 0, 0);
  }

  public static boolean hasAttribute(@NonNull final XmlPullParser parser, @NonNull final String attrName) {
    // Only the android namespace is checked, so a same-named attribute without that namespace
    // counts as absent.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
  }
}
