/*
 * Abstract data-binding base for an energy renewal offer layout, holding the offer model and three
 * no-argument callbacks for the layout. The non-deprecated factories read
 * BinderMapperRegistry.mapper and defer to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with the offer layout id and cast the binding the mapper
 * returns.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewEnergyRenewalOfferBinding extends ViewDataBinding {
    /**
     * These fields have no setters in this class, so assigning one directly does not by itself
     * mark the binding dirty or request a rebind.
     */
    public EnergyRenewalOfferUIModel offer;
    public Function0<Unit> onDetailRequested;
    public Function0<Unit> onAboutYouRequested;
    public Function0<Unit> onAboutRequested;

    public static ViewEnergyRenewalOfferBinding inflate(LayoutInflater inflater) {
        // Touches the shared mapper before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        // Resolves to inflate(LayoutInflater, Object) with a null component, giving a detached
        // view.
        return inflate(inflater, null);
    }

    public static ViewEnergyRenewalOfferBinding inflate(LayoutInflater inflater,
            ViewGroup group, boolean attachToParent) {
        // Touches the shared mapper before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        return inflate(inflater, group, attachToParent, null);
    }

    @Deprecated
    public static ViewEnergyRenewalOfferBinding inflate(LayoutInflater inflater,
            ViewGroup group, boolean attachToParent, Object component) {
        // The cast fails with ClassCastException if the mapper returns a binding of another type
        // for this layout id.
        return (ViewEnergyRenewalOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_energy_renewal_offer, group, attachToParent, component);
    }

    @Deprecated
    public static ViewEnergyRenewalOfferBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ViewEnergyRenewalOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_energy_renewal_offer, null, false, component);
    }

    public ViewEnergyRenewalOfferBinding(View view, Object component) {
        super(component, view, 0);
    }

    public static ViewEnergyRenewalOfferBinding bind(View view) {
        // Touches the shared mapper before binding.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        return (ViewEnergyRenewalOfferBinding) ViewDataBinding.bind(null, view, R.layout.view_energy_renewal_offer);
    }
}
