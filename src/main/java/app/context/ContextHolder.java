/*
 * Wraps a single Context in a final field fixed at construction.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {

    public final Context appContext;

    public ContextHolder(Context context) {
        this.appContext = context;
    }
}
