/*
 * Draws the two full-screen update bouncers, both through UpdateBouncerContent with a title and
 * body read from string resources. The OS-version bouncer passes showUpdate = false and no click
 * handler. The app-version bouncer shows the button and gives it a handler that calls
 * Messages.getApplicationForUpdate with the activity.
 */
package nl.fennotec.app.generic.bouncer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalsanix.utility.utils.android.extensions.Messages
import nl.fennotec.app.R

/**
 * Full-screen bouncer for an OS version the app no longer supports: there is nothing to update
 * from here, so no button is shown.
 */
@Composable
fun ForceUpdateDialog(modifier: Modifier = Modifier) {
    UpdateBouncerContent(
        title = stringResource(R.string.os_version_force_update_title),
        body = stringResource(R.string.os_version_force_update_body),
        showUpdate = false,
        modifier = modifier,
    )
}

/**
 * Full-screen bouncer for a required app update; its button opens the app's store page.
 */
@Composable
fun AppUpdateDialog(activity: UpdateActivity) {
    // Remembered per activity, so the click handler stays the same across recompositions.
    val onUpdate = remember(activity) { { Messages.getApplicationForUpdate(activity) } }
    // No modifier is passed, so UpdateBouncerContent's own default modifier applies here.
    UpdateBouncerContent(
        title = stringResource(R.string.app_version_force_update_title),
        body = stringResource(R.string.app_version_force_update_body),
        showUpdate = true,
        onClick = onUpdate,
    )
}
