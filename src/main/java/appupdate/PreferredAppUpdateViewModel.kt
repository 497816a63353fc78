/*
 * Forwards a sheet dismissal to PreferredAppUpdateCheck, which records when it happened.
 */
package appupdate

import androidx.lifecycle.ViewModel

/**
 * Backs the preferred update sheet: a dismissal postpones the next offer.
 */
class PreferredAppUpdateViewModel(
	private val preferredAppUpdateCheck: PreferredAppUpdateCheck,
) : ViewModel() {

	fun onDismissed() {
		preferredAppUpdateCheck.markDismissed()
	}
}
