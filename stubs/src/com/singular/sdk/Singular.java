/*
 * Stand-in for the Singular attribution SDK, which is not rebuilt here: init takes the configuration and
 * sends nothing anywhere.
 */
package com.singular.sdk;

import android.content.Context;

public final class Singular {
    private Singular() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        return true;
    }
}
