/*
 * Runs as a WorkManager task that wipes all of the app's user data through ActivityManager, and
 * reports success whatever clearApplicationUserData returns.
 */
package com.alnolin.eprivacy

import android.app.ActivityManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

class ClearStorageWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val actManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        actManager.clearApplicationUserData()
        return Result.success()
    }
}
