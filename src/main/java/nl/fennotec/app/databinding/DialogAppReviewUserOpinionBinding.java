/*
 * Checks the dialog_app_review_user_opinion layout for the same five children as the app review
 * dialog: body, close, negative, positive and title. Only the ConstraintLayout root is kept.
 * inflate builds the layout unattached and optionally adds it to the parent; bind does the
 * checking.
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

public final class DialogAppReviewUserOpinionBinding implements ViewBindingContract {
  private final View rootView;

  private DialogAppReviewUserOpinionBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override public View getRoot() { return rootView; }

  public static DialogAppReviewUserOpinionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAppReviewUserOpinionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_app_review_user_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAppReviewUserOpinionBinding bind(View rootView) {
    int id;
    // Ids are tested in a fixed order. id always holds the last id tried, so when a check fails
    // the exception names exactly the missing view and the later ones are never tested.
    missingId: {
      id = R.id.body;
      // A view with this id but of another type fails the cast with ClassCastException before any
      // null check.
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
      return new DialogAppReviewUserOpinionBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
