// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.text:
// Koin's getKoinScope for an Android component (its own scope, else Koin's root scope).
package androidx.compose.foundation.text

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object o_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun d(component: ComponentCallbacks): Scope = component.getKoinScope()
}
