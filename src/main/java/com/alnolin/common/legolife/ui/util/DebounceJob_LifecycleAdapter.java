/*
 * Forwards lifecycle events to a DebounceJob: on ON_STOP it calls clearOnStop on the held
 * receiver, and it ignores every other event and the on-any pass.
 */
package com.alnolin.common.legolife.ui.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DebounceJob_LifecycleAdapter implements GeneratedAdapter {
    final DebounceJob mReceiver;

    DebounceJob_LifecycleAdapter(DebounceJob receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // A null logger means call unconditionally; otherwise the logger approves clearOnStop
            // once per dispatch, so it does not run twice for one event.
            if (!hasLogger || logger.approveCall("clearOnStop", 1)) {
                mReceiver.clearOnStop();
            }
            return;
        }
    }
}
