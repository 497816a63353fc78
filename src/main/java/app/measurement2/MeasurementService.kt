/*
 * Wraps the platform MeasurementManager in suspend functions. Each one opens a cancellable
 * coroutine and hands the platform call an OutcomeReceiver built from that continuation. The
 * caller stays suspended until the system reports a result or an error, and cancelling the
 * coroutine stops the wait. MeasurementApiImpl implements the abstract operations against the
 * system service obtained from the given Context.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.foundation.text.input.internal.f0_2
import androidx.compose.foundation.text.input.internal.g0_2
import androidx.compose.foundation.text.input.internal.h0_2
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class MeasurementService {

    abstract suspend fun getStatus(): Int

    abstract suspend fun registerSource(attributionSrcUri: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    class MeasurementApiImpl(context: Context) : MeasurementService() {

        private val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // A new ResponseCallback goes in the platform's Executor slot, so it decides where the
        // receiver runs. The Int status delivered to the receiver becomes the return value.
        override suspend fun getStatus(): Int = suspendCancellableCoroutine {
            manager.getMeasurementApiStatus(
                ResponseCallback(),
                it.asOutcomeReceiver(),
            )
        }

        // A null inputEvent registers the source as a view event, and a non-null one registers it
        // as a click.
        override suspend fun registerSource(attributionSrcUri: Uri, inputEvent: InputEvent?) {
            // The success value is discarded. A platform error resumes the coroutine with that
            // exception, which is then thrown to the caller.
            suspendCancellableCoroutine<Any> {
                manager.registerSource(
                    attributionSrcUri,
                    inputEvent,
                    ResponseCallback(),
                    it.asOutcomeReceiver(),
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Works like registerSource, but has no input event.
            suspendCancellableCoroutine<Any> {
                manager.registerTrigger(
                    trigger,
                    ResponseCallback(),
                    it.asOutcomeReceiver(),
                )
            }
        }

        /**
         * Always ends in a NullPointerException once the coroutine is set up.
         */
        open suspend fun registerWebSource(sourceRequest: WebSourceRequest) {
            suspendCancellableCoroutine<Any> {
                f0_2.a()
                throw NullPointerException()
            }
        }

        /**
         * Always ends in a NullPointerException once the coroutine is set up.
         */
        open suspend fun registerWebTrigger(triggerRequest: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> {
                g0_2.b()
                throw NullPointerException()
            }
        }

        /**
         * Always ends in a NullPointerException once the coroutine is set up.
         */
        open suspend fun registerAppSource(appRequest: AppSourceRequest) {
            suspendCancellableCoroutine<Any> {
                h0_2.a()
                throw NullPointerException()
            }
        }
    }
}
