package events

/**
 * An app event the Bouncer checks its scenarios against, such as an activity being created or
 * started.
 */
interface Event
