/*
 * Wraps the version row, whose root view is the RadioButton itself, so bind only checks and casts
 * the given view without any lookup.
 */
package com.jalsanix.utility.bouncer.databinding;

import android.view.View;
import android.widget.RadioButton;

import k3.a_2;

/** One version row of the feature notifier's debug list (item_versioned_feature): a radio button. */
public final class ItemVersionedFeatureBinding implements a_2 {

    private final RadioButton rootView;

    private ItemVersionedFeatureBinding(RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public RadioButton getRoot() {
        return rootView;
    }

    public static ItemVersionedFeatureBinding bind(View view) {
        // A null view fails with a NullPointerException naming rootView; a view that isn't a
        // RadioButton fails the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemVersionedFeatureBinding((RadioButton) view);
    }
}
