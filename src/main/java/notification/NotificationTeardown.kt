/*
 * Wraps disableNotifications as a use case that is run with a single call.
 */
package notification

/**
 * Turns push notifications off for this device: its registration at the backend is removed and
 * the setting is stored as off (the settings screen's notification switch).
 */
class NotificationTeardown(private val repository: NotificationRepository) {
    /**
     * The operator invoke lets callers run the use case as teardown().
     */
    suspend operator fun invoke() = repository.disableNotifications()
}
