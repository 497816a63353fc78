/*
 * Adapts the timeline details composables to calls that carry a Composer, changed flags and a
 * default mask, passing LoweredCalls.compose the composer and a block that calls the ordinary
 * composable.
 */
package nl.fennotec.app.timeline.view.details

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.timeline.model.TimelineDetailUIModel

/** [TimelineDetailsWithHeader] as its compiled restart lambda calls it; default bit 8 leaves the modifier at its default. */
fun TimelineDetailsWithHeader(
    uiModel: TimelineDetailUIModel,
    onBackClicked: () -> Unit,
    onActionButtonClicked: (TimelineDetailUIModel.TimelineActionButtonUIModel) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 3, so bit 8 selects Modifier.
    TimelineDetailsWithHeader(uiModel, onBackClicked, onActionButtonClicked, if (default and 8 != 0) Modifier else modifier)
}

/** [TimelineDetailsContent] as a compiled restart lambda calls it; default bit 4 leaves the modifier at its default. */
fun TimelineDetailsContent(
    detailUIModel: TimelineDetailUIModel,
    onButtonClick: (TimelineDetailUIModel.TimelineActionButtonUIModel) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is at position 2, so its mask is 4; orDefault receives the nullable modifier
    // exactly as it arrived.
    TimelineDetailsContent(detailUIModel, onButtonClick, modifier.orDefault(defaults, 2))
}
