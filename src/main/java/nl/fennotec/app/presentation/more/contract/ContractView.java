package nl.fennotec.app.presentation.more.contract;

import ui.text.UiText;

/**
 * Supplies the contract screen with strings and formatted amounts, given as UiText.
 */
public interface ContractView {
    String getContractNumber();

    UiText.Formatted getPaymentAmount(int value);

    UiText.Formatted getTotalAmount();

    String getContractName();

    UiText.Formatted getDiscountAmount(int value);
}
