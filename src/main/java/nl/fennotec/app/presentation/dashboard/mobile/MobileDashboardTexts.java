/*
 * Labels and messages for the mobile dashboard, each returned as a UiText resource. iconAt and
 * resourceAt pick plural resources by an int index.
 */
package nl.fennotec.app.presentation.dashboard.mobile;

import ui.text.UiText;

public interface MobileDashboardTexts {

	UiText.Res buttonLabel();

	UiText.Res cardSubtitle();

	UiText.Res cardTitle();

	UiText.Res headerText();

	UiText.Res hintText();

	UiText.Res subheaderText();

	UiText.Res emptyText();

	UiText.Res footerText();

	UiText.Res costLabel();

	UiText.Res priceLabel();

	UiText.Res tariffLabel();

	UiText.Res usageLabel();

	UiText.Res warningText();

	UiText.Res actionLabel();

	UiText.Res secondaryLabel();

	UiText.Plural iconAt(int i);

	UiText.Plural resourceAt(int i);
}
