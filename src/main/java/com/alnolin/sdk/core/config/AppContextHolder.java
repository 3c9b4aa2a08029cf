/*
 * Keeps a single Application reference, fixed at construction.
 */
package com.alnolin.sdk.core.config;

import android.app.Application;

public final class AppContextHolder {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
