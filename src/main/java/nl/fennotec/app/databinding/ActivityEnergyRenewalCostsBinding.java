/*
 * Binds R.layout.activity_energy_renewal_costs, whose ConstraintLayout root holds a
 * MemorySafeEpoxyRecyclerView, a purchase Button and a ModalToolbarView. bind fetches them in the
 * order content, purchase, toolbar, and throws NullPointerException naming the first missing id.
 * inflate builds the layout and hands its root to bind, attaching it to parent only when asked.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.epoxy.MemorySafeEpoxyRecyclerView;
import nl.fennotec.app.generic.widget.ModalToolbarView;

public final class ActivityEnergyRenewalCostsBinding implements a_2 {

    public final MemorySafeEpoxyRecyclerView content;

    public final Button purchase;

    public final ModalToolbarView toolbar;

    public final ConstraintLayout rootView;

    public ActivityEnergyRenewalCostsBinding(ConstraintLayout rootView, MemorySafeEpoxyRecyclerView content, Button purchase, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.purchase = purchase;
        this.toolbar = toolbar;
    }

    @Override public ConstraintLayout getRoot() { return rootView; }

    public static ActivityEnergyRenewalCostsBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.content;
        MemorySafeEpoxyRecyclerView content = ((MemorySafeEpoxyRecyclerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.content));
        if (content != null) {
            missingId = R.id.purchase;
            // Example: with content present and purchase missing, missingId is R.id.purchase when
            // the exception is built, and the toolbar is never looked up.
            Button purchase = (Button) androidx.compose.runtime.snapshots.a_2.f(view, R.id.purchase);
            if (purchase != null) {
                missingId = R.id.toolbar;
                ModalToolbarView toolbar = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
                if (toolbar != null) {
                    // Unlike the LinearLayout-rooted bindings, the root is cast to
                    // ConstraintLayout here, so the layout's root must be of that type.
                    return new ActivityEnergyRenewalCostsBinding((ConstraintLayout) view, content, purchase, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityEnergyRenewalCostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnergyRenewalCostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. parent must be non-null whenever attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_energy_renewal_costs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
