package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Closes a field's property map into the read-only copy that a FieldDescriptor keeps.
 */
public final class r6_2 {

    private r6_2() {
    }

    public static Map c(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
