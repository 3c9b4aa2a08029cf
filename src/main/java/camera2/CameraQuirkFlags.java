/*
 * Fixes two flags at construction, chosen by mode. Mode 1 sets the flash flag to false and uses an
 * e() lookup of x.d_2. Any other mode uses d() for q_2 and an x.k_2.a lookup.
 */
package camera2;

import androidx.annotation.NonNull;

import c0.f1_2;

import x.q_2;

public final class CameraQuirkFlags {
	public final boolean hasPreviewQuirk;
	public boolean hasFlashQuirk;

	public CameraQuirkFlags(@NonNull f1_2 cameraCharacteristics, int mode) {
		if (mode != 1) {
			this.hasPreviewQuirk = cameraCharacteristics.d(q_2.class);
			this.hasFlashQuirk = x.k_2.a(x.j_2.class) != null;
		} else {
			this.hasFlashQuirk = false;
			this.hasPreviewQuirk = cameraCharacteristics.e(x.d_2.class) != null;
		}
	}
}
