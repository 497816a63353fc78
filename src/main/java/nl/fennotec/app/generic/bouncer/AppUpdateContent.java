package nl.fennotec.app.generic.bouncer;

import androidx.compose.foundation.a0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.fennotec.app.dashboard.mobile.simcard.SimCardAction;

/**
 * Draws the app-version update bouncer, which offers a skip action.
 */
public final class AppUpdateContent implements Function2 {
    public final UpdateActivity updateActivity;

    public AppUpdateContent(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        // Skip recomposition when nothing changed
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = a0_2.t(nl.fennotec.app.R.string.app_version_force_update_title, composer);
            String body = a0_2.t(nl.fennotec.app.R.string.app_version_force_update_body, composer);
            // Opens a replaceable group around the remembered value, so the remembered slot lines
            // up on every recomposition. It must stay paired with composer.endReplaceableGroup().
            composer.startReplaceableGroup(-724315960);
            UpdateActivity activity = updateActivity;
            boolean activityChanged = composer.changed(activity);
            // Remembered skip action, recreated only when the activity changes
            Object remembered = composer.rememberedValue();
            // The slot is empty on first composition. On later passes it is reused unless the
            // activity instance changed, which keeps the handler stable and avoids needless
            // recomposition downstream.
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SimCardAction(1, activity);
                composer.updateRememberedValue(remembered);
            }
            Function0 onPerformSkip = (Function0) remembered;
            composer.endReplaceableGroup();
            // true enables skipping and onPerformSkip handles it. 384 and 8 are the composer's
            // change and default flags.
            UpdateBouncer.UpdateBouncerContent(title, body, true, null, onPerformSkip, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
