// Stand-in for Firebase Cloud Messaging's RemoteMessage (no Firebase project here): a message as
// delivered to the app, of which FennoTec reads the data entries.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * message_type stays in data here; FCM's getData drops it too.
 */
class RemoteMessage(private val bundle: Bundle) {
    /** The message's data entries: the delivered extras other than FCM's own (google., gcm., from, collapse_key). */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
}
