// Stand-in for Firebase Cloud Messaging (no Firebase project or Play services backend here):
// only the members FennoTec calls. The device token is a random id for this process, replaced
// after deleteToken, as FCM issues a new token after a deletion.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    @Volatile
    private var currentToken: String? = null

    /**
     * Completes at once; FCM's task completes only after its servers return the token.
     */
    val token: Task<String>
        get() = Tasks.forResult(currentToken ?: newToken())

    fun deleteToken(): Task<Void> {
        currentToken = null
        return Tasks.forResult(null)
    }

    @Synchronized
    private fun newToken(): String = currentToken ?: UUID.randomUUID().toString().also { currentToken = it }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
