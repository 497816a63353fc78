/*
 * Binds the view_bt_switch layout and exposes its ProgressBar and SilentSwitchView children.
 * inflate requires a parent, inflates the layout into it and binds the parent itself, so getRoot
 * returns that parent. bind checks progressBar and then switchView, and throws naming the first id
 * whose result is null.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.SilentSwitchView;

public final class ViewBtSwitchBinding implements ViewBindingContract {
    private final View rootView;
    public final ProgressBar progressBar;
    public final SilentSwitchView switchView;

    public ViewBtSwitchBinding(final View rootView, final ProgressBar progressBar, final SilentSwitchView switchView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.switchView = switchView;
    }

    @Override public View getRoot() { return rootView; }

    public static ViewBtSwitchBinding bind(final View view) {
        // n is updated before each check so the message names the failing id. For example, it
        // names R.id.switchView when the progress bar passes but the switch does not.
        int n = R.id.progressBar;
        final ProgressBar progressBar = (ProgressBar) androidx.compose.runtime.snapshots.a_2.f(view, R.id.progressBar);
        if (progressBar != null) {
            n = R.id.switchView;
            final SilentSwitchView silentSwitchView = (SilentSwitchView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.switchView);
            if (silentSwitchView != null) return new ViewBtSwitchBinding(view, progressBar, silentSwitchView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public static ViewBtSwitchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup == null) throw new NullPointerException("parent");
        layoutInflater.inflate(R.layout.view_bt_switch, viewGroup);
        return bind(viewGroup);
    }
}
