package nl.fennotec.app.timeline.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.timeline.model.TimelineMessageType
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

// The timeline's composables as their compiled restart lambdas call them, with the composer, the
// changed flags and the default bits (bit n set: parameter n takes its default).

fun TimelineItemCard(
    item: TimelineItemUIModel,
    onItemClicked: (TimelineItemUIModel) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { TimelineItemCard(item, onItemClicked, if (default and 4 != 0) Modifier else modifier) }

fun TimelineItemContent(
    item: TimelineItemUIModel,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { TimelineItemContent(item, if (default and 2 != 0) Modifier else modifier) }

fun ProductTypeRow(
    type: TimelineMessageType,
    date: String,
    showIcon: Boolean,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { ProductTypeRow(type, date, showIcon, if (default and 8 != 0) Modifier else modifier) }
