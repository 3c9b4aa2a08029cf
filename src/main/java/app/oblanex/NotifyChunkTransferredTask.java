/*
 * A task that, when run, tells the remote asset module service that one chunk of a slice in a
 * session was transferred. It packs the session id, module name, slice id and chunk number into a
 * Bundle under fixed keys. It then calls notifyChunkTransferred with the SessionManager's package
 * name, and the reply is delivered to taskSource. If the binder call throws RemoteException, the
 * failure is logged and taskSource fails instead.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;

import util.TaskSource;

public final class NotifyChunkTransferredTask extends core.BaseTask {
    public final SessionManager service;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskSource taskSource;

    public NotifyChunkTransferredTask(SessionManager service, TaskSource task, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskSource taskSource) {
        super(task);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.taskSource = taskSource;
    }

    @Override // core.BaseTask
    public final void execute() {
        SessionManager sessionManager = this.service;
        try {
            // The service is read from the connection when the task runs, not when it is
            // constructed.
            AssetModuleService moduleService = sessionManager.serviceConnection.service;
            String sessionKey = sessionManager.packageName;
            int sessionId = this.sessionId;
            String name = this.moduleName;
            String sliceIdValue = this.sliceId;
            int chunkNumber = this.chunkNumber;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", name);
            bundle.putString("slice_id", sliceIdValue);
            bundle.putInt("chunk_number", chunkNumber);
            // Completion is reported through RenleNiaArgs, which holds taskSource.
            moduleService.notifyChunkTransferred(sessionKey, bundle, SessionManager.defaultOptions(), new RenleNiaArgs<>(sessionManager, this.taskSource));
        } catch (RemoteException e) {
            SessionManager.logger.error("notifyChunkTransferred");
            // Wrapping the RemoteException in a RuntimeException means a caller waiting on
            // taskSource sees the failure instead of waiting for a reply.
            this.taskSource.setException(new RuntimeException(e));
        }
    }
}
