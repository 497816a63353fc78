package nl.fennotec.app.presentation.dashboard

import analytics.ConfigRepository

/** Sets the analytics user property [key] to [value]. */
internal fun ConfigRepository.put(key: String, value: String) = setUserProperty(key, value)
