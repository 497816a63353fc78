package nl.fennotec.app.dashboard.energy;

import java.lang.annotation.Annotation;

import nl.fennotec.app.domain.product.ProductType;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

import helper.ProductHelper;
import timeline.TimelineGraphLanding;

/**
 * One class serves two lazy factories, chosen by the variant fixed at construction.
 */
public final class EnergyDashboardProvider implements Function0 {
    /** The product type the energy dashboard's header view model is built for. */
    public static final ProductType DASHBOARD_HEADER = ProductType.Energy;

    public final int variant;

    public EnergyDashboardProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 supplies the energy product; any other gives the timeline landing serializer
        switch (this.variant) {
            case 0:
                return ProductHelper.forProduct(ProductType.Energy);
            default:
                // The serial name string must stay equal to the one used when writing this
                // destination, or decoding the landing route breaks.
                return new ObjectSerializer<>("nl.fennotec.app.timeline.navigation.TimelineGraph.Landing",
                        TimelineGraphLanding.INSTANCE, new Annotation[0]);
        }
    }
}
