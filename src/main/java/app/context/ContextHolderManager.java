/*
 * Keeps one process-wide ContextHolder behind the INSTANCE singleton. It is created on the first
 * getHolder call and shared by every later call.
 */
package app.context;

import android.content.Context;

public final class ContextHolderManager {
    public static final ContextHolderManager INSTANCE = new ContextHolderManager();
    public ContextHolder holder = null;

    /** Lazily creates a single holder, preferring the application context. */
    public static ContextHolder getHolder(Context context) {
        ContextHolder contextHolder;
        ContextHolderManager contextHolderManager = INSTANCE;
        synchronized (contextHolderManager) {
            if (contextHolderManager.holder == null) {
                // Only the first caller's context counts and later arguments are ignored; when
                // getApplicationContext() returns null, the given context itself is stored.
                contextHolderManager.holder = new ContextHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            contextHolder = contextHolderManager.holder;
        }
        return contextHolder;
    }
}
