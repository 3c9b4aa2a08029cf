/*
 * Fetches the x.g_2 entry from the given f1_2 once, at construction, and keeps it; the field is
 * nullable.
 */
package camera2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.f1_2;

public final class CameraFeatureHolder {
    @Nullable
    public final x.g_2 feature;

    public CameraFeatureHolder(@NonNull f1_2 cameraCharacteristicsCompat) {
        feature = (x.g_2) cameraCharacteristicsCompat.e(x.g_2.class);
    }
}
