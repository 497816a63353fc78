package timeline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The timeline graph's landing destination (the timeline's list), a route without arguments. */
@Serializable
@SerialName("nl.fennotec.app.timeline.navigation.TimelineGraph.Landing")
object TimelineGraphLanding
