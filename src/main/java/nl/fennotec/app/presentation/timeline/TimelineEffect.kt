package nl.fennotec.app.presentation.timeline

import app.timeline.model.TimelineDetailUIModel

/**
 * One-off events sent from the view model for the screen to handle once.
 */
sealed interface TimelineEffect {

    data object Empty : TimelineEffect

    /** The shown details close, back to the list. */
    data object Back : TimelineEffect

    data class OpenUrl(val url: String) : TimelineEffect

    data class OpenDetails(val details: TimelineDetailUIModel) : TimelineEffect
}
