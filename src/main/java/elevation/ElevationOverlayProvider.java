/*
 * Tints a color by elevation, using theme values and display density that the constructor reads
 * once. applyElevationOverlay changes a color only when the overlay flag is on and the color,
 * passed through o3.a_2.e with 255, equals the stored surface color. It then blends toward the
 * overlay color by a fraction that grows with elevation, may mix in the accent, and at the end
 * passes the input's alpha back through o3.a_2.e.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.alnolin.common.legolife.R;

import theme.ThemeBooleans;

public final class ElevationOverlayProvider {
	/**
	 * Math.round of this value yields 5, which is passed with the accent color when it is mixed
	 * in.
	 */
	public static final int ROUNDED_SCALE = (int)Math.round(5.1000000000000005);
	public final int accentColor;
	public final boolean overlayEnabled;
	public final int overlayColor;
	public final int surfaceColor;
	public final float density;

	public ElevationOverlayProvider(Context context) {
		boolean enabled = ThemeBooleans.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		int overlay = a6.d_2.i(context, R.attr.elevationOverlayColor, 0);
		int accent = a6.d_2.i(context, R.attr.elevationOverlayAccentColor, 0);
		int surface = a6.d_2.i(context, R.attr.colorSurface, 0);
		float displayDensity = context.getResources().getDisplayMetrics().density;
		this.overlayEnabled = enabled;
		this.overlayColor = overlay;
		this.accentColor = accent;
		this.surfaceColor = surface;
		this.density = displayDensity;
	}

	public final int applyElevationOverlay(int color, float elevation) {
		int result = color;
		if (this.overlayEnabled) {
			result = color;
			// Only the opaque surface color gets an overlay.
			if (o3.a_2.e(color, 255) == this.surfaceColor) {
				float screenDensity = this.density;
				boolean hasElevation;
				// A zero or negative density or elevation leaves the fraction at 0, which also
				// avoids dividing by a zero density.
				if (!(screenDensity <= 0.0F) && !(elevation <= 0.0F)) {
					hasElevation = true;
				} else {
					hasElevation = false;
				}

				float fraction = 0.0F;
				if (hasElevation) {
					// Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, times 4.5 ≈ 7.24,
					// plus 2 ≈ 9.24, so the fraction is about 0.092; min caps it at 1.
					fraction = Math.min(((float)Math.log1p(elevation / screenDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
				}

				// The alpha is read before the color is passed through e with 255, so that the
				// last step can hand it back.
				int alpha = Color.alpha(color);
				color = a6.d_2.m(fraction, o3.a_2.e(color, 255), this.overlayColor);
				result = color;
				if (fraction > 0.0F) {
					result = color;
					// Runs only when some blending happened and the accent color is nonzero.
					if (this.accentColor != 0) {
						result = o3.a_2.d(o3.a_2.e(this.accentColor, ROUNDED_SCALE), color);
					}
				}

				result = o3.a_2.e(result, alpha);
			}
		}

		return result;
	}
}
