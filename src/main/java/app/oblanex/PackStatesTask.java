/*
 * A task that asks the remote service for the states of the named packs. Pack names and pack
 * versions are turned into Bundles by SessionManager helpers before the call. The reply goes to
 * GetMentionedUsers, which also gets the session's storage and the callback. A RemoteException is
 * logged with the pack list and fails taskSource.
 */
package app.oblanex;

import android.os.RemoteException;

import util.TaskSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackStatesTask extends core.BaseTask {
    public final SessionManager service;
    public final List packNames;
    public final Map packVersions;
    public final TaskSource taskSource;
    public final ValueFactory callback;

    /**
     * The HashMap and IndexedFactory parameters are stored in Map and ValueFactory fields.
     */
    public PackStatesTask(SessionManager service, TaskSource task, List packNames, HashMap packVersions, TaskSource taskSource, IndexedFactory callback) {
        super(task);
        this.service = service;
        this.packNames = packNames;
        this.packVersions = packVersions;
        this.taskSource = taskSource;
        this.callback = callback;
    }

    @Override // core.BaseTask
    public final void execute() {
        TaskSource callbackTask = this.taskSource;
        SessionManager service = this.service;
        List list = this.packNames;
        // The names are converted before the try block, so only the remote call's RemoteException
        // is caught.
        ArrayList packed = SessionManager.toPackBundles((List) list);
        try {
            service.serviceConnection.service.getPackStates(service.packageName, packed, SessionManager.toVersionBundle(this.packVersions), new GetMentionedUsers(service, callbackTask, service.storage, this.callback));
        } catch (RemoteException e) {
            SessionManager.logger.error("getPackStates(%s)", list);
            callbackTask.setException(new RuntimeException(e));
        }
    }
}
