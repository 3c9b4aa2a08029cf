package androidx.appcompat.widget;

import java.util.Collections;
import java.util.HashMap;

/**
 * Closes a field's property map (the last field of an encoder), as g_2.c does for the others.
 */
public final class f1_2 {

    private f1_2() {
    }

    public static void c(HashMap properties) {
        Collections.unmodifiableMap(new HashMap(properties));
    }
}
