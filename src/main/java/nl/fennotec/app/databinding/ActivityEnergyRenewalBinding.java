/*
 * Binds R.layout.activity_energy_renewal, whose LinearLayout root holds a
 * MemorySafeEpoxyRecyclerView and a ModalToolbarView, both exposed as fields. bind requires
 * content and then toolbar, and throws NullPointerException with the resource name of the first
 * one missing. inflate builds the layout and delegates to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.epoxy.MemorySafeEpoxyRecyclerView;
import nl.fennotec.app.generic.widget.ModalToolbarView;

public final class ActivityEnergyRenewalBinding implements a_2 {

    public final MemorySafeEpoxyRecyclerView content;

    public final ModalToolbarView toolbar;

    public final LinearLayout rootView;

    public ActivityEnergyRenewalBinding(LinearLayout rootView, MemorySafeEpoxyRecyclerView content, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityEnergyRenewalBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.content;
        // A null content ends the checks at once, so the error names content even if the toolbar
        // is also absent.
        MemorySafeEpoxyRecyclerView content = ((MemorySafeEpoxyRecyclerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.content));
        if (content != null) {
            missingId = R.id.toolbar;
            ModalToolbarView toolbar = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
            if (toolbar != null) {
                // Casting the root to LinearLayout fails for any other root type.
                return new ActivityEnergyRenewalBinding((LinearLayout) view, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityEnergyRenewalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnergyRenewalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching keeps its layout params. The attach, if wanted, is the
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_energy_renewal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
