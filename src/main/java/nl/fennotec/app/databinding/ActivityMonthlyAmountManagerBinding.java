/*
 * Wraps the root of the activity_monthly_amount_manager layout without exposing any child views.
 * inflate builds the layout unattached and adds it to the parent only on request; bind checks the
 * root before storing it.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class ActivityMonthlyAmountManagerBinding implements ViewBindingContract {
  private final View rootView;

  private ActivityMonthlyAmountManagerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override public View getRoot() { return rootView; }

  public static ActivityMonthlyAmountManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMonthlyAmountManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monthly_amount_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMonthlyAmountManagerBinding bind(View rootView) {
    // Null is rejected here because the cast below would let it through, since casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view has to be a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    return new ActivityMonthlyAmountManagerBinding(root);
  }
}
