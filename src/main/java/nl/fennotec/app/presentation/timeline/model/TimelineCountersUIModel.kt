package nl.fennotec.app.presentation.timeline.model

/**
 * Counters shown on the timeline tab of the bottom navigation: the number on the badge and
 * whether the badge is shown at all.
 */
data class TimelineCountersUIModel(
    val reactionCount: Int,
    val showNewBadge: Boolean,
)
