/*
 * Declares the data-binding base for the view_all_in_one_renewal_offer layout. It exposes the
 * card, container and open-offer button, plus four variables: the offer UI model, the click
 * callback, and the container alpha and card progress floats. A subclass reads those variables in
 * executeBindings. This class only holds them and routes every inflate and bind path through
 * ViewDataBinding with the layout id, casting the result to this type.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel;

import kotlin.jvm.functions.Function0;

import binding.BinderMapperRegistry;

import soup.neumorphism.NeumorphCardView;

public abstract class ViewAllInOneRenewalOfferBinding extends ViewDataBinding
{
    public final NeumorphCardView card;
    public Float cardProgress;
    public final LinearLayout container;
    public Float containerAlpha;
    /**
     * Held as a plain field; the subclass invokes it with no arguments when the open-offer button
     * is clicked and skips the call when it is null.
     */
    public Function0 onOfferClick;
    public final Button openOfferButton;
    public AllInOneRenewalOfferUIModel uiModel;
    
    public static ViewAllInOneRenewalOfferBinding inflate(final LayoutInflater layoutInflater) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return inflate(layoutInflater, null);
    }
    
    public static ViewAllInOneRenewalOfferBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    @Deprecated
    public static ViewAllInOneRenewalOfferBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (ViewAllInOneRenewalOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_all_in_one_renewal_offer, viewGroup, b, o);
    }
    
    @Deprecated
    public static ViewAllInOneRenewalOfferBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return (ViewAllInOneRenewalOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_all_in_one_renewal_offer, null, false, o);
    }
    
    public ViewAllInOneRenewalOfferBinding(final Object bindingComponent, final View view, final NeumorphCardView card, final LinearLayout container, final Button openOfferButton) {
        // Passing 0 means no observable fields are tracked; the variables are plain values that
        // the subclass receives through setVariable.
        super(bindingComponent, view, 0);
        this.card = card;
        this.container = container;
        this.openOfferButton = openOfferButton;
    }
    
    public static ViewAllInOneRenewalOfferBinding bind(final View view) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return (ViewAllInOneRenewalOfferBinding) ViewDataBinding.bind(null, view, R.layout.view_all_in_one_renewal_offer);
    }
}
