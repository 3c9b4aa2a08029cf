/*
 * A task that reports to the remote asset module service that a module in a session has completed.
 * It sends only the session id and module name in the Bundle. A binder RemoteException is logged
 * and turned into a failure of taskSource.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;

import util.TaskSource;

public final class NotifyModuleCompletedTask extends core.BaseTask {
    public final SessionManager service;
    public final int sessionId;
    public final String moduleName;
    public final TaskSource taskSource;
    public final int errorCode;

    public NotifyModuleCompletedTask(SessionManager service, TaskSource task, int sessionId, String moduleName, TaskSource taskSource, int errorCode) {
        super(task);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.taskSource = taskSource;
        this.errorCode = errorCode;
    }

    @Override // core.BaseTask
    public final void execute() {
        try {
            SessionManager service = this.service;
            AssetModuleService moduleService = service.serviceConnection.service;
            String sessionKey = service.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            // errorCode is not put in the Bundle; it goes to the AppAuthLogger callback together
            // with sessionId, moduleName and taskSource, which handles the reply.
            moduleService.notifyModuleCompleted(sessionKey, bundle, SessionManager.defaultOptions(), new AppAuthLogger(this.service, this.taskSource, this.sessionId, this.moduleName, this.errorCode));
        } catch (RemoteException e) {
            SessionManager.logger.error("notifyModuleCompleted");
            // The error is set on taskSource so the caller is not left waiting.
            this.taskSource.setException(new RuntimeException(e));
        }
    }
}
