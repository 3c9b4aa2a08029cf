/*
 * Background service that runs a market sync. start wraps the request id, last-modified value and
 * region in a SyncCommand and sends it as an Intent extra. The SdkService base handles the Intent
 * and asks createTask for the task, which comes from the injected factory.
 */
package com.alnolin.sdk.comments;

import android.content.Context;
import android.content.Intent;

import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.sdk.common.SyncTask;
import com.alnolin.sdk.common.service.SdkService;
import com.alnolin.sdk.comments.command.sync.SyncCommand;

import java.util.UUID;

public class CommentsService extends SdkService {

    /////////////////////////////////////
    // region MEMBER VARIABLES
    /////////////////////////////////////

    public SyncTaskFactory syncTaskFactory;

    // endregion
    /////////////////////////////////////
    // region LIFECYCLE
    /////////////////////////////////////

    public CommentsService() {
        super(CommentsService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection fills syncTaskFactory; createTask depends on it, so it must happen before any
        // task is created.
        AppComponent.from(getApplicationContext())
                .inject(this);
    }

    // endregion
    /////////////////////////////////////
    // region PUBLIC API
    /////////////////////////////////////

    public static void start(Context context, UUID requestId, String lastModified, String region) {

        SyncCommand syncCommand = SyncCommand.create(requestId, lastModified, region);

        Intent intent = new Intent(context, CommentsService.class);
        // QueryService uses the same extra key, so both services read their command from one
        // shared name.
        intent.putExtra("com.alnolin.sdk.common.processor.param_action", syncCommand);
        context.startService(intent);
    }

    // endregion
    /////////////////////////////////////
    // region BASE METHODS
    /////////////////////////////////////

    @Override
    public final SyncTask createTask(UUID requestId) {
        // Every task gets an empty string as the second factory argument; only the request id
        // differs between tasks.
        return this.syncTaskFactory.create(requestId, "");
    }

    // endregion
}
