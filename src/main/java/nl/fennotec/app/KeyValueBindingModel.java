/*
 * Binds a key, a key caption, a value and a divider flag into the view_key_value data-binding
 * layout as an Epoxy row. The chaining setters call onMutation before assigning.
 * setDataBindingVariables sets all four variables and throws when the layout lacks one.
 * updateDataBindingVariables pushes only the fields that differ from the previous model of this
 * class. equals and hashCode cover the same four fields plus base-class state.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class KeyValueBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String key;
    public String keyCaption;
    public String value;
    /**
     * Boxed, so the flag can be null, and null is passed to the layout as is. null and false count
     * as different values in every comparison here.
     */
    public Boolean showDivider;
  public KeyValueBindingModel setKey(String key) {
    onMutation();
    this.key = key;
    return this;
  }
  public KeyValueBindingModel setKeyCaption(String keyCaption) {
    onMutation();
    this.keyCaption = keyCaption;
    return this;
  }
  public KeyValueBindingModel setValue(String value) {
    onMutation();
    this.value = value;
    return this;
  }
  public KeyValueBindingModel setShowDivider(Boolean showDivider) {
    onMutation();
    this.showDivider = showDivider;
    return this;
  }
  // binding variable ids: 4 key, 5 keyCaption, 12 value, 11 showDivider
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the generated binding has no variable with that id. The exception stops
    // the method, so later variables are not set.
    if (!binding.setVariable(4, this.key)) {
      throw new IllegalStateException("The attribute key was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, this.keyCaption)) {
      throw new IllegalStateException("The attribute keyCaption was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, this.value)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, this.showDivider)) {
      throw new IllegalStateException("The attribute showDivider was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
  }
  @Override
  public final void updateDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is nothing to diff, so the full checked set
    // runs instead.
    if (!(previousModel instanceof KeyValueBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    KeyValueBindingModel that = (KeyValueBindingModel) previousModel;
    // A variable is pushed only when old and new values differ under null-safe equals. For
    // example, key "A" to "A" is skipped, while "A" to null calls setVariable with null. Return
    // values are not checked on this path.
    if (key != null ? !key.equals(that.key) : that.key != null) {
      binding.setVariable(4, this.key);
    }
    if (keyCaption != null ? !keyCaption.equals(that.keyCaption) : that.keyCaption != null) {
      binding.setVariable(5, this.keyCaption);
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      binding.setVariable(12, this.value);
    }
    if (showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) {
      binding.setVariable(11, this.showDivider);
    }
  }
  @Override
  public final int getDefaultLayout() {
    // The binding generated for this layout must declare variables for all four ids.
    return R.layout.view_key_value;
  }
  @Override
  public EpoxyModel id(long id) {
    // Returns this same instance rather than a new one.
    super.id(id);
    return this;
  }
  @Override
  public void t(Object object) {
    super.B((DataBindingEpoxyModel.DataBindingHolder) object);
  }
  @Override
  public void t(EpoxyHolder holder) {
    super.B((DataBindingEpoxyModel.DataBindingHolder) holder);
  }
  @Override
  public void a(Object object, int position) {
    u(position, "The model was changed between being added to the controller and being bound.");
  }
  @Override
  public void b(int position, Object object) {
    u(position, "The model was changed during the bind call.");
  }
  @Override
  public void c(EpoxyController controller) {
    // Adds this model to the controller through addInternal before calling d with the same
    // controller.
    controller.addInternal(this);
    d(controller);
  }
  @Override
  public String toString() {
    return "ViewKeyValueBindingModel_{"
        + "key=" + key
        + ", keyCaption=" + keyCaption
        + ", value=" + value
        + ", showDivider=" + showDivider
        + "}"
        + super.toString();
  }
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof KeyValueBindingModel)) {
      return false;
    }
    // Base-class equality is required first, and a difference there returns false before any field
    // is read.
    if (!super.equals(o)) {
      return false;
    }
    KeyValueBindingModel that = (KeyValueBindingModel) o;
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (keyCaption != null ? !keyCaption.equals(that.keyCaption) : that.keyCaption != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) {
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
    // The four bare multiplications above scale the base hash by 31^4 = 923521, so a base hash of
    // 2 becomes 1847042. Each string then adds its hash, or 0 for null.
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (keyCaption != null ? keyCaption.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    // Casting to Object still calls Boolean.hashCode, which gives 1231 for true and 1237 for
    // false. null adds 0.
    result = 31 * result + (showDivider != null ? ((Object)showDivider).hashCode() : 0);
    return result;
  }
}
