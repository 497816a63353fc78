/*
 * Wraps an inflated layout whose root must itself be a CrossSellNoAddressOffersView; the holder
 * keeps only that root and returns it from getRoot.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;
import nl.fennotec.app.dashboard.discount.view.CrossSellNoAddressOffersView;

public final class ViewCrossSellNoAddressOffersBinding implements ViewBindingContract {
  private final View rootView;

  private ViewCrossSellNoAddressOffersBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override public View getRoot() { return rootView; }

  public static ViewCrossSellNoAddressOffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCrossSellNoAddressOffersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that addView can attach it when asked. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_cross_sell_no_address_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCrossSellNoAddressOffersBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails early if the root is not the expected view type.
    CrossSellNoAddressOffersView root = (CrossSellNoAddressOffersView) rootView;
    return new ViewCrossSellNoAddressOffersBinding(root);
  }
}
