/*
 * Reads experiment values by key and refreshes them through a pending task.
 */
package flags

import tasks.PendingTask

/** The remote experiment flag store (Firebase Remote Config): typed reads by key and a fetch. */
interface ExperimentFlags {
    /**
     * Each getter returns the typed value stored under key.
     */
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String

    /** Fetches and activates fresh values; the task completes with whether the active values changed. */
    fun fetch(): PendingTask<Boolean>
}
