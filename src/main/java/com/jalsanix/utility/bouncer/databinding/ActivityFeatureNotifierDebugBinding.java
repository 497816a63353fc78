/*
 * Holds the views of the feature notifier debug layout. inflate creates the layout without
 * attaching it and passes the root to bind. bind finds the RecyclerView by id and wraps it
 * together with the root, which getRoot later returns.
 */
package com.jalsanix.utility.bouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import k3.a_2;

import nl.fennotec.app.R;

/** The feature notifier's debug screen (activity_feature_notifier_debug): its version list. */
public final class ActivityFeatureNotifierDebugBinding implements a_2 {

    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    private ActivityFeatureNotifierDebugBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFeatureNotifierDebugBinding bind(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // A layout without this id fails here, and the message names the missing id's resource
            // name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        // The root must be a FrameLayout; any other view fails this cast.
        return new ActivityFeatureNotifierDebugBinding((FrameLayout) view, recyclerView);
    }

    public static ActivityFeatureNotifierDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeatureNotifierDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false, so parent only supplies layout params; the attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_feature_notifier_debug, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
