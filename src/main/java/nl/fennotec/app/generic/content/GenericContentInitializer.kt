/*
 * Runs the injected SynchronizeContent use case once per synchronize call, suspending the caller
 * inside a coroutineScope until it completes.
 */
package nl.fennotec.app.generic.content

import com.jalsanix.generic.content.core.domain.SynchronizeContent
import kotlinx.coroutines.coroutineScope

class GenericContentInitializer(
    private val synchronizeContent: SynchronizeContent,
) {

    suspend fun synchronize() {
        coroutineScope {
            synchronizeContent()
        }
    }
}
