/*
 * Supplies the mobile dashboard's texts as Android string and plural resource wrappers. Each
 * resource reference is created once per instance and stored in a field. The interface methods
 * return those fields, or build a plural from the index they are given. The method names do not
 * match the resources they return, so callers get exactly the pairings listed in the methods
 * below.
 */
package nl.fennotec.app.dashboard.mobile;

import nl.fennotec.app.R;

import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardTexts;

import ui.text.UiText;

public final class MobileDashboardStrings implements MobileDashboardTexts {

    /**
     * Each field wraps a resource id only; nothing is resolved to text until the UiText is
     * rendered elsewhere.
     */
    public final UiText.Res minuteString = new UiText.Res(R.string.minute);
    public final UiText.Res megabyteString = new UiText.Res(R.string.megabyte);
    public final UiText.Res mainBundleNameString = new UiText.Res(R.string.dashboard_mobile_data_main_bundle_name);
    public final UiText.Res euBundleNameString = new UiText.Res(R.string.dashboard_mobile_data_eu_bundle_name);
    public final UiText.Res extraBundleString = new UiText.Res(R.string.dashboard_mobile_extra_bundle);
    public final UiText.Res dailyLimitTopUpString = new UiText.Res(R.string.dashboard_mobile_data_daily_limit_top_up);
    public final UiText.Res topUpString = new UiText.Res(R.string.dashboard_mobile_data_top_up);
    public final UiText.Res unlimitedMonthlyAlmostFullString = new UiText.Res(R.string.dashboard_mobile_unlimited_monthly_almost_full);
    public final UiText.Res cellularMainBundleNameString = new UiText.Res(R.string.dashboard_mobile_cellular_main_bundle_name);
    public final UiText.Res cellularEuBundleNameString = new UiText.Res(R.string.dashboard_mobile_cellular_eu_bundle_name);
    /**
     * This wraps the same resource id as extraBundleString, so actionLabel and footerText resolve
     * to the same text.
     */
    public final UiText.Res extraBundleSecondaryString = new UiText.Res(R.string.dashboard_mobile_extra_bundle);
    public final UiText.Res cellularTopUpString = new UiText.Res(R.string.dashboard_mobile_cellular_top_up);
    public final UiText.Res todaysUsageString = new UiText.Res(R.string.dashboard_mobile_todays_usage);
    public final UiText.Res unlimitedMonthlyTopUpString = new UiText.Res(R.string.dashboard_mobile_unlimited_monthly_top_up);
    public final UiText.Res topUpCreditString = new UiText.Res(R.string.dashboard_mobile_top_up_credit);

    /**
     * Math.abs(index) is the second argument and the raw index is the third. For example, -3 gives
     * 3 and -3, and 2 gives 2 and 2. Integer.MIN_VALUE stays negative in both arguments, because
     * Math.abs cannot represent its magnitude.
     */
    @Override
    public final UiText.Plural iconAt(int index) {
        return new UiText.Plural(R.plurals.dashboard_mobile_days_remaining_android_plural, Math.abs(index), index);
    }

    /**
     * This and the other single-value methods return stored fields. For example, headerText gives
     * the cellular top-up resource and subheaderText gives the megabyte resource, so match on the
     * returned field rather than the method name.
     */
    @Override
    public final UiText.Res headerText() {
        return cellularTopUpString;
    }

    @Override
    public final UiText.Res subheaderText() {
        return megabyteString;
    }

    @Override
    public final UiText.Res cardTitle() {
        return unlimitedMonthlyTopUpString;
    }

    @Override
    public final UiText.Res cardSubtitle() {
        return minuteString;
    }

    @Override
    public final UiText.Res actionLabel() {
        return extraBundleSecondaryString;
    }

    @Override
    public final UiText.Res secondaryLabel() {
        return cellularEuBundleNameString;
    }

    @Override
    public final UiText.Plural resourceAt(int index) {
        // Unlike iconAt, this passes the index unchanged in both positions, so a negative index
        // stays negative in each.
        return new UiText.Plural(R.plurals.mobile_dashboard_remaining_days_value_plural, index, index);
    }

    @Override
    public final UiText.Res footerText() {
        return extraBundleString;
    }

    @Override
    public final UiText.Res priceLabel() {
        return mainBundleNameString;
    }

    @Override
    public final UiText.Res usageLabel() {
        return topUpString;
    }

    @Override
    public final UiText.Res costLabel() {
        return euBundleNameString;
    }

    @Override
    public final UiText.Res tariffLabel() {
        return todaysUsageString;
    }

    @Override
    public final UiText.Res warningText() {
        return unlimitedMonthlyAlmostFullString;
    }

    @Override
    public final UiText.Res hintText() {
        return dailyLimitTopUpString;
    }

    @Override
    public final UiText.Res buttonLabel() {
        return topUpCreditString;
    }

    @Override
    public final UiText.Res emptyText() {
        // emptyText returns the cellular main bundle name resource.
        return cellularMainBundleNameString;
    }
}
