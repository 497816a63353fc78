package nl.fennotec.app.domain.product;

import app.domain.feedback.ProductDetails;
import kotlinx.coroutines.flow.Flow;
import nl.fennotec.app.domain.generic.StatefulData;
import payments.PaymentDetailsRepository;

/**
 * Pairs the product observer with the payment details repository.
 */
public final class ProductFetcher {
    public final PaymentDetailsRepository mapper;
    public final ObserveProducts repository;

    public ProductFetcher(ObserveProducts observeProducts, PaymentDetailsRepository paymentDetailsRepository) {
        this.repository = observeProducts;
        this.mapper = paymentDetailsRepository;
    }

    /**
     * The details (address, IBAN, collection date) of the active product of [productType], as
     * its product list changes.
     */
    @SuppressWarnings("unchecked")
    public final Flow<StatefulData<ProductDetails>> invoke(ProductType productType) {
        return (Flow) new ProductDetailsMapFlow(this.repository.invoke(productType), this, productType);
    }
}
