/*
 * Holds a toolbar layout's back and close image views and its title, all required and found under
 * the given root. bind checks them in the order back, close, title and throws naming the first
 * missing one. inflate adds the layout into a non-null parent and binds the parent itself.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class ViewModalToolbarBinding implements ViewBindingContract {
  public final ImageView backButton;

  public final ImageView closeButton;

  public final TextView title;

  private final View rootView;

  public ViewModalToolbarBinding(View rootView, ImageView backButton, ImageView closeButton, TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override public View getRoot() { return rootView; }

  public static ViewModalToolbarBinding bind(View root) {
    int id;
    missingId: {
      // For example, if backButton exists but closeButton does not, id is R.id.closeButton when
      // the break runs. The message then names closeButton, and title is never looked up.
      id = R.id.backButton;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.backButton);
      if (backButton != null) {
        id = R.id.closeButton;
        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.closeButton);
        if (closeButton != null) {
          id = R.id.title;
          TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
          if (title != null) {
            return new ViewModalToolbarBinding(root, backButton, closeButton, title);
          }
          break missingId;
        }
      }
      break missingId;
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewModalToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      // The two-argument inflate attaches to parent, so bind(parent) makes parent the root and its
      // lookups search all of parent's children, including views that were there before.
      inflater.inflate(R.layout.view_modal_toolbar, parent);
      return bind(parent);
    }
  }
}
