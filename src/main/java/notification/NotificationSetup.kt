/*
 * Wraps enableNotifications as a use case that is run with a single call.
 */
package notification

/**
 * Turns push notifications on for this device: the device is registered at the backend and the
 * setting is stored as on (the settings screen's notification switch).
 */
class NotificationSetup(private val repository: NotificationRepository) {
    /**
     * The operator invoke lets callers run the use case as setup().
     */
    suspend operator fun invoke() = repository.enableNotifications()
}
