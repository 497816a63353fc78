/*
 * Checks that a layout holds a TextInputEditText with id textField and wraps the given root. The
 * field is required but not kept in the holder, so callers reach it through the root.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class ViewCustomerInformationFieldBinding implements ViewBindingContract {
  private final View rootView;

  private ViewCustomerInformationFieldBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override public View getRoot() { return rootView; }

  public static ViewCustomerInformationFieldBinding bind(View root) {
    int id;
    missingId: {
      TextInputEditText textField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textField);
      if (textField != null) {
        return new ViewCustomerInformationFieldBinding(root);
      }
      id = R.id.textField;
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewCustomerInformationFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      // The two-argument inflate attaches the layout to parent, and parent itself becomes the
      // binding's root. The lookup in bind therefore searches everything under parent, not only
      // the new layout.
      inflater.inflate(R.layout.view_customer_information_field, parent);
      return bind(parent);
    }
  }
}
