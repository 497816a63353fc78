package nl.fennotec.app

import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.BouncerVersionCheck
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * Robolectric creates the Application anew for every test in one JVM: this undoes the
 * process-wide state FennoTecApplication.onCreate leaves behind, as a new process would start.
 */
fun resetAppProcess() {
    stopKoin()
    Timber.uprootAll()
    BouncerVersionCheck::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
    Bouncer.rules.value = emptyList()
}
