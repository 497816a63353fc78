/*
 * Pairs a value with its storage time and tells whether it has outlived the fifteen-minute limit
 * or a manual refresh voids it.
 */
package app.cache.entry

import java.util.concurrent.TimeUnit

/**
 * A value kept in a cache together with the moment it was stored. It stays valid for
 * [MAX_AGE_MS]; a manual refresh (the user pulling to refresh, a repository told to refresh)
 * treats every stored value as expired, so fresh data is fetched.
 */
class CachedValue<T>(val storageTimeStampMs: Long, val value: T) {
    constructor(value: T) : this(System.currentTimeMillis(), value)

    /**
     * Example: stored at 0 ms and checked at 900001 ms, it is expired; at exactly 900000 ms it is
     * still valid, because the test is strictly greater.
     */
    fun isExpired(isManualRefresh: Boolean): Boolean =
        isManualRefresh || System.currentTimeMillis() - storageTimeStampMs > MAX_AGE_MS

    fun getValueIfValid(isManualRefresh: Boolean): T? = if (isExpired(isManualRefresh)) null else value

    companion object {
        val MAX_AGE_MS = TimeUnit.MINUTES.toMillis(15)
    }
}
