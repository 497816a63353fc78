/*
 * Serves two unrelated callers through one supplier class, choosing by the kind fixed at
 * construction: LandingRoute passes 0 to get its serializer value, and any other kind returns a
 * new RenewalSectionsController.
 */
package nl.fennotec.app.more.navigation;

import java.lang.annotation.Annotation;

import nl.fennotec.app.renewal.energy.tariffs.EnergyRenewalTariffsActivity;
import nl.fennotec.app.renewal.view.RenewalSectionsController;

import ol.q1_2;

public final class MoreRouteSupplier implements oi.a_2 {
    /**
     * Final, so one instance always takes the same branch; both branches build a new object on
     * every invoke.
     */
    public final int kind;

    public MoreRouteSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // 0 supplies the Landing serializer, any other value a new renewal sections controller
        switch (this.kind) {
            case 0:
                return new q1_2<>("nl.fennotec.app.more.navigation.MoreGraph.Landing", LandingRoute.INSTANCE, new Annotation[0]);
            default:
                {
                    EnergyRenewalTariffsActivity.Companion companion = EnergyRenewalTariffsActivity.Companion;
                    return new RenewalSectionsController();
                }
        }
    }
}
