/*
 * Contract for fetching energy products, overview periods and usage costs. Each method takes a
 * Kotlin continuation, so it is a suspend function whose Object return is either the result or a
 * suspension marker. Each method also takes a refresh flag.
 */
package energy.overview;

import app.domain.feedback.Product;

import java.util.List;

import kotlin.coroutines.Continuation;

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit;
import nl.fennotec.app.domain.product.model.EnergyProduct;

import energy4.EnergyOverviewPeriod;

import app.energy.overview.EnergyUsageCostsOverview;

public interface UsageCostRepository {


    public Object fetchEnergyProduct(EnergyProduct energyProduct, boolean refresh, Continuation continuation);


    /**
     * Lists overview periods for a time unit; one of these periods is what fetchEnergyUsage takes.
     */
    public Object fetchOverviewByUnit(Product user, boolean refresh, EnergyOverviewTimeUnit timeUnit, Continuation<? super List<EnergyOverviewPeriod>> continuation);


    public Object fetchEnergyUsage(Product user, EnergyOverviewPeriod energyOverviewPeriod, boolean refresh, Continuation<? super List<EnergyUsageCostsOverview>> continuation);

}
