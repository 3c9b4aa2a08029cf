/*
 * Reads the x.a_2 entry from the given f1_2 once and keeps its Range field a, or null when there
 * is no entry.
 */
package camera2;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.f1_2;

public final class ZoomRangeProvider {
    @Nullable
    public final Range<Integer> zoomRange;

    public ZoomRangeProvider(@NonNull f1_2 cameraCharacteristicsCompat) {
        x.a_2 zoomQuirk = (x.a_2) cameraCharacteristicsCompat.e(x.a_2.class);
        this.zoomRange =
                (zoomQuirk == null)
                        ? null
                        : zoomQuirk.a;
    }
}
