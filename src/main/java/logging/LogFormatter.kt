/*
 * Builds one log line from a tag, a priority marker and a message.
 */
package logging

import android.util.Log

class LogFormatter {
    /**
     * For example, a null tag with WARN and "hi" gives " | [W] hi"; unknown priorities show their
     * number.
     */
    fun format(tag: String?, priority: Int, message: String) =
        "${tag ?: ""} | " +
                when (priority) {
                    Log.VERBOSE -> "[V]"
                    Log.DEBUG -> "[D]"
                    Log.INFO -> "[I]"
                    Log.WARN -> "[W]"
                    Log.ERROR -> "[E]"
                    Log.ASSERT -> "[ASSERT]"
                    else -> "[$priority]"
                } +
                " $message"
}
