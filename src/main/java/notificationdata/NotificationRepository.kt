package notificationdata

/** The notification repository: the app's [notification.NotificationRepository]. */
typealias NotificationRepository = notification.NotificationRepository
