package route

import analytics.ConfigRepository
import tracking.TrackedScreen

/** The tracked screen of a route (splash, timeline, chatbot); one concept with TrackedScreen. */
abstract class Route(analytics: ConfigRepository?) : TrackedScreen(analytics)
