/*
 * Turns a price cap item into whole-number UI values. The threshold, actual usage and estimated
 * usage are cut to int, the cap text is formatted by type, and the costs text joins that cap text
 * with the caller's usage amount. The consumption type, the consumption text and the level also
 * come from the formatter.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoItem;
import nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type;

import app.melrero.model.MelreRoItemUIModel;
import pricecaptext.MelreRoStrings;

/**
 * Maps a domain price cap item to its UI model, using MelreRoStrings for all text.
 */
public final class MelreRoMapper {

    public final MelreRoStrings formatter;

    public MelreRoMapper(MelreRoStrings formatter) {
        this.formatter = formatter;
    }

    /**
     * Returns null when melreRoItem is null. Otherwise formatType picks the cap text format, and
     * actualUsageAmount is placed into the costs text.
     */
    public final MelreRoItemUIModel mapToUi(MelreRoItem melreRoItem, String actualUsageAmount, Type formatType) {
        MelreRoItemUIModel itemCapItemModel = null;

        if (melreRoItem != null) {
            // intValue drops any fraction, so a threshold of 1500.9 becomes 1500. The two usages
            // below are cut the same way.
            int thresholdCap = melreRoItem.threshold.intValue();
            int actualUsage = melreRoItem.actualUsage.intValue();
            BigDecimal estimatedUsage = melreRoItem.estimatedUsage;
            int estimatedCap = estimatedUsage.intValue();

            // Only the first two enum constants are handled. Any later ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = formatType.ordinal();
            String markedAmount;
            String costs;
            Pair pair;

            MelreRoStrings formatter = this.formatter;
            if (ordinal == 0) {
                markedAmount = formatter.formatCapForFirstType(String.valueOf(thresholdCap));
                costs = formatter.formatCosts(markedAmount, actualUsageAmount);
                pair = new Pair(markedAmount, costs);
            } else if (ordinal == 1) {
                markedAmount = formatter.formatCapForSecondType(String.valueOf(thresholdCap));
                costs = formatter.formatCosts(markedAmount, actualUsageAmount);
                pair = new Pair(markedAmount, costs);
            } else {
                throw new NoWhenBranchMatchedException();
            }

            // The pair carries the cap text and costs text from whichever branch ran, so both
            // branches end in the same model build.
            markedAmount = (String) pair.getFirst();
            costs = (String) pair.getSecond();

            // Arguments run actual usage, estimated cap, threshold, then the texts. The level is
            // judged from the cut ints, so 1499.7 against 1500 is compared as 1499 against 1500.
            itemCapItemModel = new MelreRoItemUIModel(actualUsage, estimatedCap, thresholdCap, markedAmount, costs,
                    formatter.getConsumptionType(),
                    formatter.formatConsumption(String.valueOf(actualUsage)),
                    formatter.getConsumptionLevel(actualUsage, thresholdCap));
        }

        return itemCapItemModel;
    }
}
