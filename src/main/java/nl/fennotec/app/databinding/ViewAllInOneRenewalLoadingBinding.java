/*
 * Declares the data-binding base for the view_all_in_one_renewal_loading layout, which has no
 * bindable variables and observes no fields. Each inflate and bind path calls ViewDataBinding with
 * that layout id and casts the result. The mapper must therefore resolve the layout to a subclass
 * of this type.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;

public abstract class ViewAllInOneRenewalLoadingBinding extends ViewDataBinding {
    public static ViewAllInOneRenewalLoadingBinding inflate(final LayoutInflater layoutInflater) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        // Forwards with a null parent and a null binding component, so the root is returned
        // unattached.
        return inflate(layoutInflater, null);
    }

    public static ViewAllInOneRenewalLoadingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    public static ViewAllInOneRenewalLoadingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (ViewAllInOneRenewalLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_all_in_one_renewal_loading, viewGroup, b, o);
    }

    @Deprecated
    public static ViewAllInOneRenewalLoadingBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return (ViewAllInOneRenewalLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_all_in_one_renewal_loading, null, false, o);
    }

    public ViewAllInOneRenewalLoadingBinding(final Object bindingComponent, final View view) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, matching the absence
        // of variables.
        super(bindingComponent, view, 0);
    }

    public static ViewAllInOneRenewalLoadingBinding bind(final View view) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        // The view must be a root inflated from this layout; null is passed as the binding
        // component.
        return (ViewAllInOneRenewalLoadingBinding) ViewDataBinding.bind(null, view, R.layout.view_all_in_one_renewal_loading);
    }
}
