/*
 * Works the same way as EnergyRenewalControllerInvoker, but invoke() forwards the captured
 * controller and offer model to EnergyRenewalController.onOfferSelect.
 */
package app.renewal.energy;

import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel;
import nl.fennotec.app.renewal.energy.view.EnergyRenewalController;
import oi.a_2;

public final class EnergyRenewalOfferInvoker implements a_2 {

    public final EnergyRenewalController controller;
    public final EnergyRenewalOfferUIModel offerUiModel;

    public EnergyRenewalOfferInvoker(EnergyRenewalController controller, EnergyRenewalOfferUIModel offerUiModel) {
        this.controller = controller;
        this.offerUiModel = offerUiModel;
    }

    @Override
    public Object invoke() {
        // Nothing runs at construction. Each invoke call hands the same stored pair to the handler
        // and returns its result.
        return EnergyRenewalController.onOfferSelect(this.controller, this.offerUiModel);
    }
}
