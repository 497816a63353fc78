/*
 * Keeps a registration state in one volatile field, which every method changes only through the
 * companion's AtomicReferenceFieldUpdater in compare-and-set retry loops. tryRegister appends a
 * clause object to a list held in that field, and trySelect reports whether that append happened.
 * c, also reached through invoke, replaces the state with SelectKt.c unless it is SelectKt.b. A
 * caller that loses a compare-and-set race rereads and retries instead of overwriting another
 * thread's update.
 */
package app.select

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.e2_2
import kotlinx.coroutines.g_2
import kotlinx.coroutines.i_2
import kotlinx.coroutines.internal.s_2
import kotlinx.coroutines.selects.SelectKt

class SelectBuilderImpl<R> : g_2(), BannerClickAction, e2_2 {

    @Volatile
    private var state: Any? = null

    /**
     * The result argument is ignored, and only return code 1 gives true, so codes 2 and 3 both
     * give false.
     */
    override fun trySelect(clauseObject: Any?, result: Any?): Boolean {
        return tryRegister(clauseObject) == 1
    }

    override fun b(segment: s_2<*>, index: Int) {
    }

    /**
     * The cause is never read; a failed compare-and-set means another thread changed the state, so
     * the loop rereads it.
     */
    override fun c(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val state = stateUpdater.get(this) // atomic read
            if (state === SelectKt.b) return // already completed
            if (stateUpdater.compareAndSet(this, state, SelectKt.c)) return
        }
    }

    // returns 1 once the clause is added to the pending list, 2 if cancelled, 3 if already completed
    fun tryRegister(clauseObject: Any?): Int {
        while (true) {
            val state = stateUpdater.get(this) // atomic read
            when {
                state is i_2 -> continue // retry until the state changes
                state == SelectKt.b || state is Disposed -> return 3
                state == SelectKt.c -> return 2
                // The first registration replaces SelectKt.a with a one-element list, and later
                // ones build a new list, so [x] plus y gives a new [x, y] and a duplicate clause
                // is appended again.
                state == SelectKt.a ->
                    if (stateUpdater.compareAndSet(this, state, listOf(clauseObject))) return 1
                state is List<*> ->
                    if (stateUpdater.compareAndSet(this, state, state + clauseObject)) return 1
                else -> throw IllegalStateException("Unexpected state: $state")
            }
        }
    }

    override val context: CoroutineContext?
        get() = null

    /**
     * Calling invoke with any cause, including null, has the same effect as calling c.
     */
    override fun invoke(p1: Throwable?) {
        c(p1)
    }

    inner class Disposed

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectBuilderImpl::class.java,
            Any::class.java,
            "state"
        )
    }
}
