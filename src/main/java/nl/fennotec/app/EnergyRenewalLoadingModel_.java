/*
 * Supplies an Epoxy row for the energy renewal loading layout. The row binds no variables, and its
 * id is its only state. Adding it to a controller takes a snapshot of that state for debug
 * validation, and the two bind hooks check the snapshot again before and after binding.
 * withLoadingId pins the id, so the controller keeps seeing one stable row.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import nl.fennotec.app.generic.widget.UIStateTypedEpoxyController;

/**
 * Epoxy data-binding model for view_energy_renewal_loading, written as Epoxy's annotation processor
 * generates it from EnergyRenewalLoadingModel. It has no bound variables.
 */
public class EnergyRenewalLoadingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, addWithDebugValidation takes a snapshot of the model's state, which
    // handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Gives the fixed loading id, so only one such loading row is used and it keeps the same identity
   * across rebuilds.
   */
  public EnergyRenewalLoadingModel_ withLoadingId() {
    id(UIStateTypedEpoxyController.LOADING_VIEW_ID);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_energy_renewal_loading;
  }

  /**
   * Both variable hooks are empty because the row binds nothing. The class has no fields, so
   * equals and hashCode come from the base model, and two loading rows with the same id look
   * unchanged to the diff.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
  }

  @Override
  public String toString() {
    return "EnergyRenewalLoadingModel_{}" + super.toString();
  }
}
