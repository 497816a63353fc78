package fu

import analytics.ConfigRepository

/** The analytics backend that the app-open tracker logs its events to. */
class AnalyticsHub(
    val tracker: ConfigRepository,
)
