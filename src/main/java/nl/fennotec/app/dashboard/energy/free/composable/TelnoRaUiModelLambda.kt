/*
 * Packs the full argument list of TelnoRaDetailsContent into one function object that issues that
 * call again on invoke. The list holds the comparison state, the optional TelnoRaUiModel, three
 * plain callbacks, the Instagram callback, the feature toggles and the modifier.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import energy3.TelnoRaDetailsUIModel
import state.ComparisonState
import telnora.TelnoRaUiModel
import nl.fennotec.app.domain.generic.FeatureToggles

/**
 * Holds all arguments of one TelnoRaDetailsContent call so that it can be run again when its
 * scope recomposes.
 */
class TelnoRaUiModelLambda(
    val uiModel: ComparisonState<TelnoRaDetailsUIModel, Unit>,
    val state: TelnoRaUiModel?,
    val onRetryClicked: () -> Unit,
    val onBackPressed: () -> Unit,
    val onWhyTelnoRaClicked: () -> Unit,
    val featureFlags: FeatureToggles,
    val onInstagramClicked: (String) -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Ignores changed and takes only the composer from the caller, so what is emitted depends
     * solely on the stored fields.
     */
    override operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // state may be null, and it is forwarded as is, so TelnoRaDetailsContent receives the null
        // itself.
        val state = state
        val modifier = modifier
        val defaultFlags = defaultFlags
        val flags = changedFlags
        TelnoRaDetailsContent(
            uiModel,
            state,
            onRetryClicked,
            onBackPressed,
            onWhyTelnoRaClicked,
            featureFlags,
            onInstagramClicked,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(flags or 1),
            defaultFlags,
        )
    }
}
