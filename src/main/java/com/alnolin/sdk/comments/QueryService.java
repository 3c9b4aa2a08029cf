/*
 * Runs QueryCommand objects in the background. enqueue places a command in an Intent extra and
 * starts the service, and onHandleIntent reads the command back and executes it with the
 * application context.
 */
package com.alnolin.sdk.comments;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alnolin.sdk.comments.command.query.QueryCommand;

public class QueryService extends IntentService {

    /////////////////////////////////////
    // region LIFECYCLE
    /////////////////////////////////////

    public QueryService() {
        super(QueryService.class.getSimpleName());
    }

    // endregion
    /////////////////////////////////////
    // region INTENT HANDLING
    /////////////////////////////////////

    @Override
    protected void onHandleIntent(Intent intent) {
        QueryCommand queryCommand = intent.getParcelableExtra("com.alnolin.sdk.common.processor.param_action");
        // IntentService runs this off the main thread and handles queued Intents one at a time.
        queryCommand.execute(this.getApplicationContext());
    }

    /**
     * Package-visible as well as subclass-visible, which lets CommentsProvider in the same package
     * queue commands.
     */
    protected static void enqueue(Context context, QueryCommand queryCommand) {
        Intent intent = new Intent(context, QueryService.class);
        intent.putExtra("com.alnolin.sdk.common.processor.param_action", queryCommand);
        context.startService(intent);
    }

    // endregion
}
