/*
 * Turns one EnergyRenewalCosts record into a titled RenewalSubsection for the renewal comparison,
 * either as an electricity breakdown or as a gas breakdown. Both builders fill a fixed-size array
 * of rows in display order, putting null in a slot whose optional source value is null, and hand
 * the array to the subsection; the boolean flag picks the title and label wording. Amounts come
 * from cents through CurrencyFormatter, while formatAmountLabel and formatRateLabel turn a tariff,
 * and for electricity a quantity, into a row's text.
 */
package nl.fennotec.app.presentation.renewal.energy;

import java.math.BigDecimal;

import app.format.CurrencyFormatter;

import labels.RenewalLabels;

import nl.fennotec.app.domain.renewal.model.EnergyRenewalCosts;

import pricing.PriceStrings;

import renewal.RenewalRow;
import renewal.RenewalSubsection;

public final class EnergyRenewalFormatter {
    /**
     * Builds up to seven rows in fixed order (supply, off-peak supply, tax, Ode, fixed supply, tax
     * reduction, transport) plus a separate total row. The off-peak supply cost decides two things
     * at once: the first row's label switches between the supply label and the off-peak supply
     * label, and slot 1 is filled only when that cost is present, so a contract without it shows a
     * single supply row.
     */
    public static RenewalSubsection buildElectricityCosts(EnergyRenewalCosts energyRenewalCosts, RenewalLabels renewalLabels, PriceStrings priceStrings, boolean current) {
        RenewalRow renewalRow;
        RenewalRow renewalRow2;
        String currentTitle = current ? renewalLabels.getCurrentTitle() : renewalLabels.getNewTitle();
        RenewalRow[] renewalRowArr = new RenewalRow[7];
        renewalRowArr[0] = new RenewalRow(energyRenewalCosts.getOffPeakSupplyCostsCents() == null ? renewalLabels.getSupplyLabel() : renewalLabels.getOffPeakSupplyLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getSupplyCostsCents(), false, false, false, 63), formatAmountLabel(priceStrings, energyRenewalCosts.getSupplyTariffCents(), energyRenewalCosts.getSupplyQuantity(), current));
        if (energyRenewalCosts.getOffPeakSupplyCostsCents() != null) {
            long longValue = energyRenewalCosts.getOffPeakSupplyCostsCents().longValue();
            String offPeakSupplyRateLabel = renewalLabels.getOffPeakSupplyRateLabel();
            BigDecimal offPeakSupplyTariffCents = energyRenewalCosts.getOffPeakSupplyTariffCents();
            Long offPeakSupplyQuantity = energyRenewalCosts.getOffPeakSupplyQuantity();
            // A missing off-peak quantity is passed as 0L, so the label still renders, with
            // quantity text "0", instead of failing on unboxing a null Long.
            String amountLabel = formatAmountLabel(priceStrings, offPeakSupplyTariffCents, offPeakSupplyQuantity != null ? offPeakSupplyQuantity.longValue() : 0L, current);
            renewalRow = new RenewalRow(offPeakSupplyRateLabel, CurrencyFormatter.formatCents(longValue, false, false, false, 63), amountLabel);
        } else {
            renewalRow = null;
        }
        renewalRowArr[1] = renewalRow;
        renewalRowArr[2] = new RenewalRow(renewalLabels.getTaxLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getTaxCents(), false, false, false, 63), formatAmountLabel(priceStrings, energyRenewalCosts.getTaxTariffCents(), energyRenewalCosts.getTaxQuantity(), current));
        renewalRowArr[3] = new RenewalRow(renewalLabels.getOdeLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getOdeCents(), false, false, false, 63), formatAmountLabel(priceStrings, energyRenewalCosts.getOdeTariffCents(), energyRenewalCosts.getOdeQuantity(), current));
        // The fixed supply amount is wrapped by asCurrencyLabel and carries no secondary text,
        // unlike the tariff-based rows above.
        renewalRowArr[4] = new RenewalRow(renewalLabels.getFixedSupplyLabel(), priceStrings.asCurrencyLabel(CurrencyFormatter.formatCents(energyRenewalCosts.getFixedSupplyCostsCents(), false, false, false, 63)), (String) null);
        // Tax reduction is optional too: when the costs carry none, slot 5 stays null.
        if (energyRenewalCosts.getTaxReductionCents() != null) {
            renewalRow2 = new RenewalRow(renewalLabels.getTaxReductionLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getTaxReductionCents().longValue(), false, false, false, 63), (String) null);
        } else {
            renewalRow2 = null;
        }
        renewalRowArr[5] = renewalRow2;
        renewalRowArr[6] = new RenewalRow(renewalLabels.getTransportLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getTransportCostsCents(), false, false, false, 63), (String) null);
        // absent (null) rows are left out of the list
        return new RenewalSubsection(currentTitle, androidx.compose.runtime.snapshots.a_2.o(renewalRowArr), new RenewalRow(current ? renewalLabels.getNewTotalLabel() : renewalLabels.getTotalLabel(), CurrencyFormatter.formatCents(energyRenewalCosts.getTotalCostsCents(), false, false, false, 63), (String) null), (String) null);
    }

    /**
     * Gas gets at most three rows and no total row: the supply rate, a second rate present only
     * when an off-peak tariff exists, and the fixed supply costs. Unlike electricity, the rate
     * rows show the tariff through formatRateLabel as their value text instead of a cents amount,
     * and have no secondary text.
     */
    public static RenewalSubsection buildGasCosts(EnergyRenewalCosts energyRenewalCosts, RenewalLabels renewalLabels, PriceStrings priceStrings, boolean current) {
        RenewalRow renewalRow;
        String currentTitle = current ? renewalLabels.getCurrentTitle() : renewalLabels.getNewTitle();
        RenewalRow[] renewalRowArr = new RenewalRow[3];
        renewalRowArr[0] = new RenewalRow(energyRenewalCosts.getOffPeakTariffCents() == null ? renewalLabels.getGasSupplyLabel() : renewalLabels.getGasOffPeakLabel(), formatRateLabel(priceStrings, energyRenewalCosts.getTariffCents(), current), (String) null);
        if (energyRenewalCosts.getOffPeakTariffCents() != null) {
            renewalRow = new RenewalRow(renewalLabels.getGasTariffLabel(), formatRateLabel(priceStrings, energyRenewalCosts.getOffPeakTariffCents(), current), (String) null);
        } else {
            renewalRow = null;
        }
        renewalRowArr[1] = renewalRow;
        renewalRowArr[2] = new RenewalRow(renewalLabels.getFixedSupplyLabel(), priceStrings.asCurrencyLabel(CurrencyFormatter.formatCents(energyRenewalCosts.getFixedSupplyCostsCents(), false, false, false, 63)), (String) null);
        return new RenewalSubsection(currentTitle, androidx.compose.runtime.snapshots.a_2.o(renewalRowArr), (RenewalRow) null, (String) null);
    }

    /**
     * Builds the secondary text from a tariff and a quantity for an electricity row. The tariff
     * goes through formatDecimal and falls back to an empty string when it is null; the quantity
     * always appears as its decimal digits via String.valueOf, so quantity 2750 gives "2750". The
     * flag chooses newAmountLabel or amountLabel for the final wording.
     */
    public static String formatAmountLabel(PriceStrings priceStrings, BigDecimal bigDecimal, long quantity, boolean current) {
        String str;
        String str2 = "";
        if (current) {
            if (bigDecimal != null) {
                str = CurrencyFormatter.formatDecimal(bigDecimal, false, 63);
            } else {
                str = "";
            }
            if (str != null) {
                str2 = str;
            }
            return priceStrings.newAmountLabel(str2, String.valueOf(quantity));
        }
        if (bigDecimal != null) {
            String formatDecimal = CurrencyFormatter.formatDecimal(bigDecimal, false, 63);
            if (formatDecimal != null) {
                str2 = formatDecimal;
            }
        }
        return priceStrings.amountLabel(str2, String.valueOf(quantity));
    }

    /**
     * Same pattern for a tariff alone: a null tariff reaches the label as an empty string, so the
     * row still gets a label with no number, and the flag chooses newRateLabel or rateLabel.
     */
    public static String formatRateLabel(PriceStrings priceStrings, BigDecimal bigDecimal, boolean current) {
        String str;
        if (current) {
            if (bigDecimal != null) {
                str = CurrencyFormatter.formatDecimal(bigDecimal, false, 63);
            } else {
                str = "";
            }
            if (str != null) {
                return priceStrings.newRateLabel(str);
            }
            return priceStrings.newRateLabel("");
        }
        if (bigDecimal != null) {
            String formatDecimal = CurrencyFormatter.formatDecimal(bigDecimal, false, 63);
            if (formatDecimal != null) {
                return priceStrings.rateLabel(formatDecimal);
            }
            return priceStrings.rateLabel("");
        }
        return priceStrings.rateLabel("");
    }
}
