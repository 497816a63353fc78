/*
 * Binds the view_cross_sell_address_offer layout and exposes its body text, open-discount button
 * and title. bind checks four ids in order (body, offer_container, open_discount, title), keeps
 * all but the LinearLayout offer_container, and throws naming the first one whose result is null.
 * inflate needs a non-null parent, inflates into it and binds that parent, so getRoot is the
 * parent passed in.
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

public final class ViewCrossSellAddressOfferBinding implements ViewBindingContract {
    private final View rootView;
    public final TextView body;
    public final Button openDiscountButton;
    public final TextView title;

    public ViewCrossSellAddressOfferBinding(final View rootView, final TextView body, final Button openDiscountButton, final TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.openDiscountButton = openDiscountButton;
        this.title = title;
    }

    @Override public View getRoot() { return rootView; }

    public static ViewCrossSellAddressOfferBinding bind(final View view) {
        int n = R.id.body;
        final TextView textView = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.body);
        if (textView != null) {
            n = R.id.offer_container;
            // The offer container is checked for presence only; a null result here makes the
            // exception name R.id.offer_container.
            if ((LinearLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.offer_container) != null) {
                n = R.id.open_discount;
                final Button button = (Button) androidx.compose.runtime.snapshots.a_2.f(view, R.id.open_discount);
                if (button != null) {
                    n = R.id.title;
                    final TextView textView2 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.title);
                    if (textView2 != null) return new ViewCrossSellAddressOfferBinding(view, textView, button, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public static ViewCrossSellAddressOfferBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // A null parent fails with a NullPointerException whose message is "parent", before
        // anything is inflated.
        if (viewGroup == null) throw new NullPointerException("parent");
        layoutInflater.inflate(R.layout.view_cross_sell_address_offer, viewGroup);
        return bind(viewGroup);
    }
}
