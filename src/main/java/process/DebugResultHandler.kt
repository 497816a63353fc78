/*
 * Acts as both a fragment result listener and a Deferred handler for an owner held as Any, casting
 * it on each call: to DebugActivity when a result arrives and to RolloutsSubscriber when
 * registering. A wrong owner type throws ClassCastException.
 */
package process

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import deferred.Deferred
import deferred.Publisher
import logging.Logger
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel
import remoteconfig.RemoteConfigInterop

class DebugResultHandler(private val owner: Any) : FragmentResultListener, Deferred.Handler {
  override fun onFragmentResult(requestKey: String, result: Bundle) {
    owner as DebugActivity
    val model = requireNotNull(
      if (Build.VERSION.SDK_INT >= 33) {
        result.getSerializable("allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java)
      } else {
        result.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel
      }
    )
    Logger.log(model.title + " Confirmed")
  }

  override fun registerSubscriber(publisher: Publisher) {
    owner as RolloutsSubscriber

    (publisher.get() as RemoteConfigInterop).registerRolloutsSubscriber(owner)
    // Logs only when the tag is loggable at debug level.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
    }
  }
}
