/*
 * Carries out personal-advice actions for a hosting fragment. One action opens the invoice list
 * for the energy product type, another opens the energy insight activity, and close hands the
 * fragment to a helper. Both launching actions fetch the fragment's context first and do nothing
 * when it is null, as it is for a fragment that is not attached.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.n2_2;
import androidx.fragment.app.Fragment;

import nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity;
import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.more.invoice.InvoiceListActivity;
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceActions;

public final class PersonalAdviceNavigator implements PersonalAdviceActions {
    public final Fragment fragment;

    public PersonalAdviceNavigator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdviceRequested() {
        Context context = this.fragment.getContext();
        if (context != null) {
            int intValue = InvoiceListActivity.DEFAULT_CODE;
            Intent intentCreateIntent = InvoiceListActivity.IntentBuilder.createIntent(context, ProductType.Energy);
            // The invoice list is started from the context, while onAdviceRead starts its activity
            // through the fragment.
            context.startActivity(intentCreateIntent);
        }
    }

    @Override
    public final void onAdviceRead() {
        Fragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            int intValue = EnergyInsightActivity.DEFAULT_FLAGS;
            Intent intent = new Intent(context, EnergyInsightActivity.class);
            // The intent carries no extras, so the insight screen opens with its own defaults.
            fragment.startActivity(intent);
        }
    }

    @Override
    public final void close() {
        n2_2.d(this.fragment).r();
    }
}
