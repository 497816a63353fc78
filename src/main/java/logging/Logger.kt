/*
 * Maps each function straight onto one Timber level, with several names per level so callers
 * across the app keep their own naming. The nested Sink does the same for code that logs through
 * an instance. Nothing here filters or formats: Timber passes each line to every planted tree, and
 * the trees decide what is kept.
 */
package logging

import timber.log.Timber

/**
 * The app's logging front: every call hands on to Timber, whose planted trees decide where a line
 * goes (console, crash reports).
 */
object Logger {
    /** Shared sink for callers that log through an instance, Java code included. */
    @JvmField
    val instance = Sink()

    /** The same shared sink, under the name Kotlin callers use. */
    val logger: Sink get() = instance

    /** The same shared sink, under the name the login web view's cookie callback uses. */
    @JvmField
    val DEFAULT = instance

    /** [error] under the name the energy insight uses. */
    fun logError(message: String) = error(message)

    /**
     * Plain log calls go out at info level, so a tree that drops verbose and debug lines still
     * keeps them.
     */
    fun log(message: String) {
        Timber.i(message)
    }

    /** Debug line, as the tariffs details log their fetches. */
    fun debug(message: String) {
        Timber.d(message)
    }

    /** Warning without a throwable, as the tariffs details log an unexpected state. */
    fun warn(message: String) {
        Timber.w(message)
    }
    fun i(message: String) = log(message)

    /** [d], as the settings log a failed load. */
    fun debug(throwable: Throwable, message: String) = d(throwable, message)

    /**
     * Debug level: CrashlyticsTree drops these, because it keeps only info and above.
     */
    fun d(throwable: Throwable, message: String) {
        Timber.d(throwable, message)
    }

    fun warn(throwable: Throwable, message: String) {
        Timber.w(throwable, message)
    }

    /**
     * Without a message, Timber logs the throwable's stack trace as the text.
     */
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun w(throwable: Throwable) {
        Timber.w(throwable)
    }

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    /**
     * exception, logException and logError all log at error level with the same arguments as e.
     */
    fun exception(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logException(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun logError(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    /**
     * Holds no state, so every holder of instance, logger or DEFAULT logs in exactly the same way.
     */
    class Sink {
        fun info(message: String) {
            Timber.i(message)
        }

        /** Logs [message] with [throwable] at error level. */
        fun log(message: String, throwable: Throwable? = null) {
            // Mind the level: log on the sink writes at error, not at info as Logger.log does. A
            // null throwable logs the message alone.
            Timber.e(throwable, message)
        }

        fun error(message: String) {
            Timber.e(message)
        }

        fun exception(throwable: Throwable) {
            Timber.e(throwable)
        }

        /** Logs [message] with [throwable] at debug level. */
        fun d(throwable: Throwable, message: String) {
            Timber.d(throwable, message)
        }
    }
}
