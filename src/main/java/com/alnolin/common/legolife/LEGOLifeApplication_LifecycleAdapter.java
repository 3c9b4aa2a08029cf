/*
 * Generated lifecycle adapter that androidx.lifecycle calls with the observed owner's events,
 * relaying only ON_START to the application object it was built with.
 */
package com.alnolin.common.legolife;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START lifecycle events to {@link LEGOLifeApplication#onMoveToForeground()}.
 */
public class LEGOLifeApplication_LifecycleAdapter implements GeneratedAdapter {
    final LEGOLifeApplication mReceiver;

    LEGOLifeApplication_LifecycleAdapter(LEGOLifeApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass returns at once, so only the event-specific pass can reach the receiver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always happens; with a logger, it depends on the logger's
            // result for this method name.
            if (!hasLogger || logger.a("onMoveToForeground")) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
