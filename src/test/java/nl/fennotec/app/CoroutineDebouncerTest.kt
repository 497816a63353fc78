/*
 * Checks CoroutineDebouncer with two callers on one key inside runBlocking, whose single thread
 * runs launched coroutines only when the test yields or awaits.
 */
package nl.fennotec.app

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import nl.fennotec.app.domain.generic.CoroutineDebouncer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The product fetch that several observers share (CachedProductRepository's productCache). */
class CoroutineDebouncerTest {
    @Test
    fun aCallerThatGoesAwayNeitherFailsTheOthersNorLeavesItsJobBehind() = runBlocking {
        val debouncer = CoroutineDebouncer<String, Int>()
        val answer = CompletableDeferred<Int>()
        val first = launch { debouncer.debounce("energy") { answer.await() }.await() }
        yield()
        // Same key while the first fetch is running: the block given here is never run, because
        // this caller joins the first fetch.
        val second = async { debouncer.debounce("energy") { error("joins the running fetch") }.await() }
        yield()
        // Cancelling the first caller must not cancel the shared fetch: completing the answer with
        // 7 still reaches the second caller.
        first.cancel()
        answer.complete(7)
        assertEquals(7, second.await())

        // UNDISPATCHED runs the body at once, so the coroutine is already cancelled when it asks
        // for mobile; the next mobile call answering 2 rather than 1 shows no entry stayed behind
        // for it.
        launch(start = CoroutineStart.UNDISPATCHED) {
            cancel()
            debouncer.debounce("mobile") { 1 }
        }.join()
        yield()
        assertEquals(2, debouncer.debounce("mobile") { 2 }.await())
    }
}
