/*
 * Forwards short-named static calls to the single shared Logger instance, with one method for each
 * log call.
 */
package tx

import logging.Logger

/**
 * Short-named entry to [Logger]'s shared sink, as callers reach it: a_2.a.c(throwable) reports an
 * exception, a_2.a.b(message) an error line, a_2.a.d(throwable, message) an error with its cause,
 * a_2.a.f(message) an info line.
 */
object a_2 {
    object a {
        @JvmStatic
        fun b(message: String) {
            Logger.instance.error(message)
        }

        @JvmStatic
        fun c(throwable: Throwable) {
            Logger.instance.exception(throwable)
        }

        @JvmStatic
        fun d(throwable: Throwable, message: String) {
            // Logger.log takes the message first, the reverse of this method's parameter order.
            Logger.instance.log(message, throwable)
        }

        @JvmStatic
        fun f(message: String) {
            Logger.instance.info(message)
        }
    }
}
