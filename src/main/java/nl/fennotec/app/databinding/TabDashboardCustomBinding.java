/*
 * Wraps a tab_dashboard_custom layout whose root must be a LinearLayout holding children with the
 * platform ids android.R.id.icon and android.R.id.text1. bind checks both ids, keeps neither, and
 * returns a binding over the root. The inflate overloads create the layout detached, optionally
 * add it to the given parent, and then bind it.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class TabDashboardCustomBinding implements ViewBindingContract {
    private final View rootView;

    private TabDashboardCustomBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override public View getRoot() { return rootView; }

    public static TabDashboardCustomBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TabDashboardCustomBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // With b true and a null viewGroup, addView throws a NullPointerException.
        final View inflate = layoutInflater.inflate(R.layout.tab_dashboard_custom, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TabDashboardCustomBinding bind(final View view) {
        // Checks stop at the first null result, and n then names that id in the exception; icon is
        // checked before text1.
        int n = android.R.id.icon;
        final ImageView imageView = (ImageView) androidx.compose.runtime.snapshots.a_2.f(view, android.R.id.icon);
        if (imageView != null) {
            n = android.R.id.text1;
            final TextView textView = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, android.R.id.text1);
            if (textView != null) {
                // The root view must be a LinearLayout.
                final LinearLayout rootLayout = (LinearLayout) view;
                return new TabDashboardCustomBinding(rootLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
