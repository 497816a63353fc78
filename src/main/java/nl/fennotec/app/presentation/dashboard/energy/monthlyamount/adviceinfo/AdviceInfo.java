package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo;

import app.advice.AdviceInformationUIModel;
import locales.AppLocales;
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion;
import org.joda.time.LocalDate;

/**
 * Maps a monthly amount suggestion to what the advice information screen shows.
 */
public final class AdviceInfo {

    /**
     * The date the advice was calculated, the end of the settlement period (when the yearly invoice
     * comes) and whether there is advice; a date the suggestion lacks stays null.
     */
    public final AdviceInformationUIModel map(MonthlyAmountSuggestion suggestion) {
        return new AdviceInformationUIModel(
                format(suggestion.getDateAdvisoryAmountCalculated()),
                format(suggestion.getEndDateSettlementPeriod()),
                suggestion.getShouldShowAdvice());
    }

    private static String format(LocalDate date) {
        return date != null ? date.toString("d MMMM yyyy", AppLocales.INSTANCE.getDateLocale()) : null;
    }
}
