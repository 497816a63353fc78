/*
 * Checks that the dialog_app_review layout contains body and title TextViews, a close ImageButton
 * and negative and positive Buttons, but keeps only the root view. inflate builds the layout
 * unattached and adds it to the parent only on request; bind runs the checks before it wraps the
 * root.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class DialogAppReviewBinding implements ViewBindingContract {
  private final View rootView;

  private DialogAppReviewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override public View getRoot() { return rootView; }

  public static DialogAppReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAppReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAppReviewBinding bind(View rootView) {
    int id;
    // Children are only checked, not stored. The first null result ends the block with id naming
    // that view for the exception message.
    missingId: {
      id = R.id.body;
      // The cast also throws ClassCastException if the view under this id has another type.
      if (((TextView) androidx.compose.runtime.snapshots.a_2.f(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.close;
      if (((ImageButton) androidx.compose.runtime.snapshots.a_2.f(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.negative;
      if (((Button) androidx.compose.runtime.snapshots.a_2.f(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.positive;
      if (((Button) androidx.compose.runtime.snapshots.a_2.f(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.title;
      if (((TextView) androidx.compose.runtime.snapshots.a_2.f(rootView, id)) == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new DialogAppReviewBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
