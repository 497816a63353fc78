package nl.fennotec.app.presentation.dashboard.mobile.extracredit;

import java.util.Comparator;

import credit.ExtraCredit;

/**
 * Orders extra credit entries by their value, using the shared comparison helper.
 */
public final class ExtraCreditComparator<T> implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return androidx.compose.foundation.a_2.f(((ExtraCredit) first).value, ((ExtraCredit) second).value);
	}
}
