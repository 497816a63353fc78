package mainstate

import nl.fennotec.app.presentation.timeline.model.TimelineCountersUIModel

/** The timeline counters that MainViewModel publishes; one class with the UI model. */
typealias TimelineCountersState = TimelineCountersUIModel
