/*
 * Forwards lifecycle events to a BindingHolder: on ON_DESTROY it calls cleanUp on the held
 * receiver, and it ignores every other event and the on-any pass.
 */
package com.alnolin.common.legolife.ui.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BindingHolder_LifecycleAdapter implements GeneratedAdapter {
    final BindingHolder mReceiver;

    BindingHolder_LifecycleAdapter(BindingHolder receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null logger means call unconditionally; otherwise the logger approves cleanUp once
            // per dispatch, so it does not run twice for one event.
            if (!hasLogger || logger.approveCall("cleanUp", 1)) {
                mReceiver.cleanUp();
            }
            return;
        }
    }
}
