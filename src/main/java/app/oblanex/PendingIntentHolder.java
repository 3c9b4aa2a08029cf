/*
 * A mutable holder for a single PendingIntent, which may be null.
 */
package app.oblanex;

import android.app.PendingIntent;
import androidx.annotation.Nullable;

public final class PendingIntentHolder {
    @Nullable
    public PendingIntent pendingIntent;
}
