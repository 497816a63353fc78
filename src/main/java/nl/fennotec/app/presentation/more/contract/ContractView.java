/*
 * Supplies contract texts: plain strings for number and name, UiText.Res for the amount texts, two
 * of them built from an int value.
 */
package nl.fennotec.app.presentation.more.contract;

import ui.text.UiText;

public interface ContractView {
    String getContractNumber();

    UiText.Res getPaymentAmount(int value);

    UiText.Res getTotalAmount();

    String getContractName();

    UiText.Res getDiscountAmount(int value);
}
