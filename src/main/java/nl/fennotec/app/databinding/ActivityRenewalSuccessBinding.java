/*
 * Binds the activity_renewal_success layout: a LinearLayout root holding a body TextView, a close
 * Button and a ModalToolbarView, all kept as public final fields. inflate builds the layout
 * unattached and optionally adds it to the parent. bind then checks the three children in a fixed
 * order before it constructs the binding.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.ModalToolbarView;

public final class ActivityRenewalSuccessBinding implements ViewBindingContract {
  public final LinearLayout rootView;

  public final TextView body;

  public final Button close;

  public final ModalToolbarView toolbar;

  public ActivityRenewalSuccessBinding(LinearLayout rootView, TextView body, Button close,
      ModalToolbarView toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.close = close;
    this.toolbar = toolbar;
  }

  @Override public LinearLayout getRoot() { return rootView; }

  public static ActivityRenewalSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRenewalSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the inflated layout; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_renewal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRenewalSuccessBinding bind(View rootView) {
    int id;
    // Children are checked in the order body, close, toolbar. The first null result ends the block
    // with id naming that view, so a layout missing several views reports only the first.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) androidx.compose.runtime.snapshots.a_2.f(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = (Button) androidx.compose.runtime.snapshots.a_2.f(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ModalToolbarView toolbar =
          (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRenewalSuccessBinding((LinearLayout) rootView, body, close, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
