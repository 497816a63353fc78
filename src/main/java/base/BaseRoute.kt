package base

import analytics.ConfigRepository
import tracking.TrackedScreen

/** A screen of the More tab reported to analytics through [configRepository]. */
abstract class BaseRoute(configRepository: ConfigRepository) : TrackedScreen(configRepository)
