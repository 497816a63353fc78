/*
 * Builds a ticker from the given ContentPageIdSupplier and the constant 60000L. Each call wraps a
 * new ticker in a new u_2 and returns it.
 */
package nl.fennotec.app.presentation.generic.util;

import kotlinx.coroutines.flow.u_2;

import nl.fennotec.app.generic.content.view.ContentPageIdSupplier;

public final class CoroutineUtilKt {
    public static final u_2 emittingTicker(ContentPageIdSupplier supplier) {
        CoroutineUtilKt$emittingTicker$1 ticker = new CoroutineUtilKt$emittingTicker$1(supplier, 60000L, null);
        return new u_2<>(ticker);
    }
}
