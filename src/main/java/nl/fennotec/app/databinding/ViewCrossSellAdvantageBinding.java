/*
 * Binds a layout's body and title text views into a holder, and also requires a container card.
 * The holder's root is whatever view was passed to bind. inflate adds the layout into a non-null
 * parent and then searches that parent, so the parent becomes the root. bind looks up the children
 * in a fixed order and stops at the first one that is absent.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

import soup.neumorphism.NeumorphCardView;

public final class ViewCrossSellAdvantageBinding implements ViewBindingContract {
  public final TextView body;

  public final TextView title;

  private final View rootView;

  public ViewCrossSellAdvantageBinding(View rootView, TextView body, TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override public View getRoot() { return rootView; }

  public static ViewCrossSellAdvantageBinding bind(View root) {
    int id;
    missingId: {
      // id is set before each lookup, so when a view is absent the exception names that view. For
      // example, if body is found but container is not, the message carries container's resource
      // name. The card is checked for presence but is not kept as a field.
      id = R.id.body;
      TextView body = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.body);
      if (body != null) {
        id = R.id.container;
        NeumorphCardView neumorphCardView = (NeumorphCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.container);
        if (neumorphCardView != null) {
          id = R.id.title;
          TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
          if (title != null) {
            return new ViewCrossSellAdvantageBinding(root, body, title);
          }
          break missingId;
        }
      }
      break missingId;
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewCrossSellAdvantageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      inflater.inflate(R.layout.view_cross_sell_advantage, parent);
      return bind(parent);
    }
  }
}
