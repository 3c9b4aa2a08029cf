/*
 * Only holds a NotificationsRepository instance as a public read-only property.
 */
package notifications

import app.repository.NotificationsRepository

class NotificationRepositoryHolder(val repository: NotificationsRepository)
