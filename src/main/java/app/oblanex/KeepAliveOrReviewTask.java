/*
 * Runs one of two remote requests, chosen by mode: mode 0 sends a keep-alive for a
 * SessionManager's package, and any other mode requests an in-app review flow for a ReviewClient.
 * target is cast to the type its mode expects, so a mismatched pair fails with ClassCastException
 * inside run. In both branches the reply goes to a callback object that wraps the second callback.
 * A RemoteException is logged and then passed on, wrapped in a RuntimeException.
 */
package app.oblanex;

import android.os.RemoteException;

public final class KeepAliveOrReviewTask extends core.BaseTask {
    public final tasks.TaskCallback callback;
    public final Object target;
    public final int mode;


    /**
     * The first callback goes to the base task; callback2 is the one the remote call reports to.
     */
    public KeepAliveOrReviewTask(Object target, tasks.TaskCallback callback, tasks.TaskCallback callback2, int mode) {
        super(callback);
        this.mode = mode;
        this.target = target;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    Object obj = this.target;
                    tasks.TaskCallback callback = this.callback;
                    ((SessionManager) obj).keepAliveHolder.service.keepAlive(((SessionManager) obj).packageName, SessionManager.defaultOptions(), new FeedRepository(((SessionManager) obj), callback));
                    return;
                } catch (RemoteException e) {
                    // Keep-alive failures, like the review branch's, are also passed to the callback.
                    SessionManager.logger.error("keepAlive");
                    this.callback.onError(new RuntimeException(e));
                    return;
                }
            }
            default: {
                try {
                    review.ReviewClient obj = (review.ReviewClient) this.target;
                    tasks.TaskCallback callback = this.callback;
                    obj.reviewHolder.service.requestReviewFlow(obj.reviewId, common.ServiceOptions.defaults(), new review.ReviewCallback(obj, callback));
                } catch (RemoteException e) {
                    review.ReviewClient.logger.error("error requesting in-app review for %s", ((review.ReviewClient) target).reviewId);
                    this.callback.onError(new RuntimeException(e));
                }
            }
        }
    }
}
