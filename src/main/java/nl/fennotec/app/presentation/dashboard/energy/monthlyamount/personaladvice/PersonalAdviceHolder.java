package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice;

import app.advice2.PersonalAdviceUIModel;
import java.math.BigDecimal;
import java.text.NumberFormat;
import locales.AppLocales;
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion;
import org.joda.time.LocalDate;

/**
 * Holds the personal advice text source.
 */
public final class PersonalAdviceHolder {

    public final PersonalAdviceSource source;

    public PersonalAdviceHolder(PersonalAdviceSource personalAdviceSource) {
        this.source = personalAdviceSource;
    }

    /**
     * The advice of a monthly amount suggestion as the personal advice screen shows it: the date it
     * was calculated, the expected yearly electricity (kWh) and gas (m³) usage, and the advance
     * invoices left until the settlement.
     */
    public final PersonalAdviceUIModel map(MonthlyAmountSuggestion suggestion) {
        LocalDate date = suggestion.getDateAdvisoryAmountCalculated();
        Integer invoicesLeft = suggestion.getRemainingNumberOfAdvanceInvoices();
        return new PersonalAdviceUIModel(
                date != null ? date.toString("d MMMM yyyy", AppLocales.INSTANCE.getDateLocale()) : "",
                source.fetchAdviceSummary(usage(suggestion.getTotalExpectedUsageElec())),
                source.fetchAdvice(usage(suggestion.getTotalExpectedUsageGas())),
                String.valueOf(invoicesLeft != null ? invoicesLeft : 0));
    }

    private static String usage(BigDecimal amount) {
        return NumberFormat.getIntegerInstance(AppLocales.INSTANCE.getDateLocale()).format(amount != null ? amount : BigDecimal.ZERO);
    }
}
