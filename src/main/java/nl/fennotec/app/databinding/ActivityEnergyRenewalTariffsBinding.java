/*
 * Binds R.layout.activity_energy_renewal_tariffs, whose ConstraintLayout root holds a
 * MemorySafeEpoxyRecyclerView and a ModalToolbarView, both kept as fields. bind requires content
 * and then toolbar, and throws NullPointerException with the name of the first id that gave null.
 * inflate builds the layout and passes its root to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.epoxy.MemorySafeEpoxyRecyclerView;
import nl.fennotec.app.generic.widget.ModalToolbarView;

public final class ActivityEnergyRenewalTariffsBinding implements a_2 {

    public final MemorySafeEpoxyRecyclerView content;

    public final ModalToolbarView toolbar;

    public final ConstraintLayout rootView;

    public ActivityEnergyRenewalTariffsBinding(ConstraintLayout rootView, MemorySafeEpoxyRecyclerView content, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override public ConstraintLayout getRoot() { return rootView; }

    public static ActivityEnergyRenewalTariffsBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.content;
        // When content is null, toolbar is not checked and the message names content.
        MemorySafeEpoxyRecyclerView content = ((MemorySafeEpoxyRecyclerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.content));
        if (content != null) {
            missingId = R.id.toolbar;
            ModalToolbarView toolbar = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to ConstraintLayout, so any other root type fails here.
                return new ActivityEnergyRenewalTariffsBinding((ConstraintLayout) view, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityEnergyRenewalTariffsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnergyRenewalTariffsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's layout params still apply. addView below attaches
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_energy_renewal_tariffs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
