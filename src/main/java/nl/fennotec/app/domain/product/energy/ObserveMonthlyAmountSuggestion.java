/*
 * Starts from the stream of Energy-type products and hands it, with a transform object, to r1_2.q.
 * The result is a kotlinx.coroutines ChannelFlowTransformLatest, so a newer product emission
 * cancels any transform still running for an older one.
 */
package nl.fennotec.app.domain.product.energy;

import androidx.compose.runtime.r1_2;

import energydata.EnergyRepository;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import nl.fennotec.app.domain.product.ObserveProducts;
import nl.fennotec.app.domain.product.ProductType;

public final class ObserveMonthlyAmountSuggestion {
    public final ObserveProducts productRepository;
    public final EnergyRepository dataSource;

    public ObserveMonthlyAmountSuggestion(ObserveProducts productRepository, EnergyRepository dataSource) {
        this.productRepository = productRepository;
        this.dataSource = dataSource;
    }

    public final ChannelFlowTransformLatest invoke(boolean shouldRefresh) {
        // The transform is built from this instance and shouldRefresh, so separate calls with
        // different flags produce independent streams.
        return r1_2.q(productRepository.observeProducts(ProductType.Energy),
                new ObserveMonthlyAmountSuggestion$invoke$$inlined$flatMapLatestData$1(null, this, shouldRefresh));
    }
}
