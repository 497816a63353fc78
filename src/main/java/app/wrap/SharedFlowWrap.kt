package app.wrap

import app.dashboard.actions.BannerClickAction
import flow.CachingFlow

// Wraps the receiver unless its descriptor already reports it as nullable.
fun <T : Any> BannerClickAction<T>.withCaching(): BannerClickAction<T> {
	// Nullable descriptors pass through as they are, and only non-nullable receivers get wrapped
	// in caching.
	return if (!descriptor().isNullable()) {
		CachingFlow(this)
	} else {
		this
	}
}
