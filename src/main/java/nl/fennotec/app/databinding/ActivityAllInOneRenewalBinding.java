/*
 * Binds R.layout.activity_all_in_one_renewal, whose LinearLayout root holds a
 * MemorySafeEpoxyRecyclerView and a ModalToolbarView, both exposed as public fields. inflate
 * builds the view tree and hands its root to bind. bind checks content and then toolbar, and
 * throws NullPointerException naming the first id that gives null.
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

public final class ActivityAllInOneRenewalBinding implements a_2 {

    public final MemorySafeEpoxyRecyclerView content;

    public final ModalToolbarView toolbar;

    public final LinearLayout rootView;

    /**
     * Takes views that are already resolved; bind is the path that null-checks them before calling
     * it.
     */
    public ActivityAllInOneRenewalBinding(LinearLayout rootView, MemorySafeEpoxyRecyclerView content, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityAllInOneRenewalBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.content;
        // If this gives null, toolbar is never looked up, so the message names R.id.content.
        MemorySafeEpoxyRecyclerView content = ((MemorySafeEpoxyRecyclerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.content));
        if (content != null) {
            missingId = R.id.toolbar;
            ModalToolbarView toolbar = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to LinearLayout, so any other root type fails here with
                // ClassCastException.
                return new ActivityAllInOneRenewalBinding((LinearLayout) view, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityAllInOneRenewalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllInOneRenewalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent can still supply the layout params; attaching
        // happens only through addView below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_in_one_renewal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
