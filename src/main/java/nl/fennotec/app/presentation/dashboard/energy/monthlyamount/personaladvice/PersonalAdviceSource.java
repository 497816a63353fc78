/*
 * Supplies the resource texts for an advice summary and for the advice, each built from a
 * formatted amount string.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice;

import ui.text.UiText;

public interface PersonalAdviceSource {

    UiText.Res fetchAdviceSummary(String monthlyAmount);

    UiText.Res fetchAdvice(String monthlyAmount);
}
