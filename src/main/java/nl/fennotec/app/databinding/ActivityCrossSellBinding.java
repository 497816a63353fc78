/*
 * Binds R.layout.activity_cross_sell, whose LinearLayout root holds a FragmentContainerView and a
 * ModalToolbarView. bind requires both children but keeps only the toolbar, throwing
 * NullPointerException with the id of the first one it cannot get. inflate builds the layout and
 * passes its root to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.ModalToolbarView;

public final class ActivityCrossSellBinding implements a_2 {

    public final ModalToolbarView toolbar;

    public final LinearLayout rootView;

    public ActivityCrossSellBinding(LinearLayout rootView, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityCrossSellBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.fragment_host;
        // The fragment host is checked and then dropped, so a missing host still fails bind even
        // though the binding has no field for it.
        FragmentContainerView fragmentHost = (FragmentContainerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.fragment_host);
        if (fragmentHost != null) {
            missingId = R.id.toolbar;
            ModalToolbarView toolbar = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
            if (toolbar != null) {
                return new ActivityCrossSellBinding((LinearLayout) view, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityCrossSellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCrossSellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. When attachToParent is true the root is added to parent
        // afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_cross_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
