/*
 * Abstract data-binding base for a loading layout that declares no variables. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, which picks
 * the concrete binding class through the data binding mapper, and then casts the result. The
 * non-deprecated overloads first read BinderMapperRegistry.mapper and then delegate to the
 * deprecated overloads with a null component.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;

public abstract class ViewEnergyRenewalLoadingBinding extends ViewDataBinding {
  public static ViewEnergyRenewalLoadingBinding inflate(LayoutInflater inflater) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    // With two arguments this resolves to the deprecated inflate(LayoutInflater, Object) overload,
    // so the view is created detached with a null component.
    return inflate(inflater, null);
  }

  public static ViewEnergyRenewalLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    return inflate(inflater, group, attachToParent, null);
  }

  @Deprecated
  public static ViewEnergyRenewalLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent, Object component) {
    return (ViewEnergyRenewalLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_energy_renewal_loading, group, attachToParent, component);
  }

  @Deprecated
  public static ViewEnergyRenewalLoadingBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ViewEnergyRenewalLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_energy_renewal_loading, null, false, component);
  }

  public ViewEnergyRenewalLoadingBinding(View view, Object component) {
    // Zero is the count of observable local fields, since the layout binds nothing.
    super(component, view, 0);
  }

  public static ViewEnergyRenewalLoadingBinding bind(View view) {
    // Touches the shared mapper before binding.
    DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
    return (ViewEnergyRenewalLoadingBinding) ViewDataBinding.bind(null, view, R.layout.view_energy_renewal_loading);
  }
}
