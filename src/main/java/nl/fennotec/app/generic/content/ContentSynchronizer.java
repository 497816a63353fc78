package nl.fennotec.app.generic.content;

import androidx.compose.foundation.i_2;

import com.jalsanix.generic.content.core.domain.SynchronizeContent;

import kotlinx.coroutines.x0_2;

/**
 * Synchronizes content through [synchronizeContent] in a background coroutine whose
 * exceptions are logged by [ContentExceptionHandler].
 */
public final class ContentSynchronizer {
    public final SynchronizeContent synchronizeContent;

    public ContentSynchronizer(SynchronizeContent synchronizeContent) {
        this.synchronizeContent = synchronizeContent;
    }

    /**
     * This returns at once. The work runs on the x0_2.a dispatcher and failures are only logged,
     * never rethrown to the caller.
     */
    public final void synchronize() {
        i_2.f(x0_2.a, new ContentExceptionHandler(), null, (scope, continuation) -> synchronizeContent.invoke(continuation), 2);
    }
}
