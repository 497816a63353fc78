/*
 * Binds one energy renewal offer row: an offer UI model and three click callbacks. Chained setters
 * store them, and they are pushed into the view_energy_renewal_offer binding by numeric variable
 * id. A first bind sets all four variables and throws if the layout lacks one; a rebind against a
 * previous model of the same class sets only the values that differ. equals and hashCode cover
 * every field, and both Epoxy's diff and its check that the model is unchanged after being added
 * rely on that.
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
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel;

/**
 * Epoxy data-binding model for view_energy_renewal_offer, written as Epoxy's annotation processor
 * generates it from EnergyRenewalOfferBindingModel. Binding variable ids: 7 offer,
 * 10 onTariffsClick, 8 onCostsClick, 9 onSelectClick.
 */
public class EnergyRenewalOfferBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private EnergyRenewalOfferUIModel offer;
  private Function0<Unit> onTariffsClick;
  private Function0<Unit> onCostsClick;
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

  public EnergyRenewalOfferBindingModel_ offer(EnergyRenewalOfferUIModel offer) {
    // onMutation runs before the assignment, so Epoxy's debug validation can reject a change to a
    // model that was already added to a controller.
    onMutation();
    this.offer = offer;
    return this;
  }

  public EnergyRenewalOfferBindingModel_ onTariffsClick(Function0<Unit> onTariffsClick) {
    onMutation();
    this.onTariffsClick = onTariffsClick;
    return this;
  }

  public EnergyRenewalOfferBindingModel_ onCostsClick(Function0<Unit> onCostsClick) {
    onMutation();
    this.onCostsClick = onCostsClick;
    return this;
  }

  public EnergyRenewalOfferBindingModel_ onSelectClick(Function0<Unit> onSelectClick) {
    onMutation();
    this.onSelectClick = onSelectClick;
    return this;
  }

  @Override
  public EnergyRenewalOfferBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_energy_renewal_offer;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Ids 7, 10, 8 and 9 must match the layout's variables. For any id the layout does not know,
    // setVariable returns false and the helper throws.
    setVariable(binding, 7, offer, "offer");
    setVariable(binding, 10, onTariffsClick, "onTariffsClick");
    setVariable(binding, 8, onCostsClick, "onCostsClick");
    setVariable(binding, 9, onSelectClick, "onSelectClick");
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, leaves nothing to compare against, so every
    // variable is set through the checked path.
    if (!(previousModel instanceof EnergyRenewalOfferBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    EnergyRenewalOfferBindingModel_ that = (EnergyRenewalOfferBindingModel_) previousModel;
    // Only the variables that changed since the previous model are set again.
    if (!Objects.equals(offer, that.offer)) {
      // Example: with previous offer A, new offer B and the same three callbacks, only id 7 is
      // set. Return values are not checked here, so a missing variable is reported only by the
      // full pass.
      binding.setVariable(7, offer);
    }
    // Callbacks are compared with equals, so a lambda object that is created anew for each build
    // and does not define equals counts as changed and is set again.
    if (!Objects.equals(onTariffsClick, that.onTariffsClick)) {
      binding.setVariable(10, onTariffsClick);
    }
    if (!Objects.equals(onCostsClick, that.onCostsClick)) {
      binding.setVariable(8, onCostsClick);
    }
    if (!Objects.equals(onSelectClick, that.onSelectClick)) {
      binding.setVariable(9, onSelectClick);
    }
  }

  private static void setVariable(ViewDataBinding binding, int id, Object variable, String name) {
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
    if (!(o instanceof EnergyRenewalOfferBindingModel_) || !super.equals(o)) {
      return false;
    }
    EnergyRenewalOfferBindingModel_ that = (EnergyRenewalOfferBindingModel_) o;
    return Objects.equals(offer, that.offer)
        && Objects.equals(onTariffsClick, that.onTariffsClick)
        && Objects.equals(onCostsClick, that.onCostsClick)
        && Objects.equals(onSelectClick, that.onSelectClick);
  }

  @Override
  public int hashCode() {
    // Mixes the base hash with all four fields, so the snapshot taken on add differs whenever any
    // bound value changes.
    return 31 * super.hashCode() + Objects.hash(offer, onTariffsClick, onCostsClick, onSelectClick);
  }

  @Override
  public String toString() {
    return "EnergyRenewalOfferBindingModel_{offer=" + offer + "}" + super.toString();
  }
}
