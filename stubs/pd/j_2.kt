// Stand-in for FirebaseInAppMessaging (obfuscated `pd.j_2`; Firebase In-App Messaging is not served
// by any registry): only the members FennoTec calls. There is no campaign backend, so no message is
// ever triggered; the display set in d and the listeners in b.e are only kept.
package pd

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import java.util.Collections

class j_2 {
    /** The display that shows triggered messages (the activity in front sets its own). */
    @JvmField
    var d: FirebaseInAppMessagingDisplay? = null

    /** The registered impression listeners, each with its entry (zd.o_2.e_2). */
    @JvmField
    val b = Listeners()

    class Listeners {
        @JvmField
        val e: MutableMap<Any, Any?> = Collections.synchronizedMap(LinkedHashMap())
    }
}
