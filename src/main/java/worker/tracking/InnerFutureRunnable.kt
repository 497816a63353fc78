package worker.tracking

import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.l_2
import concurrent.ObservableFuture

class InnerFutureRunnable(
    val worker: ConstraintTrackingWorker,
    val innerFuture: ObservableFuture<*>
) : Runnable {
    override fun run() {
        // Checking worker.L and completing worker.M under the lock on worker.f keeps both steps
        // together for other holders of that lock.
        synchronized(worker.f) {
            if (worker.L) {
                // Complete the outer future directly instead of forwarding the inner one.
                worker.M.i(l_2.a_2.b_2())
            } else {
                worker.M.k(innerFuture)
            }
        }
    }
}
