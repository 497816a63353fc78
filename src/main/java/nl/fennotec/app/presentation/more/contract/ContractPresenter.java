package nl.fennotec.app.presentation.more.contract;

import java.math.BigDecimal;

import app.format.CurrencyFormatter;

/**
 * Keeps a reference to the contract view and offers a static amount formatter.
 */
public final class ContractPresenter {
    public final ContractView view;

    public ContractPresenter(ContractView view) {
        this.view = view;
    }

    /** The view's texts, under the name the contract list's view model reads them by. */
    public final ContractView getStrings() {
        return view;
    }

    /**
     * Uses the same minimum and maximum fraction digits, so the output always has exactly
     * fractionDigits decimals.
     */
    public static String formatAmount(BigDecimal bigDecimal, int fractionDigits) {
        return CurrencyFormatter.INSTANCE.formatCurrency(bigDecimal, fractionDigits, fractionDigits, true, false, true);
    }
}
