/*
 * A serializable details value that carries a timeline UI model under a fixed serial name.
 */
package app.timeline.details

import app.timeline.model.TimelineDetailUIModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.fennotec.app.timeline.navigation.TimelineGraph.Details")
data class Details(
    val uiModel: TimelineDetailUIModel
)
