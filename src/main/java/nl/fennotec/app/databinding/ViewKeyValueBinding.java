/*
 * Abstract data-binding base for a key/value layout with four public fields: key, value,
 * description and a highlighted flag. Factories read BinderMapperRegistry.mapper, then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the key/value layout id and cast
 * the binding the mapper creates.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;

public abstract class ViewKeyValueBinding extends ViewDataBinding {
  public String key;
  public String value;

  public String description;
  /**
   * Boxed Boolean, so null is a third state besides true and false.
   */
  public Boolean highlighted;

  public static ViewKeyValueBinding inflate(LayoutInflater inflater) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    // Resolves to the deprecated inflate(LayoutInflater, Object) with a null component, so nothing
    // is attached.
    return inflate(inflater, null);
  }

  public static ViewKeyValueBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    // Passes a null component to the deprecated overload, which forwards group and attachToParent
    // to inflateInternal unchanged.
    return inflate(inflater, group, attachToParent, null);
  }

  @Deprecated
  public static ViewKeyValueBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent, Object component) {
    return (ViewKeyValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_value, group, attachToParent, component);
  }

  @Deprecated
  public static ViewKeyValueBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ViewKeyValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_value, null, false, component);
  }

  public ViewKeyValueBinding(View view, Object component) {
    super(component, view, 0);
  }

  public static ViewKeyValueBinding bind(View view) {
    // Touches the shared mapper before binding.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    return (ViewKeyValueBinding) ViewDataBinding.bind(null, view, R.layout.view_key_value);
  }
}
