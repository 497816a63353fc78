/*
 * Renders AppVersionSection with the composer given as the first argument and ignores the second.
 */
package nl.fennotec.app.generic.content.view;

import core.Unit;

import functions.Function2;

public final class ContentPageScreenLambda implements Function2 {
    public final int changed;

    public ContentPageScreenLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low bit is set before a_2.o, so changed 0 gives 1 and changed 4 gives 5.
        ContentPageScreenKt.AppVersionSection(composer, androidx.compose.foundation.a_2.o(changed | 1));
        return Unit.INSTANCE;
    }
}
