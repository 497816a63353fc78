/*
 * Singleton composable body that draws the information icon, tinted silver, unless Compose lets it
 * skip.
 */
package nl.fennotec.app.landing;

import androidx.compose.material.IconLowered;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nl.fennotec.app.R;

import resources.ColorResources;
import resources.DrawableResources;

public final class InfoIcon implements Function2 {
    public static final InfoIcon INSTANCE = new InfoIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip drawing when nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The painter and colour are resolved through the composer on each draw.
            IconLowered.a(DrawableResources.painter(R.drawable.ic_information, composer, 0), null, null, ColorResources.color(R.color.silver, composer), composer, 56, 4);
        }
        return Unit.INSTANCE;
    }
}
