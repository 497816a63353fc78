/*
 * Renders the OS-version force-update screen through UpdateBouncerContent, or skips to the group
 * end when Compose reports no change.
 */
package nl.fennotec.app.generic.bouncer;

import androidx.compose.foundation.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForceUpdateContent implements Function2 {
    public static final ForceUpdateContent INSTANCE = new ForceUpdateContent();

    @Override
    public final Object invoke(Object o, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Skip recomposition when nothing changed
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // With changed = 6, 6 & 0xb = 2, so this branch runs while the composer is skipping.
            // With changed = 3, the mask gives 3 and the screen renders.
            composer.skipToGroupEnd();
        } else {
            // Passes false and no skip action, where AppUpdateContent passes true and a remembered
            // skip action.
            UpdateBouncer.UpdateBouncerContent(
                    a0_2.t(nl.fennotec.app.R.string.os_version_force_update_title, composer),
                    a0_2.t(nl.fennotec.app.R.string.os_version_force_update_body, composer), false, null, null,
                    composer, 384, 24);
        }
        return Unit.INSTANCE;
    }
}
