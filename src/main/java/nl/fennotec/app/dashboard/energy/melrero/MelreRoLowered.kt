package nl.fennotec.app.dashboard.energy.melrero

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
    MelreRoScreen(viewModel, if (default and 2 != 0 || modifier == null) Modifier else modifier)
}

/** The screen's top bar ([Toolbar]) as its compiled restart lambda calls it. */
internal fun MelreRoTopBar(
    onBackPressed: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { Toolbar(onBackPressed) }
