/*
 * Runs as the composable body of the cost details screen. It reads three State holders when
 * invoked and renders LanteRiaContent with their current values. It also passes the view model
 * wrapped in callback objects, the feature toggles and the padding from the enclosing layout. A
 * skipped invocation reads no state.
 */
package nl.fennotec.app.dashboard.energy.costs;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.lanteria.model.LanteRiaGraphDetailsUIModel;
import nl.fennotec.app.domain.generic.FeatureToggles;
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit;
import nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel;

import graph.GraphPeriodsUIModel;
import kotlin.jvm.functions.Function2;
import comparison.ComparisonState;
import kotlin.Unit;

public final class LanteRiaDetailsContent2 implements Function2 {
    /**
     * Kept as State rather than plain values, so each invocation reads the latest costs, time unit
     * and flag.
     */
    public final State<ComparisonState<GraphPeriodsUIModel<LanteRiaGraphDetailsUIModel>, Unit>> costsState;
    public final State<Boolean> settings;
    public final State<EnergyOverviewTimeUnit> timeUnitState;
    public final LanteRiaDetailsViewModel viewModel;
    public final PaddingValues paddingValues;
    public final FeatureToggles featureToggles;

    /**
     * Parameter order differs from field order: state becomes costsState, state2 becomes
     * timeUnitState and state3 becomes settings, so callers must pass them in that sequence.
     */
    public LanteRiaDetailsContent2(PaddingValues paddingValues, LanteRiaDetailsViewModel viewModel, FeatureToggles featureToggles, State<? extends ComparisonState<GraphPeriodsUIModel<LanteRiaGraphDetailsUIModel>, Unit>> state, State<? extends EnergyOverviewTimeUnit> state2, State<Boolean> state3) {
        this.paddingValues = paddingValues;
        this.viewModel = viewModel;
        this.featureToggles = featureToggles;
        // The cast through raw State only drops the wildcard; nothing is checked at run time.
        this.costsState = (State<ComparisonState<GraphPeriodsUIModel<LanteRiaGraphDetailsUIModel>, Unit>>) (State) state;
        this.timeUnitState = (State<EnergyOverviewTimeUnit>) state2;
        this.settings = state3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.w();
        } else {
            // Unboxed here, so a null Boolean in this state throws NullPointerException.
            boolean booleanValue = this.settings.getValue().booleanValue();
            Modifier.Companion companion = Modifier.Companion;
            // Each non-skipped invocation builds new wrappers around the same view model. The
            // wrapper ending in 7 is passed before the one ending in 6, so the callee's parameter
            // order, not the class names, decides their roles. Padding is applied to a bare
            // Modifier.Companion.
            LanteRiaDetailsScreenKt.LanteRiaContent(this.costsState.getValue(), this.timeUnitState.getValue(), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$1(this.viewModel), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$2(this.viewModel), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$3(this.viewModel), this.featureToggles, new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$4(this.viewModel), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$5(this.viewModel), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$7(this.viewModel), new LanteRiaDetailsScreenKt$LanteRiaDetailsScreen$2$1$6(this.viewModel), booleanValue, PaddingKt.padding(companion, this.paddingValues), composer, 262144, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
