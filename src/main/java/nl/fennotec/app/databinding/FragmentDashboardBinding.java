/*
 * Abstract data binding for the fragment_dashboard layout. It exposes the SavingMotionLayout root,
 * the header views, a tab layout, a view pager, the binding of an included layout_news layout and
 * one bindable variable, the owner. The non-deprecated factories read BinderMapperRegistry.mapper
 * first. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_dashboard layout id, and FragmentDashboardBindingImpl holds the binding logic.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import binding.BinderMapperRegistry;

import viewmodel.PlaybackSessionViewModel;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.SavingMotionLayout;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  public PlaybackSessionViewModel mOwner;

  public final ImageView combinedDiscount;

  public final View headerDivider;

  public final TextView headerTitle;

  /**
   * A binding, not a view: the included layout has its own binding object, which this binding
   * drives.
   */
  public final LayoutNewsBinding layoutNews;

  public final SavingMotionLayout motionLayout;

  public final TabLayout tabLayout;

  public final View toolbarBackground;

  public final ViewPager viewPager;

  /**
   * The parameter order differs from the field order, since motionLayout comes before layoutNews;
   * callers must pass the arguments in this order.
   */
  public FragmentDashboardBinding(Object _bindingComponent, View _root,
      ImageView combinedDiscount, View headerDivider, TextView headerTitle, SavingMotionLayout motionLayout,
      LayoutNewsBinding layoutNews, TabLayout tabLayout, View toolbarBackground,
      ViewPager viewPager) {
    // One local field is observed: the included layoutNews binding, local field 0 in
    // FragmentDashboardBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.combinedDiscount = combinedDiscount;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.layoutNews = layoutNews;
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
    this.toolbarBackground = toolbarBackground;
    this.viewPager = viewPager;
  }

  public abstract void setOwner(PlaybackSessionViewModel owner);

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure the registry class is initialized.
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // With two arguments this resolves to the deprecated Object overload, so the component is null
    // and there is no parent.
    return inflate(inflater, null);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard,
        root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDashboardBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard,
        null, false, component);
  }

  public static FragmentDashboardBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // The cast assumes view is the root of a fragment_dashboard layout.
    return (FragmentDashboardBinding) ViewDataBinding.bind(null, view, R.layout.fragment_dashboard);
  }
}
