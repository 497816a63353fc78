/*
 * Log levels with priorities; None uses Int.MAX_VALUE, above every other level.
 */
package com.ixmevel.android.sdk

internal enum class Severity(val priority: Int) {
    None(Int.MAX_VALUE),
    Error(6),
    Warning(5),
    Info(4),
    Debug(3),
    Verbose(2),
}
