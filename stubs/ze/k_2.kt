// Stand-in for Firebase Remote Config's RemoteConfigComponent (obfuscated `ze.k_2`; not served by
// any registry): b(namespace) gives the Remote Config instance of that namespace.
package ze

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class k_2(private val context: Context) {
    private val instances = ConcurrentHashMap<String, f_2>()

    fun b(namespace: String): f_2 = instances.getOrPut(namespace) { f_2(context, namespace) }
}
