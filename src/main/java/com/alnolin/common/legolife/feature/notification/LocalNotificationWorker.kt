package com.alnolin.common.legolife.feature.notification

import analytics.AnalyticsTracker
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import androidx.core.content.ContextCompat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import features.isFeatureEnabled
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.notification.HtmlUtils
import app.notification.LocalNotification
import app.notification.Notification2
import app.profile.settings.NotificationPreferences
import app.binding.QaFeatureFlag
import app.remote.MentionNotifier
import util.AppUtils
import java.util.Calendar

@HiltWorker
class LocalNotificationWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteSource: MentionNotifier,
    private val notificationPreference: NotificationPreferences,
    private val imageLoader: ImageLoader,
    private val legoTracking: AnalyticsTracker
) : CoroutineWorker(
    appContext, workerParams
) {

    /**
     * Preference keys read in doWork. A missing key counts as disabled.
     */
    companion object {
        const val ABOUT_YOUR_POST_NOTIFICATION_TOGGLE =
            "notification_toggle_about_your_post_preference"
        const val MENTION_SHARES_NOTIFICATION_TOGGLE =
            "notification_toggle_mention_shares_preference"
        const val FRIEND_REQUESTS_NOTIFICATION_TOGGLE =
            "notification_toggle_friend_requests_preference"
        const val FRIENDS_POSTS_NOTIFICATION_TOGGLE = "notification_toggle_friends_posts_preference"
    }

    /**
     * Paints a filled circle of roundSideColor, then draws the bitmap over it without a mask, so
     * the colour shows only where the source is transparent. The radius comes from the height. For
     * a 96x96 avatar the circle is centred at (48, 48) with radius 48.
     */
    fun toCircleBitmap(bitmap: Bitmap, roundSideColor: Int): Bitmap {
        val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        val canvas = Canvas(newBitmap)
        val centerX = bitmap.width / 2f
        val centerY = bitmap.height / 2f
        val roundPx = bitmap.height / 2f
        val sidePaint = Paint()
        sidePaint.color = roundSideColor
        canvas.drawCircle(centerX, centerY, roundPx, sidePaint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return newBitmap
    }

    /**
     * Posts unread, not yet presented notifications for the enabled categories as one notification
     * group. It returns success on every path, so WorkManager never retries a run.
     */
    override suspend fun doWork(): Result {
        // The window is 15:00 inclusive to 20:00 exclusive. At 19:59 the hour is 19 and passes; at
        // 20:05 it is 20 and fails.
        val SHOW_MORNING_START_HOUR = 15
        val SHOW_MORNING_END_HOUR = 20
        val context = appContext

        // Shared Preferences
        val notificationsPreferencesObject = notificationPreference
        val sharedPreferences = notificationsPreferencesObject.sharedPreferences
        val isAboutYourPost =
            sharedPreferences.getBoolean(ABOUT_YOUR_POST_NOTIFICATION_TOGGLE, false)
        val isMentionSharesToggle =
            sharedPreferences.getBoolean(MENTION_SHARES_NOTIFICATION_TOGGLE, false)
        val isFriendRequestToggle =
            sharedPreferences.getBoolean(FRIEND_REQUESTS_NOTIFICATION_TOGGLE, false)
        val isFriendPostToggle =
            sharedPreferences.getBoolean(FRIENDS_POSTS_NOTIFICATION_TOGGLE, false)

        // Each enabled toggle adds its query keys. With all toggles off the list stays empty and
        // the gate below skips all work.
        val mentionQueryKeys = mutableListOf<String>()
        if (isAboutYourPost) {
            mentionQueryKeys.addAll(
                arrayOf(
                    "ModerationApproved",
                    "ModerationRejected",
                    "Like",
                    "PopularItem",
                    "Comment"
                )
            )
        }
        if (isMentionSharesToggle) {
            mentionQueryKeys.add("Mentioning")
        }

        if (isFriendRequestToggle) {
            mentionQueryKeys.addAll(arrayOf("FriendshipRequest", "FriendshipAccepted"))
        }

        if (isFriendPostToggle) {
            mentionQueryKeys.add("AlbumFollowerNotification")
        }

        // Only shown between 15:00 and 20:00 local time, unless the QA flag is enabled
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0-23 in the device's default time zone.
        val currentLocalHour = calendar[Calendar.HOUR_OF_DAY]
        val is_showable_between_time =
            (SHOW_MORNING_START_HOUR <= currentLocalHour && currentLocalHour < SHOW_MORNING_END_HOUR) || QaFeatureFlag.QAinLocalnotifications.isFeatureEnabled

        // All four conditions must hold. Otherwise nothing is fetched and the run still ends in
        // success.
        if (is_showable_between_time && !LEGOLifeApplication.forceUpdateRequired
            && mentionQueryKeys.isNotEmpty() && AppUtils.isLocalActivityChannelEnabled(context)
        ) {
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // This id must match the channel used in toNotification. Otherwise the notifications
            // target a channel created nowhere.
            val channelId = "localActivities"
            val name = context.resources.getString(R.string.local_notifications_channel_name)
            val descriptionText =
                context.resources.getString(R.string.local_notifications_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
            // Creating a channel that already exists does not change its importance, so recreating
            // it on every run is harmless.
            notificationManager.createNotificationChannel(channel)

            // Skip notifications that were already presented or are read
            val presentedList =
                notificationsPreferencesObject.readPresentedNotificationList()
            // Ids are compared as strings, matching the form written to the presented list below.
            val mentionNotifications =
                remoteSource.getNotifications(mentionQueryKeys).first
                    .filter { it.id.toString() !in presentedList }
                    .filter { !it.isRead }
            val localActivities = ArrayList<LocalNotification>()
            for (notification in mentionNotifications) {
                // Only the subtypes listed here become notifications. Any other subtype is
                // dropped.
                when (notification) {
                    is Notification2.LikeReceived -> {
                        val localNotification = LocalNotification(
                            notification.id,
                            notification.targetTitle,
                            HtmlUtils.htmlToSpanned(notification.text),
                            notification.image,
                            notification.actorAvatarUrl,
                            "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.FriendshipAccepted -> {
                        val localNotification = LocalNotification(
                            id = notification.id,
                            title = notification.userDisplayName,
                            text = HtmlUtils.htmlToSpanned(notification.text),
                            avatarUrl = notification.userAvatarUri,
                            deepLinkUri = "legolife://profile/${notification.userId}"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.FriendshipRequest -> {
                        val localNotification = LocalNotification(
                            id = notification.id,
                            title = notification.userDisplayName,
                            text = HtmlUtils.htmlToSpanned(notification.text),
                            avatarUrl = notification.userAvatarUri,
                            deepLinkUri = "legolife://profile/${notification.userId}"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.FriendshipMultipleRequestsPending -> {
                        // Several pending requests deep-link to the user's own profile rather than
                        // to one requester.
                        val localNotification = LocalNotification(
                            id = notification.id,
                            title = notification.userDisplayName,
                            text = HtmlUtils.htmlToSpanned(notification.text),
                            avatarUrl = notification.userAvatarUri,
                            deepLinkUri = "legolife://myprofile/"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.FriendAlbumUploaded -> {
                        localActivities.add(
                            LocalNotification(
                                notification.id,
                                notification.targetTitle,
                                HtmlUtils.htmlToSpanned(notification.text),
                                notification.image,
                                notification.actorAvatarUri,
                                "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                            )
                        )
                    }

                    is Notification2.FriendMentionedOnAlbum -> {
                        // The content type is fixed to Album instead of being taken from the
                        // notification.
                        localActivities.add(
                            LocalNotification(
                                notification.id,
                                notification.targetTitle,
                                HtmlUtils.htmlToSpanned(notification.text),
                                notification.image,
                                notification.userAvatarUri,
                                "legolife://content/id=${notification.contentId}&type=Album"
                            )
                        )
                    }

                    is Notification2.MentionedInComment -> {
                        localActivities.add(
                            LocalNotification(
                                notification.id,
                                notification.userDisplayName,
                                HtmlUtils.htmlToSpanned(notification.text),
                                notification.thumbnail,
                                notification.userAvatarUri,
                                "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                            )
                        )
                    }

                    is Notification2.ContentShareReceived -> {
                        val localNotification = LocalNotification(
                            notification.id,
                            notification.userDisplayName,
                            HtmlUtils.htmlToSpanned(notification.text),
                            notification.image,
                            notification.userAvatarUri,
                            "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.PopularCreation -> {
                        // This subtype has no avatar, so its notification has no large icon.
                        localActivities.add(
                            LocalNotification(
                                id = notification.id,
                                title = notification.targetTitle,
                                text = HtmlUtils.htmlToSpanned(notification.text),
                                bigPicture = notification.image,
                                deepLinkUri = "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                            )
                        )
                    }

                    is Notification2.ModerationApproved -> {
                        val localNotification = LocalNotification(
                            notification.id,
                            notification.targetTitle,
                            HtmlUtils.htmlToSpanned(notification.text),
                            notification.image,
                            notification.userAvatarUri,
                            "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                        )
                        localActivities.add(localNotification)
                    }

                    is Notification2.ModerationRejectedUgc -> {
                        // The rejection text becomes the title and the reason becomes the body.
                        // The link opens the notifications list.
                        localActivities.add(
                            LocalNotification(
                                id = notification.id,
                                title = HtmlUtils.htmlToSpanned(notification.text),
                                text = HtmlUtils.htmlToSpanned(notification.rejectReason),
                                avatarUrl = notification.userAvatarUri,
                                deepLinkUri = "legolife://notifications"
                            )
                        )
                    }

                    is Notification2.CommentReceived -> {
                        val commentNotification = LocalNotification(
                            notification.id,
                            notification.targetTitle,
                            HtmlUtils.htmlToSpanned(notification.text),
                            notification.image,
                            notification.userAvatarUri,
                            "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                        )
                        localActivities.add(commentNotification)
                    }

                    is Notification2.ModerationRejectedComment -> {
                        val commentNotification = LocalNotification(
                            notification.id,
                            notification.targetTitle,
                            HtmlUtils.htmlToSpanned(notification.text),
                            notification.image,
                            notification.targetAvatarUrl,
                            "legolife://content/id=${notification.contentId}&type=${notification.contentType}"
                        )
                        localActivities.add(commentNotification)
                    }

                    else -> {
                        // no op
                    }
                }
            }

            // If nothing was mappable, nothing is recorded as presented either.
            if (localActivities.isEmpty()) {
                return Result.success()
            }

            // Keys are notify ids. mutableMapOf keeps insertion order, so the summary is posted
            // before its children. Activities whose ids have the same hash collapse into one
            // entry, and the later one wins.
            var totalNotifications = mutableMapOf<Int, Notification>()
            if (localActivities.size > 1) {
                // There's more than one activity to display. Create a grouped notification
                val groupKey = 0
                val inboxStyle = NotificationCompat.InboxStyle()
                inboxStyle.setBigContentTitle(context.resources.getString(R.string.app_name))

                localActivities
                    .forEach {
                        inboxStyle.addLine(it.text)
                    }

                // The group string must equal the one set in toNotification, or the children are
                // not bundled under this summary. The count fills the summary text, e.g. 3 for
                // three activities.
                val summaryNotificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(context.resources.getString(R.string.app_name))
                    .setContentText(
                        String.format(
                            context.resources.getString(R.string.local_notifications_summary_content),
                            localActivities.size
                        )
                    )
                    .setSmallIcon(R.drawable.ic_legolife_monochrome_white)
                    .setStyle(inboxStyle)
                    .setGroup("com.alnolin.common.legolife.LocalNotifications")
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            ContentFeedActivity.IntentFactory.createDeepLinkIntent(
                                context,
                                "legolife://notifications".toUri(),
                                true
                            ),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    .setOnlyAlertOnce(true)
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .build()
                totalNotifications[groupKey] = summaryNotificationBuilder
            }

            localActivities.forEach { activity ->
                val stableId = activity.id.hashCode()

                val notification = activity.toNotification()

                totalNotifications[stableId] = notification
            }
            // Remember the presented notifications so they are not shown again
            val usedNotificationList =
                localActivities.map { it.id.toString() }
            // Ids are recorded before posting and regardless of the permission check, so they are
            // stored even when nothing is shown.
            notificationsPreferencesObject.writePresentedNotificationList(usedNotificationList)

            val notificationManagerCompat = NotificationManagerCompat.from(appContext)
            for (entry in totalNotifications.entries) {
                // Permission is checked per entry. Without POST_NOTIFICATIONS granted, that entry
                // is not posted.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED //permission check
                ) {
                    notificationManagerCompat.notify(
                        entry.key,
                        entry.value
                    )
                }
                // The event is tracked for every entry, including the summary and entries skipped
                // for lack of permission.
                legoTracking.trackCustomEvent("notification_presented", null)
            }
        } else if (LEGOLifeApplication.forceUpdateRequired || mentionQueryKeys.isEmpty()) {
        } else if (!AppUtils.isLocalActivityChannelEnabled(context)) {

        }
        return Result.success()
    }

    /**
     * Image loading failures are turned into null by runCatching. The notification is still built,
     * just without the failed image.
     */
    suspend fun LocalNotification.toNotification(): Notification {
        this.text.toString()
        var bmAvatar: Bitmap? = null
        var decodedBitMap: Bitmap? = null
        val avatarUri = this.avatarUrl
        if (avatarUri != null) {
            bmAvatar = runCatching<Bitmap?> {
                val bmAvatar: Bitmap =
                    imageLoader.loadBitmap(avatarUri, ImageOptions(imageCropOption = ImageCrop.NoCrop))
                // Transparent parts of the avatar show this colour behind them.
                val roundCorner = appContext.resources.getColor(R.color.core_azur, null)
                return@runCatching toCircleBitmap(bmAvatar, roundCorner)
            }.getOrNull()
        }
        val bigPictureUri = this.bigPicture
        if (bigPictureUri != null) {
            decodedBitMap = runCatching<Bitmap> {
                // Default options are used here, while the avatar is loaded with NoCrop.
                return@runCatching imageLoader.loadBitmap(bigPictureUri, ImageOptions())
            }.getOrNull()
        }
        var notificationStyle: NotificationCompat.Style
        // With a picture, the expanded view shows it with the avatar as the large icon. Without
        // one, BigTextStyle lets long text expand.
        if (decodedBitMap != null) {
            notificationStyle = NotificationCompat.BigPictureStyle()
                .setBigContentTitle(this.title)
                .setSummaryText(this.text)
                .bigLargeIcon(bmAvatar)
                .bigPicture(decodedBitMap)

        } else {
            notificationStyle = NotificationCompat.BigTextStyle()
                .bigText(this.text)
                .setBigContentTitle(title)

        }
        // This must equal the channel id created in doWork.
        var channelId = "localActivities"
        val builder: Notification =
            NotificationCompat.Builder(appContext, channelId).setContentTitle(this.title)
                .setContentText(this.text)
                .setSmallIcon(R.drawable.ic_legolife_monochrome_white)
                .setLargeIcon(bmAvatar)
                .setStyle(
                    notificationStyle
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        appContext,
                        this.id.hashCode(),
                        ContentFeedActivity.IntentFactory.createDeepLinkIntent(
                            appContext,
                            this.deepLinkUri.toUri(),
                            true
                        ),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .setGroup("com.alnolin.common.legolife.LocalNotifications")
                .setAutoCancel(true)
                .build()
        return builder

    }
}
