/*
 * Executes runnables on Android's main thread.
 */
package app.event

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs commands on the main thread: at once when already there, else posted to the main looper.
 */
class MainThreadExecutor : Executor {
    /**
     * The handler is bound to the main looper once, when the executor is created.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // On the main thread the command runs synchronously before execute returns; on any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run()
        } else {
            handler.post(command)
        }
    }
}
