package nl.fennotec.app.domain.product;

import payment.PaymentDetailsRepository;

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
}
