package nl.fennotec.app.dashboard.energy.editmonthly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.energy.monthlyamount.MonthlyAmountManagerUIModel;

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel;

/**
 * Compose content lambda for the monthly amount edit form, holding the view model and the two
 * observed states it reads.
 */
public final class MonthlyAmountManagerContent implements Function2 {
    public final MonthlyAmountManagerViewModel $viewModel;
    public final a3_2<MonthlyAmountManagerUIModel> $uiState;
    public final a3_2<Boolean> $showDetails;

    public MonthlyAmountManagerContent(
            MonthlyAmountManagerViewModel viewModel,
            a3_2<MonthlyAmountManagerUIModel> uiState,
            a3_2<Boolean> showDetails) {
        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bits 1 and 3 of the changed mask mask out the force flag and stability bit; a value of 2
        // means nothing changed, so a skipping composer can reuse the previous output.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each callback wraps the same view model, so the form's actions always reach the
            // instance captured here. State is read at composition time, so changes recompose this
            // block.
            MonthlyAmountManagerScreenKt.EditForm(
                    new MonthlyAmountManagerScreenKt$Content$1$2$1(this.$viewModel),
                    new MonthlyAmountManagerScreenKt$Content$1$2$2(this.$viewModel),
                    new MonthlyAmountManagerScreenKt$Content$1$2$3(this.$viewModel),
                    new MonthlyAmountManagerScreenKt$Content$1$2$4(this.$viewModel),
                    new MonthlyAmountManagerScreenKt$Content$1$2$5(this.$viewModel),
                    this.$uiState.getValue(),
                    this.$showDetails.getValue().booleanValue(),
                    null,
                    composer,
                    0,
                    128);
        }
        return Unit.INSTANCE;
    }
}
