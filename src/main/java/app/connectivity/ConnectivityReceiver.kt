package app.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.MutableStateFlow

import network.ConnectivityListener

/**
 * Listens for connectivity news
 */
class ConnectivityReceiver(val application: Application) : BroadcastReceiver(), ConnectivityListener, DefaultLifecycleObserver {
	/**
	 * Starts as true so observers see a connected state until the first broadcast says otherwise.
	 */
	val connected = MutableStateFlow(true)

	override fun onReceive(context: Context?, intent: Intent?) {
		// A missing intent or missing extra counts as connected; only an explicit no-connectivity
		// flag sets false.
		connected.value = !(intent?.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) ?: false)
	}

	// Starts receiving connectivity broadcasts for the owner's active period.
	override fun onStart(owner: LifecycleOwner) {
		// Registering here and unregistering in onStop keeps each registration paired, since
		// unregistering an unregistered receiver throws.
		application.registerReceiver(this, connectivityFilter)
		super.onStart(owner)
	}

	// Stops receiving connectivity broadcasts.
	override fun onStop(owner: LifecycleOwner) {
		application.unregisterReceiver(this)
		super.onStop(owner)
	}

	companion object {
		@JvmField
		val connectivityFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
	}
}
