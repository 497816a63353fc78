/*
 * Wraps the root of the fragment_dashboard_navigation layout in a view binding that exposes only
 * that root. Both inflate overloads end in bind. bind requires a non-null view and casts it to
 * FrameLayout, so any other root type fails there with a ClassCastException.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class FragmentDashboardNavigationBinding implements ViewBindingContract {
    private final View rootView;

    private FragmentDashboardNavigationBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override public View getRoot() { return rootView; }

    public static FragmentDashboardNavigationBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and only then added to viewGroup when
     * b is true. With b true and a null viewGroup, addView throws a NullPointerException.
     */
    public static FragmentDashboardNavigationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_dashboard_navigation, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDashboardNavigationBinding bind(final View view) {
        if (view == null) throw new NullPointerException("rootView");
        // The root view must be a FrameLayout.
        final FrameLayout rootLayout = (FrameLayout) view;
        return new FragmentDashboardNavigationBinding(rootLayout);
    }
}
