/*
 * Epoxy model that builds RenewalCostsPurchaseOptionView in code and pushes its offer and terms
 * callback into it. Setters go through onMutation and addTo demands an offer. The bind hooks check
 * that the model wasn't changed after it was added, and unbind drops the callback from the
 * recycled view.
 */
package costs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg;

/**
 * Epoxy model for the renewal purchase option (RenewalCostsPurchaseOptionView), written as Epoxy's
 * annotation processor generates it: a required offer and an optional terms-checked callback.
 */
public class RenewalCostsPurchaseOptionModel_ extends EpoxyModel<RenewalCostsPurchaseOptionView> implements GeneratedModel<RenewalCostsPurchaseOptionView> {
  private RenewalCostsOfferArg offer;
  private Function1<? super Boolean, Unit> onTermsChecked;

  @Override
  public RenewalCostsPurchaseOptionView buildView(@NonNull ViewGroup parent) {
    RenewalCostsPurchaseOptionView view = new RenewalCostsPurchaseOptionView(parent.getContext());
    // Full width and content height, in MarginLayoutParams so margins on the view can apply.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after both adds, so a model without an offer fails when it is added to the
    // controller.
    if (offer == null) {
      throw new IllegalStateException("A value is required for setOffer");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RenewalCostsPurchaseOptionView object, final int position) {
    // Epoxy compares the current hashCode with the one taken when the model was added, so a setter
    // called after addTo is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RenewalCostsPurchaseOptionView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(@NonNull RenewalCostsPurchaseOptionView view) {
    super.bind(view);
    view.setOnTermsChecked(onTermsChecked);
    view.setOffer(offer);
  }

  @Override
  public void bind(@NonNull RenewalCostsPurchaseOptionView view, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof RenewalCostsPurchaseOptionModel_)) {
      // A previous model of another class gives no fields to compare, so everything is bound in
      // full.
      bind(view);
      return;
    }
    RenewalCostsPurchaseOptionModel_ that = (RenewalCostsPurchaseOptionModel_) previousModel;
    // Only a change between null and non-null sets the callback again, consistent with equals.
    if ((onTermsChecked == null) != (that.onTermsChecked == null)) {
      view.setOnTermsChecked(onTermsChecked);
    }
    // Compared with equals, so a new but equal offer object leaves the view's text as it is.
    if (!Objects.equals(offer, that.offer)) {
      view.setOffer(offer);
    }
  }

  @Override
  public void unbind(@NonNull RenewalCostsPurchaseOptionView view) {
    super.unbind(view);
    // Only the callback is cleared; the offer text stays on the view until the next bind sets it.
    view.setOnTermsChecked(null);
  }

  public RenewalCostsPurchaseOptionModel_ offer(@NonNull RenewalCostsOfferArg offer) {
    // Checked at run time because Java callers can pass null despite @NonNull.
    if (offer == null) {
      throw new IllegalArgumentException("offer cannot be null");
    }
    // Runs before the write, so Epoxy can reject a change to a model already added to a
    // controller.
    onMutation();
    this.offer = offer;
    return this;
  }

  public RenewalCostsPurchaseOptionModel_ onTermsChecked(Function1<? super Boolean, Unit> onTermsChecked) {
    onMutation();
    this.onTermsChecked = onTermsChecked;
    return this;
  }

  @Override
  public RenewalCostsPurchaseOptionModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    // A programmatic view has no layout: Epoxy gives the model class a view type of its own.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RenewalCostsPurchaseOptionModel_) || !super.equals(o)) {
      return false;
    }
    RenewalCostsPurchaseOptionModel_ that = (RenewalCostsPurchaseOptionModel_) o;
    // Callbacks are compared by presence only, as Epoxy does for lambdas.
    return Objects.equals(offer, that.offer) && (onTermsChecked == null) == (that.onTermsChecked == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Objects.hashCode(offer);
    // Follows equals: the callback adds only 1 or 0, so two models with the same offer and
    // different non-null callbacks hash the same.
    result = 31 * result + (onTermsChecked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RenewalCostsPurchaseOptionModel_{offer=" + offer + "}" + super.toString();
  }
}
