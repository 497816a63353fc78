/*
 * Content for a snackbar host driven by eventFlow. Each run reads a value from eventFlow through
 * t2_2.c and casts it to a nullable Event. When the event carries non-null data, it shows a host
 * for hostState whose content wraps that data with snackbarContent. It then passes eventHandler,
 * bound to hostState, to EventFlowExtensionKt.a. When hostState is unchanged and composer.t()
 * allows skipping, neither step runs.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.f_2
import com.jalsanix.utility.poser.extension.EventFlowExtensionKt
import app.event.Event
import app.event.EventChannelFlow

class EventSnackbarHostComposable(
    @JvmField val eventFlow: EventChannelFlow<Any?>,
    @JvmField val modifier: f_2,
    @JvmField val snackbarContent: ComposableLambdaImpl,
    @JvmField val eventHandler: suspend SnackbarHostState.(Any?) -> Unit
) : (SnackbarHostState, i_2, Int) -> Unit {

    override fun invoke(hostState: SnackbarHostState, composer: i_2, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.I(hostState)) 4 else 2
        }
        // Skips when the host state is unchanged and the composer allows skipping
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            // A value that is not an Event throws ClassCastException, while null is accepted and
            // leads to no output.
            val event = androidx.compose.runtime.t2_2.c(eventFlow, null, null, composer, 48, 2).value as Event<*>?
            val data = event?.data
            // No event, or an event with null data, emits neither the host nor the handler call in
            // this pass.
            if (data != null) {
                // The host receives the hostState bits of dirty plus 0x180 as flags, with defaults
                // 0. Its content lambda is keyed -453015790.
                SnackbarHostKt.b(
                    hostState,
                    modifier,
                    androidx.compose.runtime.internal.a_2.c(
                        -453015790,
                        EventSnackbarContent(data, snackbarContent),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0x180,
                    0
                )
                EventFlowExtensionKt.a(
                    eventFlow,
                    arrayOf<Any?>(),
                    `SnackbarKt$eventSnackbarHostComposable$1$1$2`(eventHandler, hostState, null),
                    composer,
                    576
                )
            }
        }
    }
}
