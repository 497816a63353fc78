/*
 * Compares two MobileExtraDataBundle entries by getBundleSizeGb through a shared helper. Any other
 * element type makes the casts throw ClassCastException.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata;

import java.util.Comparator;

import mobile.extradata.MobileExtraDataBundle;

public final class ExtraDataComparator<T> implements Comparator {

	// Descending order: the second argument is compared first
	@Override
	public final int compare(Object first, Object second) {
		return androidx.compose.foundation.a_2.f(((MobileExtraDataBundle) second).getBundleSizeGb(), ((MobileExtraDataBundle) first).getBundleSizeGb());
	}
}
