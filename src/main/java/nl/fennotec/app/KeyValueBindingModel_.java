/*
 * Binds a key-value row: the key, its caption, the value text and a nullable divider flag. Chained
 * setters store them, and they are applied to the view_key_value binding by variable id. The first
 * bind sets every variable and throws if the layout lacks one; a rebind against an earlier model
 * of this class sets only the ones that changed. equals, hashCode and toString use all four
 * fields, which keeps diffing and Epoxy's debug check in step with what is shown.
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
 * Epoxy data-binding model for view_key_value, written as Epoxy's annotation processor generates
 * it. Binding variable ids: 4 key, 5 keyCaption, 12 value, 11 showDivider.
 */
public class KeyValueBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String key;
  private String keyCaption;
  private String value;
  /**
   * The flag is boxed, so it may be null, and null is handed to the binding as it is.
   */
  private Boolean showDivider;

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

  public KeyValueBindingModel_ key(String key) {
    // onMutation runs before the value is stored, so Epoxy's debug validation catches a change
    // made after the model was added to a controller.
    onMutation();
    this.key = key;
    return this;
  }

  public KeyValueBindingModel_ keyCaption(String keyCaption) {
    onMutation();
    this.keyCaption = keyCaption;
    return this;
  }

  public KeyValueBindingModel_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  public KeyValueBindingModel_ showDivider(Boolean showDivider) {
    onMutation();
    this.showDivider = showDivider;
    return this;
  }

  @Override
  public KeyValueBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_key_value;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The order 4, 5, 12, 11 only decides which missing variable is reported first; each must
    // exist in view_key_value.
    setVariable(binding, 4, key, "key");
    setVariable(binding, 5, keyCaption, "keyCaption");
    setVariable(binding, 12, value, "value");
    setVariable(binding, 11, showDivider, "showDivider");
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Falls back to a full bind when there is no earlier KeyValueBindingModel_ to compare with,
    // null included.
    if (!(previousModel instanceof KeyValueBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    KeyValueBindingModel_ that = (KeyValueBindingModel_) previousModel;
    // Only the variables that changed since the previous model are set again.
    if (!Objects.equals(key, that.key)) {
      binding.setVariable(4, key);
    }
    if (!Objects.equals(keyCaption, that.keyCaption)) {
      binding.setVariable(5, keyCaption);
    }
    if (!Objects.equals(value, that.value)) {
      binding.setVariable(12, value);
    }
    if (!Objects.equals(showDivider, that.showDivider)) {
      binding.setVariable(11, showDivider);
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
    if (!(o instanceof KeyValueBindingModel_) || !super.equals(o)) {
      return false;
    }
    KeyValueBindingModel_ that = (KeyValueBindingModel_) o;
    return Objects.equals(key, that.key)
        && Objects.equals(keyCaption, that.keyCaption)
        && Objects.equals(value, that.value)
        && Objects.equals(showDivider, that.showDivider);
  }

  @Override
  public int hashCode() {
    // A change to any of the four fields after adding alters this hash, which is what the pre-bind
    // and post-bind checks detect.
    return 31 * super.hashCode() + Objects.hash(key, keyCaption, value, showDivider);
  }

  @Override
  public String toString() {
    return "KeyValueBindingModel_{key=" + key + ", keyCaption=" + keyCaption + ", value=" + value
        + ", showDivider=" + showDivider + "}" + super.toString();
  }
}
