package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * A {@link WorkerFactory} that creates no worker and always returns {@code null}.
 */
public final class DefaultWorkerFactory extends WorkerFactory {
    @Override
    public ListenableWorker createWorker(Context appContext,
                                         String workerClassName,
                                         WorkerParameters workerParameters) {
        // Callers must handle null, because the class name and parameters are never used.
        return null;
    }
}
