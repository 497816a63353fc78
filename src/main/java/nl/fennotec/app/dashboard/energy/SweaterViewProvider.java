/*
 * Creates a new SweaterCampaignDialogFragment on each invocation, so every caller gets its own
 * dialog instance.
 */
package nl.fennotec.app.dashboard.energy;

import nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment;

import kotlin.jvm.functions.Function0;

public final class SweaterViewProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new SweaterCampaignDialogFragment();
    }
}
