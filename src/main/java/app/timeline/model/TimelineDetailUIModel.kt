/*
 * Serializable detail of a timeline message, with title, body, type, date and an optional action
 * button. The SerialName values fix the encoded names regardless of this package.
 */
package app.timeline.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.fennotec.app.domain.timeline.model.TimelineMessageType

@Serializable
@SerialName("nl.fennotec.app.presentation.timeline.model.TimelineDetailUIModel")
data class TimelineDetailUIModel(
    val title: String,
    val body: String,
    val type: TimelineMessageType,
    val date: String,
    val actionButton: TimelineActionButtonUIModel?
) {

    /**
     * A null actionButton means the detail carries no button.
     */
    @Serializable
    @SerialName("nl.fennotec.app.presentation.timeline.model.TimelineDetailUIModel.TimelineActionButtonUIModel")
    data class TimelineActionButtonUIModel(
        val url: String,
        val text: String,
    )
}
