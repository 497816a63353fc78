/*
 * Maps MelreRo screen actions onto fragment navigation. Refresh opens the energy insight activity
 * with SHOW_PRICE_CAP_KEY set to true, and close forwards to the activity's back dispatcher.
 * Refresh does nothing without a context, and close does nothing without an activity.
 */
package nl.fennotec.app.dashboard.energy.melrero;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity;
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoActions;

public final class MelreRoNavigator implements MelreRoActions {
    public final MelreRoFragment fragment;

    public MelreRoNavigator(MelreRoFragment melreRoFragment) {
        this.fragment = melreRoFragment;
    }

    @Override
    public final void onRefresh() {
        MelreRoFragment melreRoFragment = this.fragment;
        Context context = melreRoFragment.getContext();
        if (context != null) {
            int intValue = EnergyInsightActivity.DEFAULT_FLAGS;
            Intent intentPutExtra = new Intent(context, EnergyInsightActivity.class).putExtra("SHOW_PRICE_CAP_KEY", true);
            // The numeric flag is added on top of the intent's existing flags. addFlags returns
            // the same intent, so the launched intent carries both the extra and the flag.
            Intent intentAddFlags = intentPutExtra.addFlags(131072);
            melreRoFragment.startActivity(intentAddFlags);
        }
    }

    @Override
    public final void close() {
        ComponentActivity activity = this.fragment.getActivity();
        OnBackPressedDispatcher onBackPressedDispatcher;
        // Returning early keeps close from failing when the fragment has no activity.
        if (activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null) {
            return;
        }
        onBackPressedDispatcher.onBackPressed();
    }
}
