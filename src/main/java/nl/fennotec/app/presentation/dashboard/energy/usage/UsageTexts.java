/*
 * Text source for the energy usage screen. It supplies plain strings for headings, labels and
 * messages, and formats amounts. It builds month and year ranges as UiText resources and
 * translates values and units.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

import ui.text.UiText;

public interface UsageTexts {

	String title();

	String subtitle();

	String disclaimer();

	String lastYearLabel();

	String usageHeader();

	String costHeader();

	String emptyMessage();

	String errorMessage();

	String footerNote();

	String backButton();

	String learnMore();

	String currencySymbol();

    String formatAmount(String amount);

	UiText.Res monthRange(
		int start,
		int end
	);

    UiText.Res yearRange(
        int start,
        int end
    );

	String translate(String value);

	String translateUnit(String value);

}
