package notificationlog

/** The notifications' logger: the app's [token.NotificationLogger]. */
typealias NotificationLogger = token.NotificationLogger
