/*
 * Epoxy model that builds a RenewalView in code and binds a required EnergyRenewalState to it
 * through setAddress. The address is set through the builder-style address method, and addTo
 * rejects a model without one. The diffing bind rebinds only when the previous model is another
 * class or holds a different address. equals and hashCode include the address, so the controller
 * sees changed data as a changed model.
 */
package renewal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import state.EnergyRenewalState;

/**
 * Epoxy model for the programmatic RenewalView (the renewal screens' header), written as Epoxy's
 * annotation processor generates it for a model view with a required address.
 */
public class EnergyRenewalHeaderViewModel_ extends EpoxyModel<RenewalView> implements GeneratedModel<RenewalView> {
  private EnergyRenewalState address;

  @Override
  public RenewalView buildView(@NonNull ViewGroup parent) {
    RenewalView view = new RenewalView(parent.getContext());
    // Full width, with height wrapping the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a missing address fails while the controller
    // builds its models.
    if (address == null) {
      throw new IllegalStateException("A value is required for setAddress");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RenewalView object, final int position) {
    // Fails if the model was mutated after addTo; the message names the stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RenewalView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EnergyRenewalHeaderViewModel_ address(@NonNull EnergyRenewalState address) {
    // onMutation comes before the assignment, so a change to a model that is already added is
    // reported before it takes effect.
    onMutation();
    this.address = address;
    return this;
  }

  @Override
  public EnergyRenewalHeaderViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void bind(@NonNull RenewalView view) {
    super.bind(view);
    view.setAddress(address);
  }

  @Override
  public void bind(@NonNull RenewalView view, @NonNull EpoxyModel<?> previouslyBoundModel) {
    // Example: two models with equal addresses skip bind entirely, and the view keeps what it
    // shows.
    if (!(previouslyBoundModel instanceof EnergyRenewalHeaderViewModel_)
        || !Objects.equals(address, ((EnergyRenewalHeaderViewModel_) previouslyBoundModel).address)) {
      bind(view);
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // A programmatic view has no layout resource; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the header fills a whole row.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EnergyRenewalHeaderViewModel_) || !super.equals(o)) {
      return false;
    }
    return Objects.equals(address, ((EnergyRenewalHeaderViewModel_) o).address);
  }

  @Override
  public int hashCode() {
    // Combines the base model's hash with the address's; a null address hashes to 0.
    return 31 * super.hashCode() + Objects.hashCode(address);
  }

  @Override
  public String toString() {
    return "EnergyRenewalHeaderViewModel_{address=" + address + "}" + super.toString();
  }
}
