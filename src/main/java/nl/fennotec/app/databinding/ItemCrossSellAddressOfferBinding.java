/*
 * Binds the item_cross_sell_address_offer layout and exposes seven of its text and button children
 * as public fields. bind checks eight child ids in a fixed order, including a NeumorphCardView
 * with id container that is checked but not kept. It then either builds the binding or throws,
 * naming the first id whose result is null. inflate requires a parent, inflates the layout into it
 * and binds the parent itself, so the root of this binding is that parent rather than a new view.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

import soup.neumorphism.NeumorphCardView;

public final class ItemCrossSellAddressOfferBinding implements ViewBindingContract {
    public final TextView body;
    public final TextView footer;
    public final Button openOfferButton;
    public final TextView price;
    public final TextView pricePeriod;
    public final TextView subtitle;
    public final TextView title;

    private final View rootView;

    public ItemCrossSellAddressOfferBinding(final View rootView, final TextView body, final TextView footer, final Button openOfferButton, final TextView price, final TextView pricePeriod, final TextView subtitle, final TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.footer = footer;
        this.openOfferButton = openOfferButton;
        this.price = price;
        this.pricePeriod = pricePeriod;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override public View getRoot() { return rootView; }

    public static ItemCrossSellAddressOfferBinding bind(final View view) {
        // n always holds the id being checked. For example, if every check up to price_period
        // passes but subtitle's result is null, the exception names R.id.subtitle.
        int n = R.id.body;
        final TextView textView = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.body);
        if (textView != null) {
            n = R.id.container;
            // The container card is checked for presence only; no field stores it.
            if ((NeumorphCardView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.container) != null) {
                n = R.id.footer;
                final TextView textView2 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.footer);
                if (textView2 != null) {
                    n = R.id.open_offer;
                    final Button button = (Button) androidx.compose.runtime.snapshots.a_2.f(view, R.id.open_offer);
                    if (button != null) {
                        n = R.id.price;
                        final TextView textView3 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.price);
                        if (textView3 != null) {
                            n = R.id.price_period;
                            final TextView textView4 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.price_period);
                            if (textView4 != null) {
                                n = R.id.subtitle;
                                final TextView textView5 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.subtitle);
                                if (textView5 != null) {
                                    n = R.id.title;
                                    final TextView textView6 = (TextView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.title);
                                    if (textView6 != null) {
                                        return new ItemCrossSellAddressOfferBinding(view, textView, textView2, button, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails; getResourceName turns the id held in n into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * The layout is inflated with viewGroup as root and attached to it, and bind then works on
     * viewGroup, so getRoot on the returned binding is the parent passed in.
     */
    public static ItemCrossSellAddressOfferBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup == null) throw new NullPointerException("parent");
        layoutInflater.inflate(R.layout.item_cross_sell_address_offer, viewGroup);
        return bind(viewGroup);
    }
}
