/*
 * Binds R.layout.activity_combined_discount, whose root is a MotionLayout. bind walks fourteen
 * child ids in a fixed order and stops at the first whose lookup gives null, throwing
 * NullPointerException with that id's resource name. Only eight of those children are kept in
 * fields. The collapsed toolbar, header background, header container, loading view, overview
 * container and summary title must exist for bind to succeed, but the binding keeps no reference
 * to them. inflate builds the layout and hands its root to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.epoxy.MemorySafeEpoxyRecyclerView;
import nl.fennotec.app.generic.widget.ErrorLoadingView;

public final class ActivityCombinedDiscountBinding implements a_2 {

    /**
     * The MotionLayout root, returned by getRoot.
     */
    public final MotionLayout root;

    public final TextView combinedDiscountValue;

    public final TextView valueToolbar;

    public final MemorySafeEpoxyRecyclerView offers;

    public final TextView summaryBody;

    public final ShimmerFrameLayout summaryBodyLoading;

    public final ImageView toolbarClose;

    /**
     * Filled from the constructor's second parameter, named title.
     */
    public final TextView combinedDiscountTitle;

    public final ImageView headerClose;

    /**
     * The parameter order is root, title, value, value toolbar, header close, offers, summary
     * body, summary body loading, toolbar close, which differs from the field declaration order.
     * Several parameters share a type, so swapping two TextViews or two ImageViews still compiles
     * and silently wires the wrong view.
     */
    public ActivityCombinedDiscountBinding(MotionLayout root, TextView title, TextView value, TextView valueToolbar, ImageView headerClose, MemorySafeEpoxyRecyclerView offers, TextView summaryBody, ShimmerFrameLayout summaryBodyLoading, ImageView toolbarClose) {
        this.root = root;
        this.combinedDiscountTitle = title;
        this.combinedDiscountValue = value;
        this.valueToolbar = valueToolbar;
        this.headerClose = headerClose;
        this.offers = offers;
        this.summaryBody = summaryBody;
        this.summaryBodyLoading = summaryBodyLoading;
        this.toolbarClose = toolbarClose;
    }

    @Override public MotionLayout getRoot() { return root; }

    public static ActivityCombinedDiscountBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.collapsed_toolbar;
        // Checked only so that bind fails without it; the collapsed toolbar is not passed to the
        // constructor.
        LinearLayout collapsedToolbar = (LinearLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.collapsed_toolbar);
        if (collapsedToolbar != null) {
            missingId = R.id.combined_discount_title;
            TextView combinedDiscountTitle = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.combined_discount_title);
            if (combinedDiscountTitle != null) {
                missingId = R.id.combined_discount_value;
                TextView combinedDiscountValue = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.combined_discount_value);
                if (combinedDiscountValue != null) {
                    missingId = R.id.combined_discount_value_toolbar;
                    TextView combinedDiscountValueToolbar = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.combined_discount_value_toolbar);
                    if (combinedDiscountValueToolbar != null) {
                        missingId = R.id.header_background;
                        // header_background must be present, but headerBackground is dropped after
                        // this null check.
                        ImageView headerBackground = (ImageView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.header_background);
                        if (headerBackground != null) {
                            missingId = R.id.header_close;
                            ImageView headerClose = (ImageView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.header_close);
                            if (headerClose != null) {
                                missingId = R.id.header_container;
                                ConstraintLayout headerContainer = (ConstraintLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.header_container);
                                if (headerContainer != null) {
                                    missingId = R.id.loading;
                                    // The loading view is required, yet the binding gives callers
                                    // no handle on it.
                                    ErrorLoadingView loading = (ErrorLoadingView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.loading);
                                    if (loading != null) {
                                        missingId = R.id.offers;
                                        MemorySafeEpoxyRecyclerView offers = (MemorySafeEpoxyRecyclerView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.offers);
                                        if (offers != null) {
                                            missingId = R.id.overview_container;
                                            // overview_container, like the other unexposed
                                            // children, matters only as a precondition for bind.
                                            ConstraintLayout overviewContainer = (ConstraintLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.overview_container);
                                            if (overviewContainer != null) {
                                                missingId = R.id.summary_body;
                                                TextView summaryBody = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.summary_body);
                                                if (summaryBody != null) {
                                                    missingId = R.id.summary_body_loading;
                                                    ShimmerFrameLayout summaryBodyLoading = (ShimmerFrameLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.summary_body_loading);
                                                    if (summaryBodyLoading != null) {
                                                        missingId = R.id.summary_title;
                                                        // summary_title is checked and then discarded.
                                                        TextView summaryTitle = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.summary_title);
                                                        if (summaryTitle != null) {
                                                            missingId = R.id.toolbar_close;
                                                            ImageView toolbarClose = (ImageView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar_close);
                                                            if (toolbarClose != null) {
                                                                // Reached only when all fourteen lookups are
                                                                // non-null. The root is cast to MotionLayout, so any
                                                                // other root type throws ClassCastException here.
                                                                return new ActivityCombinedDiscountBinding((MotionLayout) view, combinedDiscountTitle, combinedDiscountValue, combinedDiscountValueToolbar, headerClose, offers, summaryBody, summaryBodyLoading, toolbarClose);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup up to offers succeeds but overview_container gives null,
        // missingId was last set to R.id.overview_container, so the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityCombinedDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCombinedDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only shapes the layout params and
        // the attaching is left to addView below.
        View inflate = inflater.inflate(R.layout.activity_combined_discount, parent, false);
        if (attachToParent) {
            // This needs a non-null parent. The one-argument inflate passes null with false, so it
            // never reaches this line.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
