/*
 * Formats a chart value as currency through CurrencyFormatter, with the sign flag fixed per
 * instance.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import app.format.CurrencyFormatter;

import functions.Action1;

import java.math.BigDecimal;

public final class EnergyValueFormatter implements Action1<Float, String> {
  public final boolean signed;

    public EnergyValueFormatter(boolean signed) {
        this.signed = signed;
    }

    @Override
    public final String invoke(final Float p0) {
        // The float goes through String.valueOf first, so 1.1f becomes BigDecimal 1.1 rather than
        // the float's exact binary value.
        return CurrencyFormatter.INSTANCE.formatCurrency(new BigDecimal(String.valueOf(p0.floatValue())),
                0,
                0,
                true,
                signed,
                true);
    }
}
