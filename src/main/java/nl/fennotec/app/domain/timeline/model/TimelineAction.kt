package nl.fennotec.app.domain.timeline.model

import java.io.Serializable

/**
 * TimelineAction model class: used for calls to actions
 */
data class TimelineAction(
    val text: String,
    val isCompleted: Boolean,
    val url: String
) : Serializable
