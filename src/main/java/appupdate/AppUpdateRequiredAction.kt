/*
 * When invoked, opens the update screen for the required-app-update case by building its intent
 * with VersionUpdateType.APP_UPDATE_REQUIRED.
 */
package appupdate

import android.content.Context
import codec.Action
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import nl.fennotec.app.generic.bouncer.UpdateActivity

class AppUpdateRequiredAction(private val context: Context) : Action {
	override fun invoke() {
		context.startActivity(UpdateActivity.IntentFactory.createIntent(context, VersionUpdateType.APP_UPDATE_REQUIRED))
	}
}
