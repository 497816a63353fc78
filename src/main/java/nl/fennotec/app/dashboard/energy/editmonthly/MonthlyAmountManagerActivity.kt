/*
 * Activity that hosts the monthly amount manager in the activity_monthly_amount_manager layout and
 * offers a factory for the Intent that starts it.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import android.content.Context
import android.content.Intent
import app.main.ComposeActivity
import nl.fennotec.app.R

class MonthlyAmountManagerActivity : ComposeActivity(R.layout.activity_monthly_amount_manager) {
	companion object {
		const val DEFAULT_INDEX = 0

		/** The intent that opens the monthly amount manager. */
		fun createIntent(context: Context): Intent = Intent(context, MonthlyAmountManagerActivity::class.java)
	}
}
