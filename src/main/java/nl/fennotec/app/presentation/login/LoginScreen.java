/*
 * Tracked screen for login, reported as Login. The ConfigRepository goes to the parent and is also
 * kept in the navigation field.
 */
package nl.fennotec.app.presentation.login;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class LoginScreen extends TrackedScreen {

	public final ConfigRepository navigation;

	public LoginScreen(ConfigRepository navigation) {
		super(navigation);
		this.navigation = navigation;
	}

	@Override
	public Screen getScreen() {
		return Screen.Login;
	}
}
