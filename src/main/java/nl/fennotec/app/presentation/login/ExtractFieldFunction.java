/*
 * Maps a LoginRequest to its getUrl value; other argument types throw ClassCastException.
 */
package nl.fennotec.app.presentation.login;

import functional.Action1;

import login.LoginRequest;

public final class ExtractFieldFunction implements Action1 {

	@Override
	public final Object invoke(Object value) {
		return ((LoginRequest) value).getUrl();
	}
}
