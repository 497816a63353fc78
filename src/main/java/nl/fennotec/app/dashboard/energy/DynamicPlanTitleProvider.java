/*
 * Picks the latest-costs title resource: a non-empty subtitle yields the two-value string,
 * otherwise the one-item string carrying only the title.
 */
package nl.fennotec.app.dashboard.energy;

import nl.fennotec.app.R;

import nl.fennotec.app.presentation.dashboard.energy.EnergyEventFactory;

import ui.text.UiText;

public final class DynamicPlanTitleProvider implements EnergyEventFactory {
    @Override
    public final UiText.Res createEvent(String title, String subtitle) {
        // Without a second value the one-item title is used
        if (subtitle == null || subtitle.length() == 0) {
            return new UiText.Res(R.string.energy_dynamic_plan_dashboard_latest_available_costs_title_with_one_item, title);
        }
        // Example: ("A", "B") reaches this line with both values, while ("A", null) or ("A", "")
        // returns above.
        return new UiText.Res(R.string.energy_dynamic_plan_dashboard_latest_available_costs_title, title, subtitle);
    }
}
