/*
 * Holds the navigation of the FAQ support screens. The screen arguments in SupportFaqParams give
 * the current product and category. Each click handler posts a FaqNavigation.OpenFaq event that
 * goes one level deeper, taking the ids it already has from those arguments and the new one from
 * the picked item. Events go into an EventStateFlow, which eventFlow wraps for the screen to
 * collect. uiState starts as null.
 */
package nl.fennotec.app.presentation.support.faq;

import androidx.lifecycle.ViewModel;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import faq3.FaqCategoryUIModel;
import faq3.FaqItem;
import faq3.SupportFaqParams;

import nl.fennotec.app.domain.product.ProductType;

import tracking.Tracker;

public final class FaqViewModel extends ViewModel {
    public final FaqFeature navigator;
    public final SupportFaqParams repository;
    public final Tracker tracker;
    /**
     * Created during field initialisation, before the constructor assigns repository, navigator
     * and tracker, but only forced at the end of the constructor, so its fetcher sees those fields
     * set.
     */
    public final Lazy lazyContent = LazyKt.lazy(new ProductOverviewFetcher(this));
    public final MutableStateFlow<FaqItem> uiState = StateFlowKt.MutableStateFlow(null);
    public final EventStateFlow<FaqNavigation> events = new EventStateFlow<>();
    /**
     * Backed by events, so handlers post to events while the screen collects eventFlow.
     */
    public final EventChannelFlow<FaqNavigation> eventFlow = new EventChannelFlow<>(events);

    public FaqViewModel(SupportFaqParams supportFaqParams, FaqFeature faqFeature, Tracker tracker) {
        this.repository = supportFaqParams;
        this.navigator = faqFeature;
        this.tracker = tracker;
        // The FAQ level of the screen's arguments loads as the view model is made.
        lazyContent.getValue();
    }

    /** A product picked: its FAQ overview opens. */
    public final void onClickProduct(ProductType productType) {
        events.post(new FaqNavigation.OpenFaq(productType, null, null));
    }

    /** A category of the overview picked: its subcategories open. */
    public final void onClickCategory(FaqCategoryUIModel category) {
        // The product still comes from the arguments; only the category id comes from the click,
        // and the subcategory stays null.
        events.post(new FaqNavigation.OpenFaq(repository.getProductType(), category.getId(), null));
    }

    /** A subcategory picked: its questions open. */
    public final void onClickSubCategory(FaqCategoryUIModel subCategory) {
        // Product and category both come from the arguments, and only the subcategory comes from
        // the click; e.g. product P, category 7 and picked subcategory 12 give OpenFaq(P, 7, 12).
        events.post(new FaqNavigation.OpenFaq(repository.getProductType(), repository.getCategoryId(), subCategory.getId()));
    }
}
