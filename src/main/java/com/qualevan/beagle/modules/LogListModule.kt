package com.qualevan.beagle.modules

import com.qualevan.beagle.common.configuration.a_2
import com.qualevan.beagle.common.configuration.b_2
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Displays log entries.
 * @param title The title of the panel.
 * @param maxItemCount The limit for the shown log entries.
 * @param timestampFormatter Used to format the log entries' timestamp.
 * @param label Can be used to filter this specific module's logs.
 * @param isHorizontalScrollEnabled If set to true, the log entries will not be wrapped. They can only be read by scrolling horizontally.
 * @param isExpandedInitially Whether the panel is expanded initially.
 */
data class LogListModule(
    val title: a_2 = b_2.a("Logs"),
    val maxItemCount: Int = 10,
    val timestampFormatter: ((logTimestamp: Long) -> CharSequence)? = { DEFAULT_DATE_FORMAT.format(it) },
    val label: String? = null,
    val isHorizontalScrollEnabled: Boolean = false,
    val isExpandedInitially: Boolean = false,
) {
    // The formatter is created on first use and shared by every instance; SimpleDateFormat keeps
    // mutable state, so concurrent formatting through the default lambda is not synchronized.
    // Locale.ENGLISH keeps digits stable regardless of device locale.
    companion object {
        private val DEFAULT_DATE_FORMAT by lazy { SimpleDateFormat("HH:mm:ss", Locale.ENGLISH) }
    }
}
