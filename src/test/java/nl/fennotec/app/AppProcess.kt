package nl.fennotec.app

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.BouncerVersionCheck
import org.koin.core.context.stopKoin
import timber.log.Timber
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric creates the Application anew for every test in one JVM: this undoes the
 * process-wide state FennoTecApplication.onCreate leaves behind, as a new process would start.
 */
fun resetAppProcess() {
    stopKoin()
    Timber.uprootAll()
    BouncerVersionCheck::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
    Bouncer.rules.value = emptyList()
    // Compose's main dispatcher keeps the Choreographer of the first test that composed. Robolectric
    // empties the main thread's queue after each test: a frame asked for at its end goes with it,
    // and the Choreographer, counting that frame as scheduled still, would schedule none for the
    // later tests' screens.
    val choreographer = (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).choreographer
    Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(choreographer, false)
}
