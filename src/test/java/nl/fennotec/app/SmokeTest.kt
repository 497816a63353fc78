package nl.fennotec.app

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("FennoTec", app.getString(R.string.app_name))
    }
}
