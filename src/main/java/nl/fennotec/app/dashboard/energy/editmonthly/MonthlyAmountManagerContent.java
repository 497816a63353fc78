/*
 * Renders the monthly-amount edit form as a composable lambda. On each invoke it reads the current
 * UI model and the show-details flag from their State holders. It passes them to
 * MonthlyAmountManagerScreenKt.EditForm along with five callback objects, and each callback wraps
 * the same view model. The three fields are captured at construction, but the two State values are
 * read on every invocation, so each pass uses the values current at that moment.
 */
package nl.fennotec.app.dashboard.energy.editmonthly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.energy.monthlyamount.MonthlyAmountManagerUIModel;

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel;

public final class MonthlyAmountManagerContent implements Function2 {
    public final MonthlyAmountManagerViewModel $viewModel;
    public final State<MonthlyAmountManagerUIModel> $uiState;
    public final State<Boolean> $showDetails;

    public MonthlyAmountManagerContent(
            MonthlyAmountManagerViewModel viewModel,
            State<MonthlyAmountManagerUIModel> uiState,
            State<Boolean> showDetails) {
        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument is a change bitmask, and masking it with 11 (binary 1011) keeps bits
        // 0, 1 and 3. The body is skipped only when that result is exactly 2 and the composer
        // reports it may skip. For example, 2 & 11 = 2 can skip, while 3 & 11 = 3 and 10 & 11 = 10
        // force the form to be drawn.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // New callback wrappers are built on each pass, and all of them hold the same view
            // model, so save, reset, amount selection and both advice actions all reach it.
            MonthlyAmountManagerScreenKt.EditForm(
                    new ContentSaveClickFunction(this.$viewModel),
                    new ContentResetClickFunction(this.$viewModel),
                    new ContentSelectedAmountFunction(this.$viewModel),
                    new ContentAdviceCardClickFunction(this.$viewModel),
                    new ContentAdviceButtonClickFunction(this.$viewModel),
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
