package camera2;

import androidx.annotation.NonNull;

import c0.f1_2;

import x.d0_2;

/**
 * Holds a boolean quirk flag.
 */
public final class BooleanQuirkHolder {
    /**
     * Final, so the value set at construction, from the lookup or the explicit flag, never
     * changes.
     */
    public final boolean enabled;

    /**
     * Enabled only if the given {@link f1_2} instance contains the quirk.
     */
    public BooleanQuirkHolder(@NonNull f1_2 cameraQuirks) {
        enabled = cameraQuirks.d(d0_2.class);
    }

    /** Initialized with an explicit enable/disable flag. */
    public BooleanQuirkHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
