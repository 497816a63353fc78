/*
 * Abstract data binding for the activity_sweater_campaign layout, exposing a close ImageButton, a
 * primary Button and one bindable variable, the SweaterCampaignViewModel. Its factories follow the
 * same pattern as the other data bindings. The non-deprecated ones read
 * BinderMapperRegistry.mapper, and every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. ActivitySweaterCampaignBindingImpl supplies the setter
 * and the binding logic.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterCampaignViewModel;

public abstract class ActivitySweaterCampaignBinding extends ViewDataBinding {
  public SweaterCampaignViewModel mViewModel;

  public final ImageButton closeButton;

  public final Button primaryButton;

  public ActivitySweaterCampaignBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, Button primaryButton) {
    // Zero observed local fields: unlike the splash and dashboard bindings, nothing in this layout
    // is watched for changes.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
  }

  public abstract void setViewModel(SweaterCampaignViewModel viewModel);

  public SweaterCampaignViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySweaterCampaignBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure the registry class is initialized.
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // With two arguments this resolves to the deprecated Object overload, giving a null component
    // and no parent.
    return inflate(inflater, null);
  }

  public static ActivitySweaterCampaignBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivitySweaterCampaignBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySweaterCampaignBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_sweater_campaign, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivitySweaterCampaignBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySweaterCampaignBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_sweater_campaign, null, false, component);
  }

  public static ActivitySweaterCampaignBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // The cast assumes view is the root of an activity_sweater_campaign layout.
    return (ActivitySweaterCampaignBinding) ViewDataBinding.bind(null, view,
        R.layout.activity_sweater_campaign);
  }
}
