// Stand-in for the shrunk name of androidx.activity.result.ActivityResult: the real class, and the
// (data, resultCode) order in which app.contracts.StartActivityForIntent builds one.
package activityresult

import android.content.Intent

typealias ActivityResult = androidx.activity.result.ActivityResult

fun ActivityResult(intent: Intent?, resultCode: Int): ActivityResult =
    androidx.activity.result.ActivityResult(resultCode, intent)
