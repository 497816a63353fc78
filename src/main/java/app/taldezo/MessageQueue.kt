/*
 * Holds the messages waiting to show, in an observable list whose changes redraw the composition
 * code that reads it.
 */
package app.taldezo

import androidx.compose.runtime.mutableStateListOf
import host.HostContext
import inappmessage.InAppMessage

class MessageQueue(
                val activity: HostContext) {

        val messages = mutableStateListOf<InAppMessage>()
}
