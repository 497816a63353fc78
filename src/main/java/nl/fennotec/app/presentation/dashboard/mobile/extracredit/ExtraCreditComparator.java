/*
 * Compares two ExtraCreditBundle entries by their price field, handing both prices to a shared
 * helper and returning its result.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit;

import java.util.Comparator;

import app.credit.ExtraCreditBundle;

public final class ExtraCreditComparator<T> implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return androidx.compose.foundation.a_2.f(((ExtraCreditBundle) first).price, ((ExtraCreditBundle) second).price);
	}
}
