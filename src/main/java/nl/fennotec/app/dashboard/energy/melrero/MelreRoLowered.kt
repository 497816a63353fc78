/*
 * Adapters for the restart callers of the price cap screen and its cards. Each takes the composer
 * and flags, resolves a nullable modifier against the default mask, and calls the typed composable
 * inside LoweredCalls.compose. Some test the mask bit inline; others use orDefault with the
 * modifier's parameter index.
 */
package nl.fennotec.app.dashboard.energy.melrero

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel

/** [MelreRoScreen] as its compiled restart lambda calls it; default bit 2 (or a null modifier) leaves the modifier at its default. */
internal fun MelreRoScreen(
    viewModel: MelreRoViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Example: default 2 gives Modifier whatever was passed, while default 0 with a non-null
    // modifier passes that modifier on.
    MelreRoScreen(viewModel, if (default and 2 != 0 || modifier == null) Modifier else modifier)
}

/** The screen's top bar ([Toolbar]) as its compiled restart lambda calls it. */
internal fun MelreRoTopBar(
    onBackPressed: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { Toolbar(onBackPressed) }

/** [MandateSection] of [melreRo] as its compiled restart lambda calls it; default bit 2 (or a null modifier) leaves the modifier at its default. */
internal fun MandateSection(
    melreRo: app.melrero.model.MelreRoUIModel,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    flags: Int,
) = LoweredCalls.compose(composer) {
    // MandateSection is an extension on MelreRoUIModel, so it is called on melreRo. Index 1
    // corresponds to mask bit 2.
    melreRo.MandateSection(onDailyReadingsMandateChecked, modifier.orDefault(flags, 1))
}

/** [MandateCard] of [melreRo] as its compiled restart lambda calls it; default bit 2 (or a null modifier) leaves the modifier at its default. */
internal fun MandateCard(
    melreRo: app.melrero.model.MelreRoUIModel,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    flags: Int,
) = LoweredCalls.compose(composer) {
    // Same shape as MandateSection; the toggle callback goes through unchanged.
    melreRo.MandateCard(onToggle, modifier.orDefault(flags, 1))
}

/**
 * [MelreRoDetailsCard] under the name its compiled restart lambda calls it by (StatusSection);
 * default bit 64 (or a null modifier) leaves the modifier at its default.
 */
internal fun StatusSection(
    melreRoItemUIModel: app.melrero.model.MelreRoItemUIModel,
    melreRo: app.melrero.model.MelreRoUIModel,
    title: String?,
    state: nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState?,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onMelreRoByDayMonthClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    flags: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is the seventh parameter, index 6, and 1 shl 6 is 64, the bit tested here.
    MelreRoDetailsCard(
        melreRoItemUIModel,
        melreRo,
        title,
        state,
        onDailyReadingsMandateChecked,
        onMelreRoByDayMonthClicked,
        if (flags and 64 != 0 || modifier == null) Modifier else modifier,
    )
}

/** The lowered calls that Java restart lambdas make through the file class of MelreRoScreenKt.kt. */
object MelreRoScreenKt {
    /** [NonSmartMeterCard]; default bit 1 (or a null modifier) leaves the modifier at its default. */
    @JvmStatic
    fun NonSmartMeterCard(
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = LoweredCalls.compose(composer) {
        // The modifier is the only parameter, index 0, so bit 1 is its default bit.
        NonSmartMeterCard(if (default and 1 != 0 || modifier == null) Modifier else modifier)
    }
}
