package nl.fennotec.app.presentation.support.faq;

import faq2.FaqOverview;

import kotlin.coroutines.Continuation;

import nl.fennotec.app.domain.product.ProductType;

import services.FaqOverviewSource;
import services.ServiceRepository;

/**
 * Reads a product's FAQ overview (its categories, subcategories and questions) through the
 * service repository, from the content's FAQ overview page; passed to FaqViewModel as its
 * navigator.
 */
public final class FaqFeature implements FaqOverviewSource {
    public final ServiceRepository repository;

    public FaqFeature(ServiceRepository serviceRepository) {
        this.repository = serviceRepository;
    }

    @Override
    public Object execute(ProductType productType, Continuation<? super FaqOverview> continuation) {
        return repository.getFaqOverview(productType, continuation);
    }
}
