/*
 * Removes data tied to one user id. It first sends the id through LocalBroadcastManager inside the
 * app process for receivers to act on. It then scans every shared preferences file in the app's
 * data directory and deletes each key whose name contains the id. Without a userId input nothing
 * happens, and success is reported either way.
 */
package com.alnolin.eprivacy

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

class UserCleanupWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val userId = inputData.getString("userId")
        if (userId != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(appContext)
            localBroadcastManager.sendBroadcast(
                Intent("E_PRIVACY_CLEAN_UP_BROADCAST_ACTION").putExtra(
                    "E_PRIVACY_CLEAN_UP_USER_ID_KEY",
                    userId
                )
            )
            val sharedPrefsDir = File(appContext.applicationInfo.dataDir, "shared_prefs")
            if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory) {
                val list = sharedPrefsDir.list()
                if (list != null){
                    for (sharedPref in list) {
                        val sharedPreferences =
                            appContext.getSharedPreferences(sharedPref.removeSuffix(".xml"), Context.MODE_PRIVATE)
                        val keys = sharedPreferences.all.keys
                        for (key in keys) {
                            // The match is a case-sensitive substring test, so an id of 42 also
                            // matches a key such as count_420.
                            if (key.contains(userId, ignoreCase = false)) {
                                sharedPreferences.edit().remove(key).apply()
                            }
                        }
                    }
                }
            }
        }

        return Result.success()
    }
}
