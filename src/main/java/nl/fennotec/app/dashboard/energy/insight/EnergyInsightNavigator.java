/*
 * Turns the energy insight screen's three actions and its close request into navigation from the
 * owning fragment. The primary action opens a full content page, the secondary shows a content
 * bottom sheet, and the tertiary opens the MelreRo activity. The two content actions name their
 * page by a string key. Close routes through the activity's back dispatcher, so it behaves like a
 * back press.
 */
package nl.fennotec.app.dashboard.energy.insight;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import nl.fennotec.app.dashboard.energy.melrero.MelreRoActivity;
import nl.fennotec.app.generic.content.view.ContentPageActivity;
import nl.fennotec.app.generic.content.view.ContentPageBottomSheetFragment;
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightListener;

public final class EnergyInsightNavigator implements EnergyInsightListener {
    public final EnergyInsightFragment fragment;

    public EnergyInsightNavigator(EnergyInsightFragment energyInsightFragment) {
        this.fragment = energyInsightFragment;
    }

    @Override
    public final void onPrimaryAction() {
        int intValue = ContentPageActivity.DEFAULT_CODE;
        Intent intentCreateIntent =
                ContentPageActivity.IntentFactory.createIntent(
                        this.fragment.requireContext(), "energy_estimated_consumption_information");
        this.fragment.startActivity(intentCreateIntent);
    }

    @Override
    public final void onSecondaryAction() {
        int intValue = ContentPageBottomSheetFragment.DEFAULT_CODE;
        ContentPageBottomSheetFragment contentPageBottomSheetFragmentNewInstance =
                ContentPageBottomSheetFragment.Factory.newInstance("energy_insight_information");
        FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
        // The sheet goes on the parent fragment manager, the one that holds this fragment, and its
        // class name serves as the transaction tag.
        contentPageBottomSheetFragmentNewInstance.show(parentFragmentManager, ContentPageBottomSheetFragment.class.getName());
    }

    @Override
    public final void onTertiaryAction() {
        EnergyInsightFragment energyInsightFragment = this.fragment;
        Context context = energyInsightFragment.getContext();
        // A detached fragment has no context, so the tertiary action silently does nothing then.
        if (context != null) {
            int intValue = MelreRoActivity.DEFAULT_CODE;
            Intent intentCreateIntent = MelreRoActivity.IntentBuilder.createIntent(context, true);
            energyInsightFragment.startActivity(intentCreateIntent);
        }
    }

    @Override
    public final void close() {
        ComponentActivity activity = this.fragment.getActivity();
        OnBackPressedDispatcher onBackPressedDispatcher;
        // Close is a silent no-op when the fragment has no activity.
        if (activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null) {
            return;
        }
        onBackPressedDispatcher.onBackPressed();
    }
}
