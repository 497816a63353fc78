/*
 * Declares the data-binding base for the layout_news layout. It holds the two bindable variables,
 * backgroundColor and viewModel, which a subclass turns into view updates. Every inflate and bind
 * path goes through ViewDataBinding with R.layout.layout_news and a null or caller-given binding
 * component, then casts the result. That cast depends on the mapper resolving this layout to a
 * LayoutNewsBinding subclass.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import viewmodel.PlaybackSessionViewModel;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;

public abstract class LayoutNewsBinding extends ViewDataBinding
{
    public Integer backgroundColor;
    public PlaybackSessionViewModel viewModel;
    
    /**
     * Forwards with a null parent, so the returned root is not attached to any view group.
     */
    public static LayoutNewsBinding inflate(final LayoutInflater layoutInflater) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return inflate(layoutInflater, null);
    }
    
    /**
     * b decides whether the inflated root is attached to viewGroup; no binding component is
     * passed.
     */
    public static LayoutNewsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    @Deprecated
    public static LayoutNewsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (LayoutNewsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_news, viewGroup, b, o);
    }
    
    @Deprecated
    public static LayoutNewsBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return (LayoutNewsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_news, null, false, o);
    }
    
    public LayoutNewsBinding(final View view, final Object bindingComponent) {
        // The last argument, 1, is the count of observable fields this binding tracks, which
        // here is the view model's text.
        super(bindingComponent, view, 1);
    }
    
    public static LayoutNewsBinding bind(final View view) {
        final DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
        // Binds an already inflated layout_news root, passing a null binding component.
        return (LayoutNewsBinding) ViewDataBinding.bind(null, view, R.layout.layout_news);
    }
    
    public abstract void setBackgroundColor(final Integer p0);
    
    public abstract void setViewModel(final PlaybackSessionViewModel p0);
}
