/*
 * Binds a summary key-value row, just the key and the value text, into view_key_value_summary. The
 * full bind checks each setVariable result and throws if the layout lacks that variable. A rebind
 * against a previous model of the same class sets only what changed and does not check the
 * results. Both fields take part in equals and hashCode, so a change made after adding is caught
 * by the debug check around binding.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

/**
 * Epoxy data-binding model for view_key_value_summary, written as Epoxy's annotation processor
 * generates it. Binding variable ids: 4 key, 12 value.
 */
public class KeyValueSummaryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String key;
  private String value;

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

  public KeyValueSummaryBindingModel_ key(String key) {
    onMutation();
    this.key = key;
    return this;
  }

  public KeyValueSummaryBindingModel_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public KeyValueSummaryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_key_value_summary;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The key is set first, so if both variables were missing, only the key error would surface.
    if (!binding.setVariable(4, key)) {
      throw new IllegalStateException("The attribute key was defined in your data binding model "
          + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, value)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model "
          + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, causes every variable to be set through the
    // checked path.
    if (!(previousModel instanceof KeyValueSummaryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    KeyValueSummaryBindingModel_ that = (KeyValueSummaryBindingModel_) previousModel;
    // Example: going from key "Total", value "10" to key "Total", value "12" sets only id 12.
    if (!Objects.equals(key, that.key)) {
      binding.setVariable(4, key);
    }
    if (!Objects.equals(value, that.value)) {
      binding.setVariable(12, value);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The object must be a KeyValueSummaryBindingModel_ with equal base state, such as the id,
    // before the two fields are compared.
    if (!(o instanceof KeyValueSummaryBindingModel_) || !super.equals(o)) {
      return false;
    }
    KeyValueSummaryBindingModel_ that = (KeyValueSummaryBindingModel_) o;
    return Objects.equals(key, that.key) && Objects.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    // With both fields null, Objects.hash(null, null) is 961, so the result is 31 times the base
    // hash plus 961.
    return 31 * super.hashCode() + Objects.hash(key, value);
  }

  @Override
  public String toString() {
    return "KeyValueSummaryBindingModel_{key=" + key + ", value=" + value + "}" + super.toString();
  }
}
