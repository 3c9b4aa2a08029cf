/*
 * Groups the notification, NPC and report repositories into a single dependency for notification
 * classes.
 */
package notifications

import app.repository.NotificationsRepository
import app.reporting.ReportRepository
import npc.storage.NpcsRepository

class NotificationRepositories(
    val repository: NotificationsRepository,
    val npcsRepository: NpcsRepository,
    val reportRepository: ReportRepository
)
