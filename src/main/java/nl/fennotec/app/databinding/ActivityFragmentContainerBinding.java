/*
 * Checks that R.layout.activity_fragment_container has both a FragmentContainerView and a
 * ModalToolbarView, then keeps only the root view. Unlike the other bindings it has no child
 * fields and a private constructor, so instances come only from bind or from inflate through bind.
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

public final class ActivityFragmentContainerBinding implements a_2 {
    private final View rootView;

    private ActivityFragmentContainerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override public View getRoot() { return rootView; }


    public static ActivityFragmentContainerBinding bind(View view) {
        // Tested first, so when both children are absent the message names fragment_container.
        if (((FragmentContainerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.fragment_container)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
        }
        if (((ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar)) != null) {
            // getRoot returns a plain View, yet the root must still be a LinearLayout or this cast
            // fails.
            LinearLayout rootView = (LinearLayout) view;
            return new ActivityFragmentContainerBinding(rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. addView below attaches when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
