/*
 * Posts one notification that opens an activity of this app; the activity class name and the icon
 * and string resource ids come in as worker input. It goes ahead only when all four inputs are
 * present and the notification permission is granted. It first makes sure the default channel
 * exists, then builds and posts the notification. The worker reports success in every case.
 */
package com.alnolin.eprivacy

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alnolin.common.legolife.R

class NotificationWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val inputData = inputData

        val activityClassName = inputData.getString("className")
        val smallIconId = inputData.getInt("smallIconId", 0)
        val contentTitleId = inputData.getInt("contentTitle", 0)
        val contentTextId = inputData.getInt("contentText", 0)

        // A missing int key gives the default of zero, so any absent resource id skips the whole
        // notification.
        if (activityClassName != null && smallIconId != 0 && contentTitleId != 0 && contentTextId != 0) {
            val channelName = appContext.getString(R.string.eprivacy_channel_name)
            val channelDescription = appContext.getString(R.string.eprivacy_channel_description)
            val channelID = "default"
            val channelImportance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelID, channelName, channelImportance).apply {
                description = channelDescription
            }

            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating a channel that already exists updates its name and description and does not
            // add a second channel.
            notificationManager.createNotificationChannel(channel)

            // Because the id is fixed, each new notification replaces the one this worker posted
            // before.
            val notificationId = 1
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)

            // Without the POST_NOTIFICATIONS permission nothing is posted.
            if (ContextCompat.checkSelfPermission(
                    appContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val activityIntent = Intent().apply {
                    // Starts the activity in a new task and clears any task it would otherwise
                    // join.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    setClassName(appContext.packageName, activityClassName)
                }
                val pendingIntent =
                    PendingIntent.getActivity(appContext, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE)
                val builder = NotificationCompat.Builder(appContext, channelID)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(appContext.getString(contentTitleId))
                    .setContentText(appContext.getString(contentTextId))
                    .setContentIntent(pendingIntent)
                    .setStyle(BigTextStyle())
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // The notification is dismissed when the user taps it.
                builder.setAutoCancel(true)
                notificationManagerCompat.notify(notificationId, builder.build())
            }
        }
        return Result.success()
    }
}
