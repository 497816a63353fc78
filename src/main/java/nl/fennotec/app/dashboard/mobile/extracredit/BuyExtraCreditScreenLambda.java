/*
 * Draws the balance card for the extra-credit screen from a given UI model. The three card
 * callbacks each wrap the captured view model.
 */
package nl.fennotec.app.dashboard.mobile.extracredit;

import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel;
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditUIModel;

import oi.q_2;

public final class BuyExtraCreditScreenLambda implements q_2 {
    public final BuyExtraCreditViewModel viewModel;

    public BuyExtraCreditScreenLambda(BuyExtraCreditViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object uiState, Object composer, Object changed) {
        ExtraCreditUIModel uiModel = (ExtraCreditUIModel) uiState;
        androidx.compose.runtime.i_2 cmp = (androidx.compose.runtime.i_2) composer;
        int icomp = ((Number) changed).intValue();
        if ((icomp & 14) == 0) {
            icomp |= cmp.I(uiModel) ? 4 : 2;
        }
        // When the bits masked with 91 equal 18 and cmp.t() returns true, only cmp.w() runs.
        // Otherwise the card is drawn.
        if ((icomp & 91) == 18 && cmp.t()) {
            cmp.w();
        } else {
            BuyExtraCreditViewModel vm = viewModel;
            // The callback objects are passed in the order $1, $3, $2, so the third and fourth
            // arguments are not in numeric order. Only the bits in mask 14 are forwarded as the
            // changed value.
            BuyExtraCreditScreenKt.BalanceCard(
                    uiModel,
                    new BuyExtraCreditScreenKt$BuyExtraCreditScreen$4$2$1(vm),
                    new BuyExtraCreditScreenKt$BuyExtraCreditScreen$4$2$3(vm),
                    new BuyExtraCreditScreenKt$BuyExtraCreditScreen$4$2$2(vm),
                    null,
                    cmp,
                    (icomp & 14) | 0,
                    16);
        }
        return ei.q_2.a;
    }
}
