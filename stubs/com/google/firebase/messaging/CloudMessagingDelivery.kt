// Stand-in for the Cloud Messaging backend sending a message to this device (no Firebase project
// here): as FCM does on the device, it starts the app's service declared for
// com.google.firebase.MESSAGING_EVENT with the message's data entries as extras.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent

object CloudMessagingDelivery {
    /** Delivers a message with [data] to the app of [context]; answers the service start it made. */
    fun deliver(context: Context, data: Map<String, String>): Intent {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
        val service = context.packageManager.resolveService(intent, 0)?.serviceInfo
            ?: error("${context.packageName} declares no service for ${FirebaseMessagingService.ACTION_MESSAGING_EVENT}")
        intent.setClassName(service.packageName, service.name)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        context.startService(intent)
        return intent
    }
}
