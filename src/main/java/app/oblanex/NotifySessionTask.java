/*
 * Tells the module service that one session failed, sending the session id in a Bundle along with
 * the SessionManager's package name and default options. The reply goes to a NotifySessionCallback
 * around the second callback. A RemoteException is logged and handed to that callback, wrapped in
 * a RuntimeException.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionTask extends core.BaseTask {

    public final tasks.TaskCallback callback;
    public final SessionManager sessionManager;
    public final int sessionId;

    /**
     * callback goes to the base task, and callback2 to the remote reply.
     */
    public NotifySessionTask(SessionManager sessionManager, tasks.TaskCallback callback, int sessionId, tasks.TaskCallback callback2) {
        super(callback);
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        final SessionManager sessionManager = this.sessionManager;
        try {
            core.ModuleService service = sessionManager.serviceHolder.service;
            String packageName = sessionManager.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            service.notifySessionFailed(packageName, bundle, SessionManager.defaultOptions(), new NotifySessionCallback<>(sessionManager, callback));
        } catch (RemoteException e) {
            SessionManager.logger.error("notifySessionFailed");
            callback.onError(new RuntimeException(e));
        }
    }
}
