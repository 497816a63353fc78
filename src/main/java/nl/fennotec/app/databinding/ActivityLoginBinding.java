/*
 * Binds R.layout.activity_login, whose FrameLayout root holds an ErrorLoadingView and a WebView,
 * both exposed as fields. bind looks up the error_loading view first and then the web view, and
 * throws NullPointerException with the resource name of the first one that is null. inflate builds
 * the layout and delegates to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.ErrorLoadingView;

public final class ActivityLoginBinding implements a_2 {

    public final ErrorLoadingView errorLoading;

    public final WebView webView;

    public final FrameLayout rootView;

    public ActivityLoginBinding(FrameLayout rootView, ErrorLoadingView errorLoading, WebView webView) {
        this.rootView = rootView;
        this.errorLoading = errorLoading;
        this.webView = webView;
    }

    @Override public FrameLayout getRoot() { return rootView; }

    public static ActivityLoginBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.error_loading;
        // A null here stops the lookups, so the message names error_loading even if the web view
        // is missing too.
        ErrorLoadingView errorLoading = (ErrorLoadingView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.error_loading);
        if (errorLoading != null) {
            missingId = R.id.web_view;
            WebView webView = (WebView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.web_view);
            if (webView != null) {
                // The root is cast to FrameLayout, so any other root type throws
                // ClassCastException.
                return new ActivityLoginBinding((FrameLayout) view, errorLoading, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload calls this with a null parent and false; passing true requires a
     * non-null parent for addView.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
