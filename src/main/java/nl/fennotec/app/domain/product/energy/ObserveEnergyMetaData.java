/*
 * Observes the Energy-type products from productRepository and feeds each emission into a
 * transform built in invoke. The returned ChannelFlowTransformLatest from kotlinx.coroutines
 * restarts that transform on every new upstream value and cancels work still running for the
 * previous one.
 */
package nl.fennotec.app.domain.product.energy;

import androidx.compose.runtime.r1_2;

import energydata.EnergyRepository;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import nl.fennotec.app.domain.product.ObserveProducts;
import nl.fennotec.app.domain.product.ProductType;

public final class ObserveEnergyMetaData {
    public final ObserveProducts productRepository;
    public final EnergyRepository dataSource;

    public ObserveEnergyMetaData(ObserveProducts productRepository, EnergyRepository dataSource) {
        this.productRepository = productRepository;
        this.dataSource = dataSource;
    }

    public final ChannelFlowTransformLatest invoke(boolean shouldRefresh) {
        // The transform receives this instance and shouldRefresh, so each invoke call yields its
        // own stream carrying its own refresh flag.
        return r1_2.q(productRepository.observeProducts(ProductType.Energy),
                new ObserveEnergyMetaData$invoke$$inlined$flatMapLatestData$1(null, this, shouldRefresh));
    }
}
