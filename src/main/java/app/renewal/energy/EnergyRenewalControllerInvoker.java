/*
 * Captures a controller and an offer model at construction. A later invoke() call passes that pair
 * to the static EnergyRenewalController.onTariffsClick, so the work is deferred until invoke runs.
 */
package app.renewal.energy;

import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel;
import nl.fennotec.app.renewal.energy.view.EnergyRenewalController;
import oi.a_2;

public final class EnergyRenewalControllerInvoker implements a_2 {

    public final EnergyRenewalController controller;
    public final EnergyRenewalOfferUIModel offerUiModel;

    public EnergyRenewalControllerInvoker(EnergyRenewalController controller, EnergyRenewalOfferUIModel offerUiModel) {
        this.controller = controller;
        this.offerUiModel = offerUiModel;
    }

    @Override
    public Object invoke() {
        // Forwards the stored pair unchanged and returns the handler's result as is. Each call
        // runs the handler again.
        return EnergyRenewalController.onTariffsClick(this.controller, this.offerUiModel);
    }
}
