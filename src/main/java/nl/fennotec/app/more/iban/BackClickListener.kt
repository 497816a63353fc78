/*
 * Click listener that sends any view click to the activity's back handling.
 */
package nl.fennotec.app.more.iban

import android.view.View

internal class BackClickListener(
    val activity: EditIbanSuccesfulActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
