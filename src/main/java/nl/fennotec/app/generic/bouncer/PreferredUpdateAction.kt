/*
 * Click handler for the preferred-update activity: it tells the view model the prompt was
 * dismissed and only then finishes the activity.
 */
package nl.fennotec.app.generic.bouncer

import appupdate.PreferredAppUpdateViewModel

public class PreferredUpdateAction(
    public val owner: PreferredAppUpdateActivity
) : () -> Unit {
    public override operator fun invoke() {
        val handler: PreferredAppUpdateViewModel = owner.viewModel
        handler.onDismissed()
        owner.finish()
    }
}
