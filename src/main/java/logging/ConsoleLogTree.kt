package logging

import timber.log.Timber

class ConsoleLogTree(val formatter: LogFormatter) : Timber.Tree() {
    /**
     * Formats the line and reads the clock; nothing is printed or stored.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The line is formatted but not written to any output.
        val formatted = formatter.format(tag, priority, message)
        System.currentTimeMillis()
    }
}
