/*
 * Binds R.layout.activity_deeplink_landing, whose FrameLayout root holds a StyledPlayerView and a
 * WebView, both exposed as fields. bind tries the video player first and then the web view, and
 * throws NullPointerException naming whichever id gave null first. inflate builds the layout and
 * delegates to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import k3.a_2;

import nl.fennotec.app.R;

public final class ActivityDeeplinkLandingBinding implements a_2 {

    public final StyledPlayerView videoPlayer;

    public final WebView webView;

    public final FrameLayout rootView;

    public ActivityDeeplinkLandingBinding(FrameLayout rootView, StyledPlayerView videoPlayer, WebView webView) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.webView = webView;
    }

    @Override public FrameLayout getRoot() { return rootView; }

    public static ActivityDeeplinkLandingBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.video_player;
        // A null here skips the web view check, so when both views are absent the message names
        // video_player.
        StyledPlayerView videoPlayer = (StyledPlayerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.video_player);
        if (videoPlayer != null) {
            missingId = R.id.web_view;
            WebView webView = (WebView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.web_view);
            if (webView != null) {
                // The root must be a FrameLayout or this cast fails.
                return new ActivityDeeplinkLandingBinding((FrameLayout) view, videoPlayer, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityDeeplinkLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeeplinkLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the explicit addView below does any attaching, so bind
        // always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_deeplink_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
