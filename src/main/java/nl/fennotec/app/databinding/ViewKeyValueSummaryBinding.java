/*
 * Abstract data-binding base for a two-text summary row carrying label and value strings;
 * ViewKeyValueSummaryBindingImpl extends it with the view fields and the change tracking. The
 * non-deprecated factories read BinderMapperRegistry.mapper and delegate to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal for the summary layout and cast the result.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import binding.BinderMapperRegistry;

import nl.fennotec.app.R;

public abstract class ViewKeyValueSummaryBinding extends ViewDataBinding {
    /**
     * The subclass's setVariable writes these fields and marks them dirty. Assigning them directly
     * skips the dirty flags, so the text views keep their old text until another change or
     * invalidateAll marks them.
     */
    public String label;
    public String value;

    public static ViewKeyValueSummaryBinding inflate(LayoutInflater inflater) {
        // Touches the shared mapper before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        return inflate(inflater, null);
    }

    public static ViewKeyValueSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup group, boolean attachToParent) {
        // Touches the shared mapper before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        return inflate(inflater, group, attachToParent, null);
    }

    @Deprecated
    public static ViewKeyValueSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup group, boolean attachToParent, Object component) {
        return (ViewKeyValueSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_value_summary, group, attachToParent, component);
    }

    @Deprecated
    public static ViewKeyValueSummaryBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ViewKeyValueSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_value_summary, null, false, component);
    }

    public ViewKeyValueSummaryBinding(View view, Object component) {
        // Zero observable local fields: both variables are plain strings.
        super(component, view, 0);
    }

    public static ViewKeyValueSummaryBinding bind(View view) {
        // Touches the shared mapper before binding.
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperRegistry.mapper;
        return (ViewKeyValueSummaryBinding) ViewDataBinding.bind(null, view, R.layout.view_key_value_summary);
    }
}
