/*
 * Forwards lifecycle events to the receiver: ON_RESUME registers it as a broadcast receiver and
 * ON_PAUSE unregisters it, so it listens only while resumed.
 */
package com.alnolin.unity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class UnityBridge_LifecycleAdapter implements GeneratedAdapter {

    final UnityBridge mReceiver;

    UnityBridge_LifecycleAdapter(UnityBridge receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY do nothing. When a logger is given, each method runs only if
        // approveCall accepts its name; without a logger it always runs.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("registerAsBroadcastReceiver")) {
                mReceiver.registerAsBroadcastReceiver();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("unregisterAsBroadcastReceiver")) {
                mReceiver.unregisterAsBroadcastReceiver();
            }
            return;
        }
    }
}
