/*
 * Holds the four values an offer card is bound with and pushes them into the layout's binding. A
 * fresh bind sets all four; a rebind over an earlier model of this class sets only the ones that
 * changed. Every setter calls onMutation first, so a change after the model was added is caught by
 * the bind checks. equals and hashCode cover all four values, and Epoxy uses them to tell whether
 * a card needs rebinding.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel;

/**
 * Epoxy data-binding model for view_all_in_one_renewal_offer, written as Epoxy's annotation
 * processor generates it from AllInOneRenewalOfferModel. Binding variable ids: 7 offer,
 * 3 horizontalBias, 2 discountHorizontalBias, 9 onSelectClick.
 */
public class AllInOneRenewalOfferModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Both biases are boxed Floats, so an unset bias is null and is bound as null.
   */
  private AllInOneRenewalOfferUIModel offer;
  private Float horizontalBias;
  private Float discountHorizontalBias;
  /**
   * Compared with equals, so a different lambda instance on each build counts as a change and is
   * bound again.
   */
  private Function0<Unit> onSelectClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /** Sets the offer the card shows. */
  public AllInOneRenewalOfferModel_ setOfferAndPrepare(AllInOneRenewalOfferUIModel offer) {
    // If onMutation throws, the field keeps its old value, because the assignment comes after it.
    onMutation();
    this.offer = offer;
    return this;
  }

  /** Where the card sits between the list's edges: 0 left, 1 right. */
  public AllInOneRenewalOfferModel_ setMarginHorizontalBias(Float horizontalBias) {
    onMutation();
    this.horizontalBias = horizontalBias;
    return this;
  }

  /** Where the discount sticker sits on the card: 0 left, 1 right. */
  public AllInOneRenewalOfferModel_ setDiscountHorizontalBias(Float discountHorizontalBias) {
    onMutation();
    this.discountHorizontalBias = discountHorizontalBias;
    return this;
  }

  /**
   * Stored as given and bound under id 9; like the other setters, it marks the model as changed
   * first.
   */
  public AllInOneRenewalOfferModel_ setOnSelectClick(Function0<Unit> onSelectClick) {
    onMutation();
    this.onSelectClick = onSelectClick;
    return this;
  }

  @Override
  public AllInOneRenewalOfferModel_ id(Number... ids) {
    // Overridden only to return this class, so id calls chain with the setters above.
    super.id(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_all_in_one_renewal_offer;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The fresh bind goes through setVariable, so a layout missing any of the four variables fails
    // with an exception instead of showing nothing.
    setVariable(binding, 7, offer, "offer");
    setVariable(binding, 3, horizontalBias, "horizontalBias");
    setVariable(binding, 2, discountHorizontalBias, "discountHorizontalBias");
    setVariable(binding, 9, onSelectClick, "onSelectClick");
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, gets the full bind, because there is nothing to
    // compare against.
    if (!(previousModel instanceof AllInOneRenewalOfferModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    AllInOneRenewalOfferModel_ that = (AllInOneRenewalOfferModel_) previousModel;
    // Only the variables that changed since the previous model are set again.
    if (!Objects.equals(offer, that.offer)) {
      binding.setVariable(7, offer);
    }
    // Example: rebinding a card whose offer is equal but whose bias went from 0f to 1f sets only
    // variable 3.
    if (!Objects.equals(horizontalBias, that.horizontalBias)) {
      binding.setVariable(3, horizontalBias);
    }
    if (!Objects.equals(discountHorizontalBias, that.discountHorizontalBias)) {
      binding.setVariable(2, discountHorizontalBias);
    }
    if (!Objects.equals(onSelectClick, that.onSelectClick)) {
      binding.setVariable(9, onSelectClick);
    }
  }

  private static void setVariable(ViewDataBinding binding, int id, Object variable, String name) {
    // setVariable returns false when the layout declares no variable with that id.
    if (!binding.setVariable(id, variable)) {
      throw new IllegalStateException("The attribute " + name + " was defined in your data binding model "
          + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // super.equals adds the base model's own comparison, so cards with equal values but different
    // base state are not equal.
    if (!(o instanceof AllInOneRenewalOfferModel_) || !super.equals(o)) {
      return false;
    }
    AllInOneRenewalOfferModel_ that = (AllInOneRenewalOfferModel_) o;
    return Objects.equals(offer, that.offer)
        && Objects.equals(horizontalBias, that.horizontalBias)
        && Objects.equals(discountHorizontalBias, that.discountHorizontalBias)
        && Objects.equals(onSelectClick, that.onSelectClick);
  }

  @Override
  public int hashCode() {
    // Built from the base hash and the same four values that equals compares, so equal models get
    // equal hashes.
    return 31 * super.hashCode() + Objects.hash(offer, horizontalBias, discountHorizontalBias, onSelectClick);
  }

  @Override
  public String toString() {
    // Only offer is printed; the biases and the click action are left out.
    return "AllInOneRenewalOfferModel_{offer=" + offer + "}" + super.toString();
  }
}
