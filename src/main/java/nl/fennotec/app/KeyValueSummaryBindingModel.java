/*
 * Binds a key and a value string into the view_key_value_summary data-binding layout as an Epoxy
 * row. The setters call onMutation and then assign. The first bind sets both variables and throws
 * if the layout lacks either. A rebind against a previous model of this class pushes only the
 * strings that changed. equals and hashCode use the same two fields plus base-class state.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class KeyValueSummaryBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String key;
    public String value;
  public KeyValueSummaryBindingModel setKey(String key) {
    onMutation();
    this.key = key;
    return this;
  }
  public KeyValueSummaryBindingModel setValue(String value) {
    onMutation();
    this.value = value;
    return this;
  }
  // binding variable ids: 4 key, 12 value
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // The key variable is set before value. If the binding has no key variable, the exception
    // leaves value unset too.
    if (!binding.setVariable(4, this.key)) {
      throw new IllegalStateException("The attribute key was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, this.value)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                                      + "but a data variable of that name was not found in the layout.");
    }
  }
  @Override
  public final void updateDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A null or differently typed previous model falls back to the full checked set of both
    // variables.
    if (!(previousModel instanceof KeyValueSummaryBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    KeyValueSummaryBindingModel that = (KeyValueSummaryBindingModel) previousModel;
    // This is a null-safe change test: value "5" to "5" skips the call, and "5" to null pushes
    // null. The setVariable result is not checked here.
    if (key != null ? !key.equals(that.key) : that.key != null) {
      binding.setVariable(4, this.key);
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      binding.setVariable(12, this.value);
    }
  }
  @Override
  public final int getDefaultLayout() {
    // The binding generated for this layout must declare the key and value ids, or the full set
    // throws.
    return R.layout.view_key_value_summary;
  }
  @Override
  public EpoxyModel id(long id) {
    // Returns this same instance after the base call.
    super.id(id);
    return this;
  }
  @Override
  public void t(Object object) {
    // Casts to DataBindingHolder before passing it to B, so any other holder type throws
    // ClassCastException.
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
    // Registers this model through addInternal, then calls d with the same controller.
    controller.addInternal(this);
    d(controller);
  }
  @Override
  public String toString() {
    return "ViewKeyValueSummaryBindingModel_{"
        + "key=" + key
        + ", value=" + value
        + "}"
        + super.toString();
  }
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof KeyValueSummaryBindingModel)) {
      return false;
    }
    // Base-class state must match before the two strings are compared.
    if (!super.equals(o)) {
      return false;
    }
    KeyValueSummaryBindingModel that = (KeyValueSummaryBindingModel) o;
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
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
    // The base hash has already been multiplied by 31^4 = 923521 above, so a base hash of 1 with
    // both strings null returns 923521 * 31 * 31 = 887503681.
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
