/*
 * Formats a fraction as a whole percent, truncating toward zero: 0.257 gives "25" and -0.019 gives
 * "-1".
 */
package nl.fennotec.app.presentation.dashboard.energy;

import functions.Action1;

public final class EnergyPercentFormatter implements Action1<Float, String> {

    @Override
    public final String invoke(final Float p0) {
        float value = p0 * 100;
        return String.valueOf((int) value);
    }
}
