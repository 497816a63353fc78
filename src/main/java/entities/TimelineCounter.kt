package entities

/**
 * The timeline's counters: [total] items, of which [count] are unread (the number on the timeline
 * badge).
 */
data class TimelineCounter(
    val total: Int,
    val count: Int,
)
