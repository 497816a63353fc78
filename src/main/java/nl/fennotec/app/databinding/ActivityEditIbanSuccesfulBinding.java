/*
 * Binds R.layout.activity_edit_iban_succesful: a LinearLayout root with two
 * CustomerInformationInputLayout fields for account holder and iban, a back Button and a
 * ModalToolbarView. bind looks these up in that order and throws NullPointerException naming the
 * first id it cannot get. inflate builds the layout and passes its root to bind.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import k3.a_2;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.ModalToolbarView;
import nl.fennotec.app.more.information.CustomerInformationInputLayout;

public final class ActivityEditIbanSuccesfulBinding implements a_2 {

    public final CustomerInformationInputLayout accountHolder;

    public final Button back;

    public final CustomerInformationInputLayout iban;

    public final ModalToolbarView toolbar;

    public final LinearLayout rootView;

    /**
     * accountHolder and iban share a type, so swapping those two arguments still compiles; bind
     * passes the account holder first and iban third.
     */
    public ActivityEditIbanSuccesfulBinding(LinearLayout rootView, CustomerInformationInputLayout accountHolder, Button back, CustomerInformationInputLayout iban, ModalToolbarView toolbar) {
        this.rootView = rootView;
        this.accountHolder = accountHolder;
        this.back = back;
        this.iban = iban;
        this.toolbar = toolbar;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityEditIbanSuccesfulBinding bind(View view) {
        // Each required child is looked up by id; the id last tried names the missing view.
        int missingId = R.id.account_holder;
        CustomerInformationInputLayout accountHolder = (CustomerInformationInputLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.account_holder);
        if (accountHolder != null) {
            missingId = R.id.back;
            // Example: if account_holder is found but back gives null, missingId is R.id.back, and
            // iban and toolbar are never looked up.
            Button back = (Button) androidx.compose.runtime.snapshots.a_2.f(view, R.id.back);
            if (back != null) {
                missingId = R.id.iban;
                CustomerInformationInputLayout iban = (CustomerInformationInputLayout) androidx.compose.runtime.snapshots.a_2.f(view, R.id.iban);
                if (iban != null) {
                    missingId = R.id.toolbar;
                    ModalToolbarView modalToolbarView = (ModalToolbarView) androidx.compose.runtime.snapshots.a_2.f(view, R.id.toolbar);
                    if (modalToolbarView != null) {
                        // Casting the root to LinearLayout fails with ClassCastException for any
                        // other root type.
                        return new ActivityEditIbanSuccesfulBinding((LinearLayout) view, accountHolder, back, iban, modalToolbarView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityEditIbanSuccesfulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditIbanSuccesfulBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent can supply the layout params. Attaching happens
        // afterwards through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_edit_iban_succesful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
