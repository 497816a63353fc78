/*
 * When invoked, opens the preferred-app-update screen, but only if the injected
 * ShouldShowPreferredAppUpdate check returns true; otherwise nothing happens.
 */
package appupdate

import android.content.Context
import android.content.Intent
import codec.Action
import preferredupdate.ShouldShowPreferredAppUpdate
import nl.fennotec.app.generic.bouncer.PreferredAppUpdateActivity

class PreferredAppUpdateAction(private val context: Context, private val shouldShowPreferredAppUpdate: ShouldShowPreferredAppUpdate) : Action {
	override fun invoke() {
		if (shouldShowPreferredAppUpdate().not()) return
		context.startActivity(
			Intent(context, PreferredAppUpdateActivity::class.java).apply {
				// Android needs this flag to start an activity from a context that is not an
				// Activity, and the stored context may not be one.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
		)
	}
}
