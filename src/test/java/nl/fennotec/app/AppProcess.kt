package nl.fennotec.app

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.contentful.vault.Vault
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.BouncerVersionCheck
import nl.fennotec.app.data.product.CachedProductRepository
import nl.fennotec.app.domain.generic.CoroutineDebouncer
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric creates the Application anew for every test in one JVM: this undoes the
 * process-wide state FennoTecApplication.onCreate leaves behind, as a new process would start.
 */
fun resetAppProcess() {
    // The test's windows close, as a process's do when it ends: a composition still animating (a
    // loading spinner) would go on asking Compose's JVM-wide main dispatcher for frames in later
    // tests, whose main thread then never idles.
    val windows = WindowManagerGlobal.getInstance()
    @Suppress("UNCHECKED_CAST")
    (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(windows) as List<View>)
        .toList().forEach { windows.removeView(it, true) }
    stopKoin()
    Timber.uprootAll()
    BouncerVersionCheck::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
    Bouncer.rules.value = emptyList()
    // the rate-the-app prompt's shared instance holds the previous test's Application
    h6.ReviewManager.sharedInstance = null
    // FileProvider keeps each authority's roots (the previous test's cache directory) in a static map
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // a product fetch whose resumption the emptied main queue dropped would be joined by every later fetch
    val productCache = CachedProductRepository::class.java.getDeclaredField("productCache").apply { isAccessible = true }.get(null)
    (CoroutineDebouncer::class.java.getDeclaredField("jobs").apply { isAccessible = true }.get(productCache) as MutableMap<*, *>).clear()
    // Vault keeps each space's database JVM-wide: the next test's app syncs its content afresh, as a new install does
    (Vault::class.java.getDeclaredField("SQLITE_HELPERS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/**
 * Compose's main dispatcher is made once per JVM, and Robolectric empties the main thread's queue
 * and its Choreographer after each test: a dispatch or frame that the dispatcher asked for at a
 * test's end goes with them, while it counts that as asked for still and asks for none for later
 * tests' screens, which stop updating. This asks for it anew.
 */
fun resumeLostFrame() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    val callback = field(AndroidUiDispatcher::class.java, "dispatchCallback").get(dispatcher)
    val looper = shadowOf(Looper.getMainLooper())
    if (field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch").getBoolean(dispatcher) && looper.isIdle) {
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }
    if (field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").getBoolean(dispatcher)) {
        val frameScheduled = field(Choreographer::class.java, "mFrameScheduled")
        // A frame asked for is due within a frame's time; a queue that holds only later tasks (a
        // screen's timers) has lost it.
        val next = looper.nextScheduledTaskTime
        if (looper.isIdle && (next == Duration.ZERO || next.toMillis() > SystemClock.uptimeMillis() + 1_000)) {
            frameScheduled.setBoolean(dispatcher.choreographer, false)
        }
        dispatcher.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
        dispatcher.choreographer.postFrameCallback(callback)
    }
}
