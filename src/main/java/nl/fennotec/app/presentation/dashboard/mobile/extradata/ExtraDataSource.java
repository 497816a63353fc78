/*
 * Supplies plural icon resources by an int delta and text resources by bundle type.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata;

import ui.text.UiText;

public interface ExtraDataSource {

	UiText.Plural iconAt(int delta);

	UiText.Res textFor(String bundleType);

}
