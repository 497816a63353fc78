package activity

/**
 * A scenario keyed on an activity fires on that activity's start event, so the key is the event
 * itself.
 */
typealias ActivityKey = events.ActivityStartedEvent
