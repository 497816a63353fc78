/*
 * When invoked, opens the update screen for the required-OS-update case by building its intent
 * with VersionUpdateType.OS_UPDATE_REQUIRED.
 */
package appupdate

import android.content.Context
import codec.Action
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import nl.fennotec.app.generic.bouncer.UpdateActivity

class OsUpdateRequiredAction(private val context: Context) : Action {
	override fun invoke() {
		context.startActivity(UpdateActivity.IntentFactory.createIntent(context, VersionUpdateType.OS_UPDATE_REQUIRED))
	}
}
