/*
 * Holds a news message body with an optional start and end time.
 */
package app.news

import org.joda.time.DateTime

data class News(
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val body: String
)
