package nl.fennotec.app.generic.analytics

import analytics.ConfigRepository
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import nl.fennotec.app.presentation.generic.analytics.Screen
import timber.log.Timber
import tracking.ScreenTracker
import validation.Validator

class AppAnalyticsTracker(
    context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val screenTracker: ScreenTracker,
    private val validator: Validator
) : ConfigRepository {
    /**
     * Track user property change
     *
     * @param key Name of the user property
     * @param value New user property value
     */
    override fun setUserProperty(key: String, value: String) {
        // An invalid name is only logged, never rejected; the property is still sent to Firebase
        // below.
        if (!(validator.propertyNamePattern.matches(key) && key !in validator.reservedPropertyNames)) {
            Timber.e("Firebase invalid property name: '$key'")
        }
        // Values longer than 36 characters are logged as errors but still passed on unchanged.
        if (value.length > 36) Timber.e("Firebase property '$key' contains invalid value name: '$value'")
        Timber.d("[Firebase] Setting user property: $key to $value")
        firebaseAnalytics.setUserProperty(key, value)
    }

    /**
     * Track experiments
     *
     * @param experimentKey Name of experiment, used as the event name
     * @param instructionGroup Name of experiment instruction group
     * @param instructionKey Experiment instruction key
     */
    override fun trackExperimentEvent(
        experimentKey: String,
        instructionGroup: String,
        instructionKey: String
    ) {
        // A null map from the helper falls back to an empty map, so the experiment event is still
        // logged without parameters.
        val properties =
            getExperimentInstructionMap(
                instructionGroup,
                instructionKey
            ) { group, key -> mapOf(group to key) }
        trackEvent(properties = properties ?: emptyMap(), event = experimentKey)
    }

    /**
     * Track custom event
     *
     * @param properties Map of the event properties
     * @param event Name of the event
     */
    override fun trackEvent(properties: Map<String, String>, event: String) {
        // Like user properties, invalid event names are only logged and the event is sent anyway.
        if (!(validator.eventNamePattern.matches(event) && event !in validator.reservedEventNames)) {
            Timber.e("Firebase invalid event name: '$event'")
        }
        properties.forEach {
            // Parameter keys are checked against the event name pattern, not a separate parameter
            // pattern.
            if (!validator.eventNamePattern.matches(it.key)) {
                Timber.e("Firebase event $event contains invalid param name: '${it.key}'")
            }
            // Values over 100 characters are logged as errors; nothing is trimmed before the
            // bundle is built.
            if (it.value.length > 100) Timber.e("Firebase event $event with param '${it.key}' contains invalid value: '${it.value}'")
        }
        Timber.d(String.format("[Firebase] Logging event: %s with %s", event, properties))
        val bundle = Bundle()
        properties.forEach { bundle.putString(it.key, it.value) }
        firebaseAnalytics.logEvent(event, bundle)
        // Every custom event name is also passed to the screen tracker, not only screen views.
        screenTracker.trackScreenName(event)
    }

    /**
     * Track screen change
     *
     * @param screen Screen to be tracked
     */
    override fun trackScreen(screen: Screen) {
        // The screen name goes to the screen tracker here and again inside trackEvent, so it is
        // recorded twice per screen.
        screenTracker.trackScreenName(screen.name)
        val properties = arrayOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screen.name,
            FirebaseAnalytics.Param.SCREEN_CLASS to screen.clazz.name
        )
        trackEvent(properties = mapOf(*properties), event = FirebaseAnalytics.Event.SCREEN_VIEW)
    }
}
