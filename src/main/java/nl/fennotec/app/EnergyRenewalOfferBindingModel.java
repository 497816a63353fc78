/*
 * Binds one renewal offer and three click handlers into the view_energy_renewal_offer data-binding
 * layout as an Epoxy row. Callers fill the four public fields through chaining setters. Epoxy then
 * pushes them into the layout's binding. setDataBindingVariables sets every variable and fails
 * loudly on a missing one. updateDataBindingVariables resets only the variables whose value
 * differs from the previous model's. equals and hashCode use the same four fields plus base-class
 * state, so two models with equal fields and equal base state compare equal.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsActionLambda;
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel;
import action.ClickAction;
import app.renewal.energy.EnergyRenewalControllerInvoker;
import app.renewal.energy.EnergyRenewalOfferInvoker;

public final class EnergyRenewalOfferBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared with the offer class's own equals in the update and equals paths, so that method
     * decides whether the offer variable is pushed again.
     */
    public EnergyRenewalOfferUIModel offer;
    public ClickAction onTariffsClick;
    public ClickAction onCostsClick;
    public ClickAction onSelectClick;
  public EnergyRenewalOfferBindingModel setOffer(EnergyRenewalOfferUIModel offer) {
    // onMutation runs before the assignment in every setter, so the base class sees the change
    // first.
    onMutation();
    this.offer = offer;
    return this;
  }
  /**
   * The parameter type is narrower than the ClickAction field, so this setter accepts only an
   * EnergyRenewalControllerInvoker, which must be assignable to ClickAction.
   */
  public EnergyRenewalOfferBindingModel setOnTariffsClick(EnergyRenewalControllerInvoker onTariffsClick) {
    onMutation();
    this.onTariffsClick = onTariffsClick;
    return this;
  }
  /**
   * This setter accepts only an EnergyTariffsActionLambda, which must be assignable to the
   * ClickAction field.
   */
  public EnergyRenewalOfferBindingModel setOnCostsClick(EnergyTariffsActionLambda onCostsClick) {
    onMutation();
    this.onCostsClick = onCostsClick;
    return this;
  }
  /**
   * This setter accepts only an EnergyRenewalOfferInvoker, which must be assignable to the
   * ClickAction field.
   */
  public EnergyRenewalOfferBindingModel setOnSelectClick(EnergyRenewalOfferInvoker onSelectClick) {
    onMutation();
    this.onSelectClick = onSelectClick;
    return this;
  }
  // binding variable ids: 7 offer, 10 onTariffsClick, 8 onCostsClick, 9 onSelectClick
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the generated binding has no variable with that id. The first
    // missing one throws, so the variables checked after it stay unset.
    if (!binding.setVariable(7, this.offer)) {
      throw new IllegalStateException("The attribute offer was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, this.onTariffsClick)) {
      throw new IllegalStateException("The attribute onTariffsClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, this.onCostsClick)) {
      throw new IllegalStateException("The attribute onCostsClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(9, this.onSelectClick)) {
      throw new IllegalStateException("The attribute onSelectClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
  }
  @Override
  public final void updateDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A null or differently typed previous model gives nothing to compare against, so all four
    // variables go through the checked full set.
    if (!(previousModel instanceof EnergyRenewalOfferBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    EnergyRenewalOfferBindingModel that = (EnergyRenewalOfferBindingModel) previousModel;
    // This is a null-safe difference test: null to non-null, non-null to null, or two unequal
    // values each push the new value. Two nulls, or two equal values, skip the call. Here the
    // boolean from setVariable is ignored, unlike in the full set.
    if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
      binding.setVariable(7, this.offer);
    }
    if (onTariffsClick != null ? !onTariffsClick.equals(that.onTariffsClick) : that.onTariffsClick != null) {
      binding.setVariable(10, this.onTariffsClick);
    }
    if (onCostsClick != null ? !onCostsClick.equals(that.onCostsClick) : that.onCostsClick != null) {
      binding.setVariable(8, this.onCostsClick);
    }
    if (onSelectClick != null ? !onSelectClick.equals(that.onSelectClick) : that.onSelectClick != null) {
      binding.setVariable(9, this.onSelectClick);
    }
  }
  @Override
  public final int getDefaultLayout() {
    // The binding generated for this layout must declare variables with the four ids used above,
    // or the full set throws.
    return R.layout.view_energy_renewal_offer;
  }
  @Override
  public EpoxyModel id(long id) {
    // Returns this same instance after the base call, so the caller keeps a reference to this
    // model.
    super.id(id);
    return this;
  }
  @Override
  public void t(Object object) {
    // Casts the argument to DataBindingHolder and passes it to B. A holder of any other type
    // throws ClassCastException.
    super.B((DataBindingEpoxyModel.DataBindingHolder) object);
  }
  @Override
  public void t(EpoxyHolder holder) {
    super.B((DataBindingEpoxyModel.DataBindingHolder) holder);
  }
  @Override
  public void a(Object object, int position) {
    // Passes the position and this message text to u.
    u(position, "The model was changed between being added to the controller and being bound.");
  }
  @Override
  public void b(int position, Object object) {
    u(position, "The model was changed during the bind call.");
  }
  @Override
  public void c(EpoxyController controller) {
    // Registers this model with the controller through addInternal, then calls d with the same
    // controller.
    controller.addInternal(this);
    d(controller);
  }
  @Override
  public String toString() {
    // Of the four fields, only offer appears in this text, followed by the base-class string.
    return "ViewEnergyRenewalOfferBindingModel_{"
        + "offer=" + offer
        + "}"
        + super.toString();
  }
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EnergyRenewalOfferBindingModel)) {
      return false;
    }
    // Base-class state is compared before any field, and a mismatch returns false without reading
    // the fields.
    if (!super.equals(o)) {
      return false;
    }
    EnergyRenewalOfferBindingModel that = (EnergyRenewalOfferBindingModel) o;
    if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
      return false;
    }
    if (onTariffsClick != null ? !onTariffsClick.equals(that.onTariffsClick) : that.onTariffsClick != null) {
      return false;
    }
    if (onCostsClick != null ? !onCostsClick.equals(that.onCostsClick) : that.onCostsClick != null) {
      return false;
    }
    if (onSelectClick != null ? !onSelectClick.equals(that.onSelectClick) : that.onSelectClick != null) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // After the four bare multiplications, result is the base hash times 31^4 = 923521 in wrapping
    // int arithmetic, so a base hash of 1 gives 923521. Each field then multiplies by 31 and adds
    // its hash, or 0 for null.
    result = 31 * result + (offer != null ? offer.hashCode() : 0);
    result = 31 * result + (onTariffsClick != null ? onTariffsClick.hashCode() : 0);
    result = 31 * result + (onCostsClick != null ? onCostsClick.hashCode() : 0);
    result = 31 * result + (onSelectClick != null ? onSelectClick.hashCode() : 0);
    return result;
  }
}
