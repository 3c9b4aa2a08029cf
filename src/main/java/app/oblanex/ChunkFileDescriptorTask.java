/*
 * Asks the bound module service for a file descriptor of one chunk on behalf of the
 * SessionManager's package. The chunk is named by session id, module name, slice id and chunk
 * number. run packs these into a Bundle and makes one remote call, passing the reply to a
 * ChunkFileCallback built around the second callback.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkFileDescriptorTask extends core.BaseTask {
    public final tasks.TaskCallback callback;

    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;

    public final SessionManager sessionManager;
    public final int sessionId;

    /**
     * The first callback goes to the base task; the second, kept in the field, receives the
     * outcome of the remote call.
     */
    public ChunkFileDescriptorTask(SessionManager sessionManager, tasks.TaskCallback callback, int sessionId, String moduleName, String sliceId, int chunkNumber, tasks.TaskCallback callback2) {
        super(callback);
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        final tasks.TaskCallback callback = this.callback;
        final int sessionId = this.sessionId;
        final int chunkNumber = this.chunkNumber;
        final String sliceId = this.sliceId;
        final String moduleName = this.moduleName;
        final SessionManager sessionManager = this.sessionManager;
        try {
            core.ModuleService service = sessionManager.serviceHolder.service;
            String packageName = sessionManager.packageName;
            Bundle bundle = new Bundle();
            // These four Bundle entries, plus the package name and default options, are the whole
            // request sent to the service.
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);
            service.getChunkFileDescriptor(packageName, bundle, SessionManager.defaultOptions(), new ChunkFileCallback(sessionManager, callback));
        } catch (RemoteException e) {
            // Logs at level 6 with the request's arguments. The failure is then also passed to the
            // callback as a RuntimeException.
            SessionManager.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{moduleName, sliceId, chunkNumber, sessionId});
            callback.onError(new RuntimeException(e));
        }
    }
}
