/*
 * Defines the analytics backend around one abstract map-taking trackEvent and trackScreen; every
 * other method is a default that funnels into these two. A single key and value become a one-entry
 * map only when both are non-null; otherwise the event is sent with no properties.
 */
package analytics

import nl.fennotec.app.presentation.generic.analytics.Screen

/**
 * Analytics backend: user properties and custom events.
 */
interface ConfigRepository {
    /**
     * Sets the user property [key] to [value] for all following events.
     */
    fun setUserProperty(key: String, value: String)

    /**
     * Logs the experiment [experimentKey] as an event whose parameter maps the instruction group
     * to the instruction key.
     */
    fun trackExperimentEvent(experimentKey: String, instructionGroup: String, instructionKey: String)

    /**
     * Every event method here ends in this call, so an implementation needs only this method and
     * trackScreen.
     */
    fun trackEvent(properties: Map<String, String>, event: String)

    /** Logs [event], with the one property [key] set to [value] when both are given. */
    fun trackEvent(event: String, key: String?, value: String?) {
        // Example: key "status" with a null value sends the event with an empty map.
        trackEvent(if (key != null && value != null) mapOf(key to value) else emptyMap(), event)
    }

    /** Logs [event] with its outcome [status], as the price cap screen reports its figures. */
    fun trackEvent(event: String, status: String) = trackEvent(event, "status", status)

    /** [trackEvent] as the More tab's screens call it. */
    fun track(event: String, key: String?, value: String?) = trackEvent(event, key, value)

    /**
     * Logs the custom event [name], with the one parameter [paramKey] set to [paramValue] when both
     * are given.
     */
    fun logEvent(name: String, paramKey: String? = null, paramValue: String? = null) {
        // Builds the same map as the three-argument trackEvent, so the two paths log identical
        // events.
        trackEvent(
            properties = if (paramKey != null && paramValue != null) mapOf(paramKey to paramValue) else emptyMap(),
            event = name,
        )
    }

    /** Logs a screen view of [screen]. */
    fun trackScreen(screen: Screen)

    /** [trackScreen] as the product details call it. */
    fun track(screen: Screen) = trackScreen(screen)
}
