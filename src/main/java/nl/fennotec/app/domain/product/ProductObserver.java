/*
 * Builds product flows from the contact person flow. Each product type gets its own flow, and
 * observeAllProducts combines the energy, mobile and all-in-one flows into one.
 */
package nl.fennotec.app.domain.product;

import androidx.compose.runtime.r1_2;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;
import nl.fennotec.app.domain.contactperson.ContactPersonRepository;
import productdata.ProductRepository;

public final class ProductObserver {
    public final ContactPersonRepository contactPersons;
    public final ProductRepository productSource;

    public ProductObserver(ProductRepository productRepository, ContactPersonRepository contactPersonRepository) {
        this.productSource = productRepository;
        this.contactPersons = contactPersonRepository;
    }

    // Combines the product flows of all three product types.
    public final FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 observeAllProducts() {
        // As with kotlinx combine, nothing is emitted until every one of the three flows has
        // emitted. After that, any emission from one flow re-emits using the latest values of all
        // three.
        return r1_2.f(observeProducts(ProductType.Energy),
                observeProducts(ProductType.Mobile), observeProducts(ProductType.AllInOne), new ObserveAllProducts$invoke$1(null));
    }

    public final ChannelFlowTransformLatest observeProducts(ProductType productType) {
        // Each new contact person emission cancels the inner flow started for the previous one and
        // starts a fresh one for productType. Stale products are therefore never emitted after a
        // switch.
        return r1_2.q(this.contactPersons.getContactPersons(), new ObserveAllProducts$observeProducts$$inlined$flatMapLatest$1(null, this, productType));
    }
}
